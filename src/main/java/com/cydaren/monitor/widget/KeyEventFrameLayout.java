package com.cydaren.monitor.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that offers each key event to its listener first. It takes focus so that it gets
 * keys such as Back when shown as a window overlay.
 */
public class KeyEventFrameLayout extends FrameLayout implements IKeyEventDispatcher {
    private KeyEventListener keyEventListener;

    public KeyEventFrameLayout(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public void setKeyEventListener(KeyEventListener listener) {
        this.keyEventListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventListener != null && keyEventListener.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
