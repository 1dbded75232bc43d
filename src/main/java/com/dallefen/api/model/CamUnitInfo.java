/*
 * Holds one camera stream entry, mapped from the JSON keys named in the annotations, and can
 * travel as a Parcelable. Special camCode values mark a switch slot, a polling slot and an invalid
 * placeholder camera, and isSwitch tests for the switch value.
 */
package com.dallefen.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CamUnitInfo implements Parcelable {
    /**
     * Sentinel camCode values that stand for a polling slot and a switch slot instead of a real
     * camera.
     */
    public static final String SEQ_CODE = "INVALID_POLL_RES_CODE";
    public static final String SWITCH_CODE = "INVALID_SWITCH_RES_CODE";

    @SerializedName("Status")
    public int status;

    @SerializedName("CameraReserved")
    public String cameraReserved;

    @SerializedName("CamName")
    public String camName;

    @SerializedName("CamCode")
    public String camCode;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCameraReserved() {
        return cameraReserved;
    }

    public void setCameraReserved(String cameraReserved) {
        this.cameraReserved = cameraReserved;
    }

    public String getCamName() {
        return camName;
    }

    public void setCamName(String camName) {
        this.camName = camName;
    }

    public String getCamCode() {
        return camCode;
    }

    public void setCamCode(String camCode) {
        this.camCode = camCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order status, reserved text, name, code must match readFromParcel and the Parcel
        // constructor.
        dest.writeInt(this.status);
        dest.writeString(this.cameraReserved);
        dest.writeString(this.camName);
        dest.writeString(this.camCode);
    }

    public void readFromParcel(Parcel source) {
        this.status = source.readInt();
        this.cameraReserved = source.readString();
        this.camName = source.readString();
        this.camCode = source.readString();
    }

    /**
     * TextUtils.equals treats two nulls as equal and one null as unequal, so a null camCode is
     * never a switch.
     */
    public boolean isSwitch() {
        if (TextUtils.equals(camCode, SWITCH_CODE)) {
            return true;
        }
        return false;
    }
    public CamUnitInfo() {
    }

    /**
     * Returns a new placeholder on each call, with the invalid camera code, empty strings rather
     * than nulls and status 0, so its text fields can be read without null checks.
     */
    public static CamUnitInfo getInvalidCam() {
        CamUnitInfo camUnitInfo = new CamUnitInfo();
        camUnitInfo.camCode = "INVALID_CAMERA_CODE";
        camUnitInfo.camName = "";
        camUnitInfo.cameraReserved ="";
        camUnitInfo.status =0;
        return camUnitInfo;
    }
    /**
     * Reads in the same order writeToParcel writes.
     */
    protected CamUnitInfo(Parcel in) {
        this.status = in.readInt();
        this.cameraReserved = in.readString();
        this.camName = in.readString();
        this.camCode = in.readString();
    }

    public static final Parcelable.Creator<CamUnitInfo> CREATOR = new Parcelable.Creator<CamUnitInfo>() {
        @Override
        public CamUnitInfo createFromParcel(Parcel source) {
            return new CamUnitInfo(source);
        }

        @Override
        public CamUnitInfo[] newArray(int size) {
            return new CamUnitInfo[size];
        }
    };
}
