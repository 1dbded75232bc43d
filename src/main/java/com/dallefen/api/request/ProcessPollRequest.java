/*
 * Same three fields as ProcessPollParams, each sent under a capitalised SerializedName key.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class ProcessPollRequest {
    @SerializedName("ProcessType")
    public Integer processType;
    @SerializedName("OperateCode")
    public Integer operateCode;
    @SerializedName("PollResCode")
    public String pollResCode;
}
