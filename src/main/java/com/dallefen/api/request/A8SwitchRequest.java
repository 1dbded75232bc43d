/*
 * Gson request body carrying a TV wall code, switch resource code, operate code and monitor code.
 * Each private field is written under the capitalised JSON key in its SerializedName annotation
 * and is reached through a getter and setter.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class A8SwitchRequest {
    /**
     * The field name starts with a lowercase t but serialises as TVWallCode, and its accessors use
     * the TV prefix.
     */
    @SerializedName("TVWallCode") private String tVWallCode;
    @SerializedName("SwitchResCode")
    private String switchResCode;
    @SerializedName("OperateCode")
    private Integer operateCode;
    @SerializedName("MonitorCode")
    private String monitorCode;

    public String getTVWallCode() {
        return tVWallCode;
    }

    public void setTVWallCode(String tVWallCode) {
        this.tVWallCode = tVWallCode;
    }

    public String getSwitchResCode() {
        return switchResCode;
    }

    public void setSwitchResCode(String switchResCode) {
        this.switchResCode = switchResCode;
    }

    public String getMonitorCode() {
        return monitorCode;
    }

    public void setMonitorCode(String monitorCode) {
        this.monitorCode = monitorCode;
    }
    public Integer getOperateCode() {
        return operateCode;
    }

    public void setOperateCode(Integer operateCode) {
        this.operateCode = operateCode;
    }
}
