/*
 * Response whose Result holds a TV wall window's state in public fields. It shares its keys with
 * ZoomWindowRequest and adds a SingleWinLockStatus value.
 */
package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.model.CamUnitInfo;
import com.dallefen.api.model.Position;

import java.util.List;

public class CreateWindowResult extends BaseResponse {

    @SerializedName(value = "Result")
    public ResultBean result;

    public static class ResultBean {

        @SerializedName(value = "Transparency")
        public Integer transparency;
        @SerializedName(value = "WindowCode")
        public String windowCode;
        @SerializedName(value = "IsUsedAlarm")
        public Integer isUsedAlarm;
        @SerializedName(value = "Position")
        public Position position;
        @SerializedName(value = "SplitType")
        public Integer splitType;
        @SerializedName(value = "Level")
        public Integer level;
        /**
         * The one key in this result with no counterpart in ZoomWindowRequest.
         */
        @SerializedName(value = "SingleWinLockStatus")
        public Integer singleWinLockStatus;
        @SerializedName(value = "TVWallCode")
        public String tVWallCode;
        @SerializedName(value = "WindowReserved")
        public String windowReserved;
        @SerializedName(value = "ZoomSplitNum")
        public Integer zoomSplitNum;
        @SerializedName(value = "ZoomMode")
        public Integer zoomMode;
        /**
         * Uses the same key and element type as the camera lists in WindowInfo and
         * ZoomWindowRequest, and is null when the key is absent.
         */
        @SerializedName(value = "CamUnitInfo")
        public List<CamUnitInfo> camUnitInfo;

    }
}
