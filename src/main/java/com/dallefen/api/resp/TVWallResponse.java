/*
 * List response typed to TVWallInfoList entries, adding nothing to BaseListResponse.
 */
package com.dallefen.api.resp;

import com.dallefen.api.resp.infolist.TVWallInfoList;

public class TVWallResponse extends BaseListResponse<TVWallInfoList> {
}
