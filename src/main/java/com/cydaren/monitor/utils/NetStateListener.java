/*
 * Observer whose connect and disconnect callbacks both do nothing.
 */
package com.cydaren.monitor.utils;

public class NetStateListener implements NetStateChangeObserver {
    @Override
    public void onNetDisconnected() {
        
    }

    @Override
    public void onNetConnected() {

    }
}
