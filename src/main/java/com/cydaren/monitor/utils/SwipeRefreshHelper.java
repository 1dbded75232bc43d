package com.cydaren.monitor.utils;

import androidx.annotation.ColorRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Wraps a SwipeRefreshLayout: a pull or autoRefresh calls the listener's refresh, which ends with
 * stopRefresh.
 */
public class SwipeRefreshHelper {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private OnRefreshListener onRefreshListener;

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void setColorSchemeResources(@ColorRes int... colorResIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void initRefresh(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener::refresh);
    }

    /**
     * Shows the spinner and loads, as a pull would.
     */
    public void autoRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        if (onRefreshListener != null) {
            onRefreshListener.refresh();
        }
    }

    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public interface OnRefreshListener {
        void refresh();
    }
}
