// Stand-in for the CustomPopWindow library (zhouwei): only what the app calls.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A focusable PopupWindow round a content view that closes on a tap outside it. */
public class CustomPopWindow {
    private final PopupWindow popupWindow;
    private final int height;

    private CustomPopWindow(PopupWindowBuilder b) {
        // Without a given size the popup takes its content's measured size, which getHeight() reports.
        b.view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        height = b.height > 0 ? b.height : b.view.getMeasuredHeight();
        popupWindow = new PopupWindow(b.view, b.width > 0 ? b.width : ViewGroup.LayoutParams.WRAP_CONTENT, b.height > 0 ? b.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(b.onDismissListener);
    }

    public int getHeight() { return height; }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View view;
        private int width, height;
        private PopupWindow.OnDismissListener onDismissListener;

        /**
         * This stub ignores the context, while the library keeps it to build its popup.
         */
        public PopupWindowBuilder(Context context) { }

        public PopupWindowBuilder setView(View view) { this.view = view; return this; }

        public PopupWindowBuilder size(int width, int height) { this.width = width; this.height = height; return this; }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener l) { onDismissListener = l; return this; }

        public CustomPopWindow create() { return new CustomPopWindow(this); }
    }
}
