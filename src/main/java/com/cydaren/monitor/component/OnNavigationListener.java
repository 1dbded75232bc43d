/*
 * Callbacks NavigationComponent calls for its bar items, plus onScaleWindow whenever the zoom
 * toggle changes.
 */
package com.cydaren.monitor.component;

import android.view.View;

public interface OnNavigationListener {
    void onRefreshClick();
    void onCloseAllWindow();
    void onOpenSingleWindow();
    void onOpenBatchWindow(View view);
    void onSaveScenes();
    void onCloseAll();
    void onScaleWindow(boolean open);
    void onShutDown();
    void onPollClick();
}
