/*
 * Callbacks ControlComponent calls when its buttons are tapped, each named for the action the host
 * should run for the selected window.
 */
package com.cydaren.monitor.component;

import android.view.View;

public interface OnControlListener {
    boolean onGyroClick();
    void cancelGyro();
    void onControlCloseClick();
    void onControlPaneClick(View view);
    void onResolutionClick(View view);
    void onPlacementClick();
    void onSinkClick();
    void onMergeClick();
    boolean playStreamClick();
    void onUnOrDownWall();
    void onDownClick();
    void stopSeqClick();
    void onRefreshClick();
    void onPlayBackClick();
}
