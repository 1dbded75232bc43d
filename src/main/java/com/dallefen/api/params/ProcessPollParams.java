/*
 * Plain public holder of operate code, process type and poll resource code.
 */
package com.dallefen.api.params;

public class ProcessPollParams {

    public Integer operateCode;
    public Integer processType;
    public String pollResCode;
}
