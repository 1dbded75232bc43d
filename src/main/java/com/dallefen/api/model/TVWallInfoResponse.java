/*
 * Adds the JSON "Result" object, deserialized as TVWallInfo, to whatever fields BaseResponse
 * defines.
 */
package com.dallefen.api.model;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.resp.BaseResponse;

public class TVWallInfoResponse extends BaseResponse {

    @SerializedName("Result")
    public TVWallInfo result;

}
