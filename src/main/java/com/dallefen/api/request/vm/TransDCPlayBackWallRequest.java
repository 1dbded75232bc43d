/*
 * Gson request that points a TV wall window split at a camera's recording over a time slice,
 * carrying the caller's user details.
 */
package com.dallefen.api.request.vm;

import com.google.gson.annotations.SerializedName;

public class TransDCPlayBackWallRequest {

    @SerializedName("TVWallCode")
    public String tVWallCode;
    @SerializedName("WindowCode")
    public String windowCode;
    @SerializedName("CameraCode")
    public String cameraCode;
    /**
     * Boxed, so an unset index is left out of the serialized JSON rather than sent as 0.
     */
    @SerializedName("SplitIndex")
    public Integer splitIndex;
    @SerializedName("UserInfo")
    public UserInfoDTO userInfo;
    @SerializedName("RecTimeSlice")
    public RecTimeSliceDTO recTimeSlice;

    /**
     * Also serves as the Result type of LoginInfoResp, so a parsed login response can be placed
     * straight into userInfo.
     */
    public static class UserInfoDTO {

        @SerializedName("UserIpAddress")
        public String userIpAddress;
        @SerializedName("UserCode")
        public String userCode;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("UserLoginCode")
        public String userLoginCode;
    }

    public static class RecTimeSliceDTO {

        @SerializedName("BeginTime")
        public String beginTime;
        @SerializedName("EndTime")
        public String endTime;
    }
}
