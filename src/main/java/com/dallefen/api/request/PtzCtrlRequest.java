/*
 * Gson body for one PTZCmdID command with three integer parameters, each under its own capitalised
 * key and reached through a getter and setter. All four values are boxed and start null, so a
 * caller sets only the parameters a command uses. Which parameters apply is not decided here.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

public class PtzCtrlRequest {
    @SerializedName("PTZCmdID")
    private Integer pTZCmdID;


    @SerializedName("PTZCmdPara1")
    private Integer pTZCmdPara1;
    @SerializedName("PTZCmdPara2")
    private Integer pTZCmdPara2;
    @SerializedName("PTZCmdPara3")
    private Integer pTZCmdPara3;

    public Integer getPTZCmdID() {
        return pTZCmdID;
    }

    public void setPTZCmdID(Integer pTZCmdID) {
        this.pTZCmdID = pTZCmdID;
    }

    public Integer getPTZCmdPara1() {
        return pTZCmdPara1;
    }

    public void setPTZCmdPara1(Integer pTZCmdPara1) {
        this.pTZCmdPara1 = pTZCmdPara1;
    }

    public Integer getPTZCmdPara2() {
        return pTZCmdPara2;
    }

    public void setPTZCmdPara2(Integer pTZCmdPara2) {
        this.pTZCmdPara2 = pTZCmdPara2;
    }

    public Integer getPTZCmdPara3() {
        return pTZCmdPara3;
    }

    public void setPTZCmdPara3(Integer pTZCmdPara3) {
        this.pTZCmdPara3 = pTZCmdPara3;
    }
}
