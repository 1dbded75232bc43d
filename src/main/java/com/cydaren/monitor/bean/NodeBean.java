/*
 * A node in a display tree of organizations, devices and channels, typed by the three NODE_TYPE
 * constants. Each node carries its own ID and parent ID and a parent reference. It also holds a
 * child list, UI state flags for checking, expansion, search matches and the arrow icon, and the
 * organization or channel bean it stands for. isRoot, isLeaf and isParentExpand read only the
 * parentNode link and the child list. Callers must wire those links themselves, because setting
 * pId alone never connects two nodes.
 */
package com.cydaren.monitor.bean;

import java.util.ArrayList;
import java.util.List;

public class NodeBean {
    /**
     * The allowed nodeType values; the field's default of 0 equals NODE_TYPE_ORG, but the
     * constructor always overwrites it.
     */
    public static final int NODE_TYPE_ORG = 0;
    public static final int NODE_TYPE_DEVICE = 1;
    public static final int NODE_TYPE_CHANNEL = 2;
    /**
     * mId and pId are plain numbers and are not checked against parentNode.
     */
    private int mId;
    private int pId;
    private String name; //节点名称
    private NodeBean parentNode; //父节点
    /**
     * Starts empty, so each new node counts as a leaf until children are added; the getter returns
     * this live list, so adding to it changes the node.
     */
    private List<NodeBean> childrenNodes = new ArrayList<>(); //子节点
    private int nodeType = 0;   //节点类型
    private boolean isChecked;  //节点是否选中
    private boolean isExpand = false;  //节点是否已被展开
    private boolean isSearchResult; //当前是否是搜索结果
    private boolean isConnectToSearchResult; //当前结点是否连接到搜索结果
    private int arrowIcon; //箭头图标
    private boolean hasChildrenChecked = false; //是否拥有被选中的子节点
    private OrgInfoBean orgInfoBean;
    private ChannelInfoBean channelInfoBean;
    /**
     * parentNode stays null here, so every new node counts as a root until setParentNode is
     * called; either bean argument may be null, and neither is checked against nodeType.
     */
    public NodeBean(int mId, int pId, String name, OrgInfoBean orgInfoBean,ChannelInfoBean channelInfoBean,int nodeType) {
        this.mId = mId;
        this.pId = pId;
        this.name = name;
        this.orgInfoBean = orgInfoBean;
        this.channelInfoBean = channelInfoBean;
        this.nodeType = nodeType;
    }

    public OrgInfoBean getOrgInfoBean() {
        return orgInfoBean;
    }

    public void setOrgInfoBean(OrgInfoBean orgInfoBean) {
        this.orgInfoBean = orgInfoBean;
    }

    public ChannelInfoBean getChannelInfoBean() {
        return channelInfoBean;
    }

    public void setChannelInfoBean(ChannelInfoBean channelInfoBean) {
        this.channelInfoBean = channelInfoBean;
    }

    public List<NodeBean> getChildrenNodes() {
        return childrenNodes;
    }

    public void setChildrenNodes(List<NodeBean> childrenNodes) {
        this.childrenNodes = childrenNodes;
    }

    public NodeBean getParentNode() {
        return parentNode;
    }

    public void setParentNode(NodeBean parentNode) {
        this.parentNode = parentNode;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isSearchResult() {
        return isSearchResult;
    }

    public void setSearchResult(boolean searchResult) {
        isSearchResult = searchResult;
    }

    public boolean isConnectToSearchResult() {
        return isConnectToSearchResult;
    }

    public void setConnectToSearchResult(boolean connectToSearchResult) {
        isConnectToSearchResult = connectToSearchResult;
    }

    public int getArrowIcon() {
        return arrowIcon;
    }

    public void setArrowIcon(int arrowIcon) {
        this.arrowIcon = arrowIcon;
    }

    public boolean isHasChildrenChecked() {
        return hasChildrenChecked;
    }

    public void setHasChildrenChecked(boolean hasChildrenChecked) {
        this.hasChildrenChecked = hasChildrenChecked;
    }

    @Override
    public String toString() {
        // Prints only scalar fields; the parent, the children, both beans, arrowIcon and
        // hasChildrenChecked are left out.
        return "NodeBean{" +
                "mId=" + mId +
                ", pId=" + pId +
                ", name='" + name + '\'' +
                ", nodeType=" + nodeType +
                ", isChecked=" + isChecked +
                ", isExpand=" + isExpand +
                ", isSearchResult=" + isSearchResult +
                ", isConnectToSearchResult=" + isConnectToSearchResult +
                '}';
    }

    /**
     * 判断是否是根节点
     */
    public boolean isRoot() {
        // Decided by the parent reference alone; a node whose pId is set but whose parentNode is
        // null still counts as a root.
        return parentNode == null;
    }

    /**
     * 判断是否是叶子节点
     */
    public boolean isLeaf() {
        // childrenNodes must not be null, so passing null to setChildrenNodes makes this call
        // throw.
        return (childrenNodes.size()==0);
    }

    public boolean isParentExpand() {
        // A root returns false; otherwise only the direct parent's flag counts, not any ancestor
        // higher up.
        if (parentNode == null)
            return false;
        return parentNode.isExpand();
    }
}
