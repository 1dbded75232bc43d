/*
 * List response typed to ChannelList entries, adding nothing to BaseListResponse.
 */
package com.dallefen.api.resp;

import com.dallefen.api.resp.infolist.ChannelList;

public class ChannelResp extends BaseListResponse<ChannelList> {
}
