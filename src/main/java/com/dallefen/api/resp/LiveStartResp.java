/*
 * Response whose Result gives an RTSP URL and a channel code, read through getters on ResultDTO.
 */
package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 观看实时视频
 */
public class LiveStartResp extends BaseResponse {

    @SerializedName("Result")
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * Unlike the other result DTOs here, this is an inner, non-static class, so each instance
     * belongs to an enclosing LiveStartResp.
     */
    public class ResultDTO {
        @SerializedName("RtspURL")
        private String rtspURL;
        @SerializedName("ChannelCode")
        private String channelCode;

        public String getRtspURL() {
            return rtspURL;
        }

        public void setRtspURL(String rtspURL) {
            this.rtspURL = rtspURL;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }
    }
}
