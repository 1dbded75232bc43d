package com.cydaren.monitor.utils;

import android.graphics.Rect;
import android.view.View;

public class SystemUtil {

    /**
     * Height in px of the status bar over the view's window: the top of its visible frame, 0 when
     * the window is full screen.
     */
    public static int getStatusBarHeight(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }
}
