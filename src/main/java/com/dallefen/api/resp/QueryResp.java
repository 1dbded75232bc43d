/*
 * List response typed to QueryInfoList entries, adding nothing to BaseListResponse.
 */
package com.dallefen.api.resp;

import com.dallefen.api.resp.infolist.QueryInfoList;

public class QueryResp extends BaseListResponse<QueryInfoList> {
}
