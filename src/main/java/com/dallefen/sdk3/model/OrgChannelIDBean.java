/*
 * Pairs an orgID with an orgChannelID as two ints with get/set pairs. OrgInfoBean keeps a list of
 * them, and toString prints both values, for example OrgChannelIDBean{orgID=3, orgChannelID=7}.
 */
package com.dallefen.sdk3.model;

public class OrgChannelIDBean {

    private int orgID;
    private int orgChannelID;

    public int getOrgID() {
        return orgID;
    }

    public void setOrgID(int orgID) {
        this.orgID = orgID;
    }

    public int getOrgChannelID() {
        return orgChannelID;
    }

    public void setOrgChannelID(int orgChannelID) {
        this.orgChannelID = orgChannelID;
    }

    @Override
    public String toString() {
        return "OrgChannelIDBean{" +
                "orgID=" + orgID +
                ", orgChannelID=" + orgChannelID +
                '}';
    }
}
