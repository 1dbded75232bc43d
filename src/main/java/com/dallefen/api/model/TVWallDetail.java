/*
 * Holder for a wall's sequence name and number, device code, WallInfo, window list, bindId and
 * sequenceStatus, all as public fields with no JSON keys declared.
 */
package com.dallefen.api.model;

import com.dallefen.api.bean.WallInfo;

import java.util.List;

public class TVWallDetail {
    public String seqName;
    public Integer seqNo;
    public String devCode;
    public WallInfo wallInfo;
    public List<TVWindowInfo> windowInfos;
    public Integer bindId;
    public Integer sequenceStatus;
    public String supportPaneTypes;
}
