/*
 * Paging counts for total rows and rows returned, held as primitive ints that read 0 when never
 * set.
 */
package com.dallefen.api.resp;

public class RspPageInfo {

    private int TotalRowNum;

    private int RowNum;

    public int getTotalRowNum() {
        return TotalRowNum;
    }

    public void setTotalRowNum(int totalRowNum) {
        TotalRowNum = totalRowNum;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        RowNum = rowNum;
    }
}
