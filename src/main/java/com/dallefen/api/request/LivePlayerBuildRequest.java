/*
 * Gson request body holding a single boxed count sent as Num.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class LivePlayerBuildRequest {
    @SerializedName("Num")
    public Integer num;

}
