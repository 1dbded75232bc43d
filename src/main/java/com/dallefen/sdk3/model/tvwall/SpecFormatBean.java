/*
 * Public-field holder for a screen port, its integer format and its format string, kept in
 * TVWallInfoBean.specFormatList.
 */
package com.dallefen.sdk3.model.tvwall;

public class SpecFormatBean {
    public SpecFormatBean() {
        // nothing
    }

    /**
     * 屏端口
     */
    public int outScreenID;

    /**
     * 屏格式 iFormat
     */
    public int outScreenFormat;

    /**
     * 屏格式String
     */
    public String outScreenFormatNone;
}
