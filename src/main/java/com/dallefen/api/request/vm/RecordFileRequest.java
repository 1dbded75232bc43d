/*
 * Gson body naming a camera code and client IP with begin and end times kept as unparsed strings.
 */
package com.dallefen.api.request.vm;

import com.google.gson.annotations.SerializedName;

public class RecordFileRequest {

    @SerializedName("ClientIp")
    public String clientIp;
    @SerializedName("CamCode")
    public String camCode;
    @SerializedName("BeginTime")
    public String beginTime;
    @SerializedName("EndTime")
    public String endTime;
}
