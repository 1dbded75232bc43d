package com.dallefen.api.bean;

import java.util.List;

/**
 * One page of results with the total row count of the whole query.
 */
public class PageSource<T> {
    private int page;
    private List<T> results;
    private int totalCount;

    public void setPage(int page) {
        this.page = page;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
