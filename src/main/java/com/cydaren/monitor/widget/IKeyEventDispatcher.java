/*
 * Declares an object that can dispatch a KeyEvent itself and that accepts a KeyEventListener,
 * whose dispatchKeyEvent returns a boolean for each event.
 */
package com.cydaren.monitor.widget;

import android.view.KeyEvent;

public interface IKeyEventDispatcher {

    public void setKeyEventListener(KeyEventListener listener);

    public static interface KeyEventListener {

        public boolean dispatchKeyEvent(KeyEvent e);

    }

    public boolean dispatchKeyEvent(KeyEvent event);


}
