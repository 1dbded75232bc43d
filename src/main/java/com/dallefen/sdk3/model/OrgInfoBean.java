/*
 * Describes one organization node: its ID, its parent's ID, type, name, description, a
 * node-expanded flag and a list of channel ID pairs. The list object is created once and never
 * replaced. updateOrgChannelIDList swaps only its contents, so a reference taken earlier from
 * getOrgChannelIDList stays live and sees the new entries.
 */
package com.dallefen.sdk3.model;

import java.util.ArrayList;
import java.util.List;

public class OrgInfoBean {

    private int orgID;          //组织ID
    private int orgParentID;    //父组织ID
    private int orgType;        //组织类型
    private String orgName;     //组织名称
    private String orgDesc;     //组织描述
    private boolean isNodeExpand;//节点是否展开
    private List<OrgChannelIDBean> orgChannelIDList = new ArrayList<>();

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

    public List<OrgChannelIDBean> getOrgChannelIDList() {
        return orgChannelIDList;
    }

    public void updateOrgChannelIDList(List<OrgChannelIDBean> orgChannelIDList) {
        // Clearing first makes the call replace the contents rather than append to them. If the
        // argument is the very list returned by getOrgChannelIDList, clearing it first leaves it
        // empty afterward.
        this.orgChannelIDList.clear();
        this.orgChannelIDList.addAll(orgChannelIDList);
    }

    @Override
    public String toString() {
        // Leaves out the channel ID list.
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
