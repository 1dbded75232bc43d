/*
 * Adds public url and channelCode strings, null until set, to BaseResponse.
 */
package com.dallefen.api.resp;

public class StreamUrlResp extends BaseResponse {
    public String url;
    public String channelCode;
}
