/*
 * Keeps the id of the currently selected window in one process-wide instance and reports each
 * change to a single listener. setCurrentWindowId stores the id and calls onWindowSelect;
 * unSelectWindow sets it to null and calls unSelect. Setting a new listener replaces the previous
 * one, and changes made while no listener is set are stored without notice.
 */
package com.cydaren.monitor;

import com.blankj.utilcode.util.LogUtils;

/**
 * 当前选中窗口的信息管理
 */
public class WindowProvider {
    private static final String TAG = "WindowProvider";
    private String currentWindowId;
    private OnWindowChangeListener windowChangeListener;

    public static WindowProvider getInstance() {
        return WindowProviderHolder.instance;
    }

    public OnWindowChangeListener getWindowChangeListener() {
        return windowChangeListener;
    }

    public void setWindowChangeListener(OnWindowChangeListener windowChangeListener) {
        this.windowChangeListener = windowChangeListener;
    }

    public void unSelectWindow() {
        LogUtils.dTag(TAG, "unSelectWindow: ", "");
        currentWindowId = null;
        if (windowChangeListener != null) {
            windowChangeListener.unSelect();
        }
    }

    public void setCurrentWindowId(String currentWindowId) {
        LogUtils.dTag(TAG, "setCurrentWindowId: ", "currentWindowId = [" + currentWindowId + "]");
        this.currentWindowId = currentWindowId;
        if (windowChangeListener != null) {
            windowChangeListener.onWindowSelect(currentWindowId);
        }
    }

    public String getCurrentWindowId() {
        return currentWindowId;
    }

    public interface OnWindowChangeListener {
        /**
         * 解除窗口选择
         */
        void unSelect();

        /**
         * 窗口选择
         */
        void onWindowSelect(String windowId);
    }

    /**
     * The holder class is initialised on the first getInstance call, which by Java's
     * class-initialisation rules creates the instance lazily and only once.
     */
    static class WindowProviderHolder {
        final static WindowProvider instance = new WindowProvider();
    }
}
