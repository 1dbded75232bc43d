/*
 * Describes one TV wall window (camera units, position, split layout, layer and transparency) in a
 * form that Gson can map to PascalCase JSON keys and that Android can carry in a Parcel.
 * writeToParcel, the Parcel constructor and readFromParcel all walk the seven fields in the same
 * order, and that order is the whole Parcel format.
 */
package com.dallefen.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.model.CamUnitInfo;
import com.dallefen.api.model.Position;

import java.util.List;

public class WindowInfo implements Parcelable {

    @SerializedName(value = "Transparency")
    public int transparency;

    @SerializedName(value = "WindowCode")
    public String windowCode;

    @SerializedName(value = "CamUnitInfo")
    public List<CamUnitInfo> camUnitInfo;

    @SerializedName(value = "Position")
    public Position position;

    /**
     * Starts at 1 for objects built with the no-argument constructor, including by Gson when the
     * JSON has no SplitType key; both Parcel read paths overwrite it.
     */
    @SerializedName(value = "SplitType")
    public int splitType = 1;

    @SerializedName(value = "Level")
    public int level;

    @SerializedName(value = "TVWallCode")
    public String tvWallCode;

    public WindowInfo() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; swapping two reads of the
     * same type would silently exchange their values.
     */
    protected WindowInfo(Parcel in) {
        transparency = in.readInt();
        windowCode = in.readString();
        camUnitInfo = in.createTypedArrayList(CamUnitInfo.CREATOR);
        position = in.readParcelable(Position.class.getClassLoader());
        splitType = in.readInt();
        level = in.readInt();
        tvWallCode = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transparency);
        dest.writeString(windowCode);
        dest.writeTypedList(camUnitInfo);
        dest.writeParcelable(position, flags);
        dest.writeInt(splitType);
        dest.writeInt(level);
        dest.writeString(tvWallCode);
    }

    public static final Creator<WindowInfo> CREATOR = new Creator<WindowInfo>() {
        @Override
        public WindowInfo createFromParcel(Parcel source) {
            return new WindowInfo(source);
        }

        @Override
        public WindowInfo[] newArray(int size) {
            return new WindowInfo[size];
        }
    };

    public void readFromParcel(Parcel source) {
        transparency = source.readInt();
        windowCode = source.readString();
        camUnitInfo = source.createTypedArrayList(CamUnitInfo.CREATOR);
        position = source.readParcelable(Position.class.getClassLoader());
        splitType = source.readInt();
        level = source.readInt();
        tvWallCode = source.readString();
    }

}
