/*
 * Response that maps the JSON Result object onto an AbilityBean, adding only an accessor pair to
 * BaseResponse's error fields.
 */
package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.bean.AbilityBean;

public class AbilityResp extends BaseResponse {
    @SerializedName("Result")
    private AbilityBean result;

    public AbilityBean getResult() {
        return result;
    }

    public void setResult(AbilityBean result) {
        this.result = result;
    }
}
