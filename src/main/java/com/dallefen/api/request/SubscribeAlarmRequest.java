/*
 * Constructor-filled pair of a payload string and an operation type, in fields named Data and
 * Type.
 */
package com.dallefen.api.request;

public class SubscribeAlarmRequest {

    public SubscribeAlarmRequest(String data, Integer type) {
        Data = data;
        Type = type;
    }

    /**
     * 操作包体数据
     */
    public String Data;
    /**
     * 操作类型
     */
    public Integer Type;

}
