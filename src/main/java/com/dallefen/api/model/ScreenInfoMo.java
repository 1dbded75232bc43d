/*
 * Holds the state of one screen on a wall, mapped from the annotated JSON keys and passed between
 * components as a Parcelable. The numeric fields are boxed Integers, so a JSON key that is absent
 * stays null, and the parcel code keeps that null through writeValue and readValue. The unbind
 * flag is local state set through its setter and is not part of the parcel.
 */
package com.dallefen.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScreenInfoMo implements Parcelable {

    /**
     * Without an annotation, Gson maps it by its own field name when the JSON has that key; the
     * parcel leaves it out, so it reads back as false.
     */
    private boolean unbind;
    @SerializedName("ScreenCode")
    private String screenCode;

    @SerializedName("Status")
    private Integer status;

    @SerializedName("ExtStatus")
    private Integer extStatus;

    @SerializedName("ScreenReserved")
    private String screenReserved;

    @SerializedName("SplitScreenNum")
    private Integer splitScreenNum;

    @SerializedName("ScreenName")
    private String screenName;

    @SerializedName("DialCode")
    private Integer dialCode;

    public boolean isUnbind() {
        return unbind;
    }

    public void setUnbind(boolean unbind) {
        this.unbind = unbind;
    }

    public String getScreenCode() {
        return screenCode;
    }

    public void setScreenCode(String screenCode) {
        this.screenCode = screenCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getExtStatus() {
        return extStatus;
    }

    public void setExtStatus(Integer extStatus) {
        this.extStatus = extStatus;
    }

    public String getScreenReserved() {
        return screenReserved;
    }

    public void setScreenReserved(String screenReserved) {
        this.screenReserved = screenReserved;
    }

    public Integer getSplitScreenNum() {
        return splitScreenNum;
    }

    public void setSplitScreenNum(Integer splitScreenNum) {
        this.splitScreenNum = splitScreenNum;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public Integer getDialCode() {
        return dialCode;
    }

    public void setDialCode(Integer dialCode) {
        this.dialCode = dialCode;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.screenCode);
        // writeValue tags each value with its type, so a null Integer is written as null, where
        // writeInt would throw while unboxing.
        dest.writeValue(this.status);
        dest.writeValue(this.extStatus);
        dest.writeString(this.screenReserved);
        dest.writeValue(this.splitScreenNum);
        dest.writeString(this.screenName);
        dest.writeValue(this.dialCode);
    }

    /**
     * Field order must match writeToParcel exactly, and the Parcel constructor repeats the same
     * order.
     */
    public void readFromParcel(Parcel source) {
        this.screenCode = source.readString();
        // readValue returns the tagged value or null; the cast to Integer holds only because
        // writeToParcel put an Integer or null at this position.
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.extStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.screenReserved = source.readString();
        this.splitScreenNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.screenName = source.readString();
        this.dialCode = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public ScreenInfoMo() {
    }

    protected ScreenInfoMo(Parcel in) {
        this.screenCode = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.screenReserved = in.readString();
        this.splitScreenNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.screenName = in.readString();
        this.dialCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android rebuilds instances from a parcel through CREATOR, which passes the parcel to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ScreenInfoMo> CREATOR = new Parcelable.Creator<ScreenInfoMo>() {
        @Override
        public ScreenInfoMo createFromParcel(Parcel source) {
            return new ScreenInfoMo(source);
        }

        @Override
        public ScreenInfoMo[] newArray(int size) {
            return new ScreenInfoMo[size];
        }
    };
}
