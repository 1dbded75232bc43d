/*
 * Gson body naming the camera by CameraCode, with the requested StreamType.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class LiveStartRequest {
    @SerializedName("CameraCode")
    public String cameraCode;

    @SerializedName("StreamType")
    public int streamType;


}
