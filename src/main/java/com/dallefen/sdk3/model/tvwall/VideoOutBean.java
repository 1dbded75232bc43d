/*
 * Public-field form of an interface-to-screen-port mapping, listed in videoOutList.
 */
package com.dallefen.sdk3.model.tvwall;

public class VideoOutBean {
    public VideoOutBean() {
        // nothing
    }

    /**
     * 物理接口编号
     */
    public int videoOutID;

    /**
     * 物理接口对应的屏端口
     */
    public int videoScreenID;
}
