/*
 * Record-list query whose capitalised field names double as its JSON keys; the int fields default
 * to 0.
 */
package com.dallefen.api.request.vm;

public class VMRecordListRequest {

    public String CamCode;
    public String BeginTime;
    public String EndTime;
    public int PageFirstRowNumber;
    public int PageRowNum;
    public int QueryCount;
}
