package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged reply: Result holds RspPageInfo and InfoList. Subclasses fix T so Gson can resolve it.
 */
public class BaseListResponse<T> extends BaseResponse {

    @SerializedName("Result")
    private ResultDTO<T> result;

    public ResultDTO<T> getResult() {
        return result;
    }

    public static class ResultDTO<T> {
        @SerializedName("RspPageInfo")
        private RspPageInfo rspPageInfo;
        @SerializedName("InfoList")
        private List<T> infoList;

        public RspPageInfo getRspPageInfo() {
            return rspPageInfo;
        }

        public List<T> getInfoList() {
            return infoList;
        }
    }
}
