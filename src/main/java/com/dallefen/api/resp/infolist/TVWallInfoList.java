/*
 * Pairs a TV wall's base info with its online value, filled by Gson from JSON and able to pass
 * between Android components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel all handle the two fields in the same order: base info, then the online value.
 */
package com.dallefen.api.resp.infolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.model.TVWallBaseInfoMo;

public class TVWallInfoList implements Parcelable {

    @SerializedName("BaseInfo")
    private TVWallBaseInfoMo baseInfo;
    @SerializedName("TVWallOnline")
    private Integer tVWallOnline;

    public TVWallBaseInfoMo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(TVWallBaseInfoMo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public Integer gettVWallOnline() {
        return tVWallOnline;
    }

    public void settVWallOnline(Integer tVWallOnline) {
        this.tVWallOnline = tVWallOnline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match both readers. writeValue records a type tag, so a null
        // tVWallOnline round-trips as null.
        dest.writeParcelable(this.baseInfo, flags);
        dest.writeValue(this.tVWallOnline);
    }

    public void readFromParcel(Parcel source) {
        this.baseInfo = source.readParcelable(TVWallBaseInfoMo.class.getClassLoader());
        this.tVWallOnline = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public TVWallInfoList() {
    }

    protected TVWallInfoList(Parcel in) {
        this.baseInfo = in.readParcelable(TVWallBaseInfoMo.class.getClassLoader());
        this.tVWallOnline = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances from a Parcel, so it must
     * stay public static final.
     */
    public static final Parcelable.Creator<TVWallInfoList> CREATOR = new Parcelable.Creator<TVWallInfoList>() {
        @Override
        public TVWallInfoList createFromParcel(Parcel source) {
            return new TVWallInfoList(source);
        }

        @Override
        public TVWallInfoList[] newArray(int size) {
            return new TVWallInfoList[size];
        }
    };
}
