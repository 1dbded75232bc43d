/*
 * Camera code and channel with a year and a month, all public.
 */
package com.dallefen.api.request;

public class QueryRecordMonthRequest {
    public String camCode;

    public int channelId;

    public int year;

    public int month;

}
