/*
 * Callback pair for losing and regaining network connectivity.
 */
package com.cydaren.monitor.utils;

public interface NetStateChangeObserver {
    void onNetDisconnected();

    void onNetConnected();
}
