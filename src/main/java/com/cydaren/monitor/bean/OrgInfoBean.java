/*
 * A serializable organization record with its ID, parent ID, type, name, description, an expand
 * flag, and a list of OrgChannelIDBean entries for its channels. The constructor creates the list,
 * and updateOrgChannelIDList only changes the list's contents, never the list object.
 */
package com.cydaren.monitor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgInfoBean implements Serializable {
    private int orgID;//组织ID
    private int orgParentID;//父组织ID
    private int orgType;//组织类型
    private String orgName;//组织名称
    private String orgDesc;//组织描述
    private List<OrgChannelIDBean> orgChannelIDList;//组织下的通道列表
    private boolean isNodeExpand = false;

    /**
     * Starts with an empty channel list, so the getter doesn't return null for objects built this
     * way.
     */
    public OrgInfoBean() {
        orgChannelIDList = new ArrayList<>();
    }

    public int getOrgID() {
        return orgID;
    }

    public void setOrgID(int orgID) {
        this.orgID = orgID;
    }

    public int getOrgParentID() {
        return orgParentID;
    }

    public void setOrgParentID(int orgParentID) {
        this.orgParentID = orgParentID;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    public boolean isNodeExpand() {
        return isNodeExpand;
    }

    public void setNodeExpand(boolean nodeExpand) {
        isNodeExpand = nodeExpand;
    }

    /**
     * Returns the live list, so a caller's changes to it change this object.
     */
    public List<OrgChannelIDBean> getOrgChannelIDList() {
        return orgChannelIDList;
    }

    /**
     * Clears first and then copies, so passing the list from getOrgChannelIDList leaves it empty,
     * and a null argument throws after the list has already been cleared.
     */
    public void updateOrgChannelIDList(List<OrgChannelIDBean> orgChannelIDList) {
        this.orgChannelIDList.clear();
        this.orgChannelIDList.addAll(orgChannelIDList);
    }

    @Override
    public String toString() {
        // The channel list is not included in the text.
        return "OrgInfoBean{" +
                "orgID=" + orgID +
                ", orgParentID=" + orgParentID +
                ", orgType=" + orgType +
                ", orgName='" + orgName + '\'' +
                ", orgDesc='" + orgDesc + '\'' +
                ", isNodeExpand=" + isNodeExpand +
                '}';
    }
}
