/*
 * Request body that Gson writes as WindowNum, WindowsInfoList and WallCode, and that can also pass
 * through an Android Parcel. Parceling writes windowNum and then the WindowInfo list, and both the
 * Parcel constructor and readFromParcel read them back in that order. wallCode is not parceled, so
 * it is null after a round trip.
 */
package com.dallefen.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchCreateWindow implements Parcelable {

    /**
     * Leaves wallCode null, and windowNum is not checked against the list size.
     */
    public BatchCreateWindow(int windowNum, List<WindowInfo> windowsInfo) {
        this.windowNum = windowNum;
        this.windowsInfo = windowsInfo;
    }

    public BatchCreateWindow(String wallCode, int windowNum, List<WindowInfo> windowsInfo) {
        this.windowNum = windowNum;
        this.windowsInfo = windowsInfo;
        this.wallCode = wallCode;
    }

    /**
     * 窗口数量
     */
    @SerializedName("WindowNum")
    public int windowNum;
    /**
     * 窗口信息列表
     */
    @SerializedName("WindowsInfoList")
    public List<WindowInfo> windowsInfo;

    @SerializedName("WallCode")
    public String wallCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.windowNum);
        // This write order must match the reads in readFromParcel and the Parcel constructor.
        dest.writeTypedList(this.windowsInfo);
    }

    /**
     * Overwrites the two parceled fields of an existing instance in place; wallCode keeps its
     * value.
     */
    public void readFromParcel(Parcel source) {
        this.windowNum = source.readInt();
        this.windowsInfo = source.createTypedArrayList(WindowInfo.CREATOR);
    }

    public static final Creator<BatchCreateWindow> CREATOR = new Creator<BatchCreateWindow>() {
        @Override
        public BatchCreateWindow createFromParcel(Parcel source) {
            return new BatchCreateWindow(source);
        }

        @Override
        public BatchCreateWindow[] newArray(int size) {
            return new BatchCreateWindow[size];
        }
    };

    protected BatchCreateWindow(Parcel in) {
        this.windowNum = in.readInt();
        this.windowsInfo = in.createTypedArrayList(WindowInfo.CREATOR);
    }
}
