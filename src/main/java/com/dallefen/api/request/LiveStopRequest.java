/*
 * Gson body that identifies the channel to stop by ChannelCode.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class LiveStopRequest {
    @SerializedName("ChannelCode")
    public String channelCode;

}
