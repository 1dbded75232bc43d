/*
 * Window update payload with a wall id, window info, a database operation type and an SDK3 window
 * bean. wallId and windowInfoBean carry Expose, while the others use SerializedName.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallefen.sdk3.model.WindowInfoBean;

public class UpdateWindowReq {

    @Expose
    public String wallId;

    @SerializedName("windowInfo")
    public WindowInfo windowInfo;

    /**
     * 电视墙数据库操作类型
     */
    @SerializedName("singleDB")
    public int singleDB;

    //    SDK3
    @Expose
    public WindowInfoBean windowInfoBean;

}
