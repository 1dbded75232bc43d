/*
 * Response whose Result carries one page of recording entries, each with a file name, spec, size
 * and start and end time strings, plus the paging counts in RspPageInfo.
 */
package com.dallefen.api.request.vm;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.resp.BaseResponse;

import java.util.List;

public class RecordListResp extends BaseResponse {

    @SerializedName("Result")
    public ResultDTO result;

    public static class ResultDTO {

        @SerializedName("InfoList")
        public List<InfoListDTO> infoList;
        @SerializedName("RspPageInfo")
        public RspPageInfoDTO rspPageInfo;

        /**
         * Has the same keys as the standalone RspPageInfo class but uses Integer fields, so a
         * missing count is null rather than 0. Nothing here checks that RowNum matches the size of
         * infoList.
         */
        public static class RspPageInfoDTO {

            @SerializedName("TotalRowNum")
            public Integer totalRowNum;
            @SerializedName("RowNum")
            public Integer rowNum;
        }

        public static class InfoListDTO {

            @SerializedName("EndTime")
            public String endTime;
            @SerializedName("FileName")
            public String fileName;
            @SerializedName("Spec")
            public String spec;
            @SerializedName("Size")
            public Integer size;
            @SerializedName("StartTime")
            public String startTime;
        }
    }
}
