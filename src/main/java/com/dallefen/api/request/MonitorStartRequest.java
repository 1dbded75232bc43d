/*
 * Carries camera, monitor and TV wall codes with stream and operate types. wndId and paneId have
 * no SerializedName, so Gson uses their field names.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class MonitorStartRequest {
    @SerializedName("CameraCode") public String cameraCode;
    @SerializedName("MonitorCode")
    public String monitorCode;
    @SerializedName("StreamType")
    public int streamType;
    @SerializedName("OperateCode")
    public int operateCode;

    @SerializedName("TVWallCode")
    public String tVWallCode;

    public String wndId;

    public Integer paneId;
}
