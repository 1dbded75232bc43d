/*
 * Camera code, channel id and a Calendar, held as public fields.
 */
package com.dallefen.api.request;

import java.util.Calendar;

public class QueryChannelRecordFileRequest {

    public String camCode;

    public int channelId;

    public Calendar calendar;

}
