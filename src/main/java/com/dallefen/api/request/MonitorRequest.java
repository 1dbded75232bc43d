/*
 * Gson body linking a camera to a monitor with a stream type and an operate code. Each private
 * field serialises under its SerializedName key and is reached through a getter and setter. The
 * boxed fields start null, so an unset stream type or operate code can be told apart from 0.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class MonitorRequest {
    @SerializedName("CameraCode") private String cameraCode;
    @SerializedName("MonitorCode")
    private String monitorCode;

    @SerializedName("StreamType")
    private Integer streamType;
    @SerializedName("OperateCode")
    private Integer operateCode;

    public String getCameraCode() {
        return cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    public String getMonitorCode() {
        return monitorCode;
    }

    public void setMonitorCode(String monitorCode) {
        this.monitorCode = monitorCode;
    }

    public Integer getStreamType() {
        return streamType;
    }

    public void setStreamType(Integer streamType) {
        this.streamType = streamType;
    }

    public Integer getOperateCode() {
        return operateCode;
    }

    public void setOperateCode(Integer operateCode) {
        this.operateCode = operateCode;
    }
}
