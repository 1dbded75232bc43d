package com.dallefen.api.params;

/**
 * Resource query: org code (a numeric org id for VMS), the BaseCondition as Gson JSON, and the page.
 */
public class QueryParams {
    private String org;
    private String condition;
    private int page;

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
