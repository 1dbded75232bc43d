/*
 * Screen port with width and height, kept in TVWallInfoBean.specLEDFormatList.
 */
package com.dallefen.sdk3.model.tvwall;

public class SpecLEDFormatBean {
    public SpecLEDFormatBean() {
        // nothing
    }

    public int specScreenID;
    public int spcScreenWidth;
    public int spcScreenHeigh;
}
