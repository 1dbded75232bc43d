/*
 * Response whose Result holds a decoder tag, a URL and a nested server address object; the error
 * code and message come from BaseResponse.
 */
package com.dallefen.api.request.vm;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.resp.BaseResponse;

public class RecordFileResp extends BaseResponse {

    @SerializedName("Result")
    public ResultDTO result;

    public static class ResultDTO {

        @SerializedName("DecoderTag")
        public String decoderTag;
        @SerializedName("URL")
        public String url;
        /**
         * Nested object read from the exact key VodSeverIP, holding ServerIp and ServerPort.
         */
        @SerializedName("VodSeverIP")
        public VodSeverIPDTO vodSeverIP;

        public static class VodSeverIPDTO {

            @SerializedName("ServerPort")
            public Integer serverPort;
            @SerializedName("ServerIp")
            public String serverIp;
        }
    }
}
