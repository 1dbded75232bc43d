/*
 * A serializable pair linking an organization ID to one channel ID under it; OrgInfoBean keeps a
 * list of these.
 */
package com.cydaren.monitor.bean;

import java.io.Serializable;

public class OrgChannelIDBean implements Serializable {
    /**
     * Both IDs stay 0 until their setters are called.
     */
    private int orgID;//组织ID
    private int orgChannelID;//组织下的通道ID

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
