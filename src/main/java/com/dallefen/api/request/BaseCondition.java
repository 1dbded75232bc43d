/*
 * Builds the paged query body sent as JSON: a list of ConditionDTO filters, their count in
 * ItemNum, a QueryCount flag, and a page window made of PageFirstRowNumber and PageRowNum. Static
 * factories assemble fixed filter lists through getQuery, set QueryCount to 1 and PageRowNum to
 * PAGE_ROW_NUM, and place the window at page times PAGE_ROW_NUM. To read further pages, a caller
 * keeps the returned instance and calls incrPageFirstRowNumber, which advances the page counter
 * and moves the offset.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseCondition {


    /**
     * Counter used only by incrPageFirstRowNumber. The factories that take a page set this field
     * along with pageFirstRowNumber; otherwise it starts at 0.
     */
    private Integer page = 0;

    public Integer getPage() {
        return page;
    }

    /**
     * Only the paged factories call this. The others leave the counter at 0, which matches their
     * offset of 0.
     */
    public void setPage(Integer page) {
        this.page = page;
    }
    //条件数量
    @SerializedName("ItemNum")
    private Integer itemNum;

    //查询条件
    @SerializedName("Condition")
    private List<ConditionDTO> condition;

    //查询标志
    @SerializedName("QueryCount")
    private Integer queryCount;

    //分页首行
    @SerializedName("PageFirstRowNumber")
    private Integer pageFirstRowNumber;

    //分页行数
    @SerializedName("PageRowNum")
    private Integer pageRowNum;

    public Integer getItemNum() {
        return itemNum;
    }

    /**
     * Every factory sets this to the size of the list it builds. setCondition does not touch it,
     * so replacing the list afterwards needs a matching call here.
     */
    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public List<ConditionDTO> getCondition() {
        return condition;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change what is sent.
     */
    public void setCondition(List<ConditionDTO> condition) {
        this.condition = condition;
    }

    public Integer getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(Integer queryCount) {
        this.queryCount = queryCount;
    }

    public Integer getPageFirstRowNumber() {
        return pageFirstRowNumber;
    }

    /**
     * Factories pass PAGE_ROW_NUM times the page, so page 2 starts at row 400.
     */
    public void setPageFirstRowNumber(Integer pageFirstRowNumber) {
        this.pageFirstRowNumber = pageFirstRowNumber;
    }

    /**
     * Moves to the next page and returns this for chaining. From page 0 the first call gives page
     * 1 and offset 200, and the next gives page 2 and offset 400. The offset uses the constant
     * PAGE_ROW_NUM, not pageRowNum, so the two agree only while pageRowNum keeps the factory
     * value. If setPage(null) was called, the increment throws NullPointerException on unboxing.
     */
    public BaseCondition incrPageFirstRowNumber() {
        // The increment comes first so the offset is computed for the new page, not the current
        // one.
        page++;
        pageFirstRowNumber = page * PAGE_ROW_NUM;
        return this;
    }

    public Integer getPageRowNum() {
        return pageRowNum;
    }

    public void setPageRowNum(Integer pageRowNum) {
        this.pageRowNum = pageRowNum;
    }

    /**
     * One filter entry, serialised as QueryType, QueryData and LogicFlag. The factories build each
     * entry through getQuery and send the entries in list order.
     */
    public static class ConditionDTO {

        //查询类型
        @SerializedName("QueryType")
        private Integer queryType;

        //查询数据
        @SerializedName("QueryData")
        private String queryData;

        //逻辑标志
        @SerializedName("LogicFlag")
        private Integer logicFlag;

        public Integer getQueryType() {
            return queryType;
        }

        public void setQueryType(Integer queryType) {
            this.queryType = queryType;
        }

        public Integer getLogicFlag() {
            return logicFlag;
        }

        public void setLogicFlag(Integer logicFlag) {
            this.logicFlag = logicFlag;
        }

        public String getQueryData() {
            return queryData;
        }

        public void setQueryData(String queryData) {
            this.queryData = queryData;
        }
    }

    /**
     * Page size for all factories and for incrPageFirstRowNumber. Changing it shifts every offset;
     * with 200, page 3 starts at row 600.
     */
    public static final Integer PAGE_ROW_NUM = 200;

    /**
     * Equivalent to getAllOrgCondition(0): first row 0 and page counter 0.
     */
    public static BaseCondition getAllOrgCondition() {
        return getAllOrgCondition(0);
    }

    /**
     * Builds five entries in fixed order, sets ItemNum to 5 and the offset to PAGE_ROW_NUM * page,
     * and records page for incrPageFirstRowNumber. Nothing checks page, so a negative value gives
     * a negative offset, and a page above about 10.7 million overflows the int product.
     */
    public static BaseCondition getAllOrgCondition(int page) {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();


        ConditionDTO conditionDTO = getQuery(256, "1", 0);
        ConditionDTO conditionDTO2 = getQuery(11, "", 6);
        ConditionDTO conditionDTO3 = getQuery(273, "", 6);
        ConditionDTO conditionDTO4 = getQuery(1, "1", 6);
        ConditionDTO conditionDTO5 = getQuery(269, "1", 0);

        // The entries are serialised in the order they are added here.
        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO2);
        conditionDTOS.add(conditionDTO3);
        conditionDTOS.add(conditionDTO4);
        conditionDTOS.add(conditionDTO5);
        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(PAGE_ROW_NUM * page);
        condition.setPage(page);
        return condition;
    }

    /**
     * Copies its three arguments into a new entry without checks, so a null queryData stays null.
     */
    private static ConditionDTO getQuery(int queryType, String queryData, int logicFlag) {
        ConditionDTO conditionDTO = new ConditionDTO();
        conditionDTO.setQueryType(queryType);
        conditionDTO.setQueryData(queryData);
        conditionDTO.setLogicFlag(logicFlag);
        return conditionDTO;

    }

    /**
     * Builds three entries with offset 0. Unlike the paged overload it never calls setPage, so the
     * counter keeps its default 0 and the first incrPageFirstRowNumber gives offset 200.
     */
    public static BaseCondition getAllCamCondition() {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();


        ConditionDTO conditionDTO = getQuery(256, "1001", 0);

        ConditionDTO conditionDTO3 = getQuery(273, "", 6);
        ConditionDTO conditionDTO4 = getQuery(1, "", 6);

        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO3);
        conditionDTOS.add(conditionDTO4);

        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(0);
        return condition;
    }

    /**
     * Sets only the paging fields and leaves Condition and ItemNum null, giving a page window with
     * no filters.
     */
    public static BaseCondition getPageCondition(int page) {
        BaseCondition condition = new BaseCondition();
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(PAGE_ROW_NUM * page);
        condition.setPage(page);
        return condition;
    }

    /**
     * Same three entries as getAllCamCondition(), with the offset and counter taken from page;
     * page 1 gives offset 200.
     */
    public static BaseCondition getAllCamCondition(int page) {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();


        ConditionDTO conditionDTO = getQuery(256, "1001", 0);

        ConditionDTO conditionDTO3 = getQuery(273, "", 6);
        ConditionDTO conditionDTO4 = getQuery(1, "", 6);

        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO3);
        conditionDTOS.add(conditionDTO4);

        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(PAGE_ROW_NUM * page);
        condition.setPage(page);
        return condition;
    }

    /**
     * Builds six entries. searchKey goes unchanged into the QueryData of the third entry, the one
     * with logic flag 5, so a null key stays null there.
     */
    public static BaseCondition getAllCamCondition(int page, String searchKey) {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();

        ConditionDTO conditionDTO = getQuery(256, "1001", 0);
        ConditionDTO conditionDTO1 = getQuery(257, "1", 0);
        ConditionDTO conditionDTO2 = getQuery(1, searchKey, 5);


        ConditionDTO conditionDTO3 = getQuery(273, "", 6);
        ConditionDTO conditionDTO5 = getQuery(612, "1", 0);
        ConditionDTO conditionDTO4 = getQuery(1, "", 6);

        // Entries go out in add order, so the entry built as conditionDTO5 comes before
        // conditionDTO4.
        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO1);
        conditionDTOS.add(conditionDTO2);
        conditionDTOS.add(conditionDTO3);
        conditionDTOS.add(conditionDTO5);
        conditionDTOS.add(conditionDTO4);

        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(PAGE_ROW_NUM * page);
        condition.setPage(page);
        return condition;
    }

    /**
     * Builds three entries, with code as the QueryData of the type-0 entry. The offset is 0 and
     * setPage is not called, giving a single first-page window of PAGE_ROW_NUM rows.
     */
    public static BaseCondition getCamCondition(String code) {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();


        ConditionDTO conditionDTO = getQuery(256, "1001", 0);
        ConditionDTO conditionDTO1 = getQuery(0, code, 0);
        ConditionDTO conditionDTO2 = getQuery(257, "1", 0);

        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO1);
        conditionDTOS.add(conditionDTO2);

        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(0);
        return condition;
    }

    /**
     * Same five entries as getAllOrgCondition, except that the type-1 entry has empty QueryData
     * instead of "1". The offset is 0 and page keeps its default.
     */
    public static BaseCondition getAllNVRCondition() {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();


        ConditionDTO conditionDTO = getQuery(256, "1", 0);
        ConditionDTO conditionDTO2 = getQuery(11, "", 6);
        ConditionDTO conditionDTO3 = getQuery(273, "", 6);
        ConditionDTO conditionDTO4 = getQuery(1, "", 6);
        ConditionDTO conditionDTO5 = getQuery(269, "1", 0);

        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO2);
        conditionDTOS.add(conditionDTO3);
        conditionDTOS.add(conditionDTO4);
        conditionDTOS.add(conditionDTO5);
        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(0);
        return condition;
    }

    /**
     * Paged form of getAllNVRCondition(): same entries, offset PAGE_ROW_NUM * page, and page
     * recorded.
     */
    public static BaseCondition getAllNVRCondition(int page) {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();


        ConditionDTO conditionDTO = getQuery(256, "1", 0);
        ConditionDTO conditionDTO2 = getQuery(11, "", 6);
        ConditionDTO conditionDTO3 = getQuery(273, "", 6);
        ConditionDTO conditionDTO4 = getQuery(1, "", 6);
        ConditionDTO conditionDTO5 = getQuery(269, "1", 0);

        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO2);
        conditionDTOS.add(conditionDTO3);
        conditionDTOS.add(conditionDTO4);
        conditionDTOS.add(conditionDTO5);
        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(PAGE_ROW_NUM * page);
        condition.setPage(page);
        return condition;
    }

    /**
     * Same shape as getAllCamCondition() but with "2001" as the first entry's QueryData. Later
     * pages come from incrPageFirstRowNumber, starting at offset 200.
     */
    public static BaseCondition getAllSwitchCondition() {
        BaseCondition condition = new BaseCondition();
        List<ConditionDTO> conditionDTOS = new ArrayList<>();


        ConditionDTO conditionDTO = getQuery(256, "2001", 0);

        ConditionDTO conditionDTO3 = getQuery(273, "", 6);
        ConditionDTO conditionDTO4 = getQuery(1, "", 6);

        conditionDTOS.add(conditionDTO);
        conditionDTOS.add(conditionDTO3);
        conditionDTOS.add(conditionDTO4);

        condition.setCondition(conditionDTOS);
        condition.setItemNum(conditionDTOS.size());
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(0);
        return condition;
    }

    /**
     * Sets paging fields only, matching getPageCondition(0) except that page is not set explicitly
     * and stays at its default 0.
     */
    public static BaseCondition getAllXWareCondition() {
        BaseCondition condition = new BaseCondition();
        condition.setQueryCount(1);
        condition.setPageRowNum(PAGE_ROW_NUM);
        condition.setPageFirstRowNumber(0);
        return condition;
    }
}
