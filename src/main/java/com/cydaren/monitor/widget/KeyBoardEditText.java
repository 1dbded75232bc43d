/*
 * An EditText that takes input from KeyWordEvent messages on the default EventBus. It registers in
 * every constructor, registers again on attach if needed and unregisters on detach. The handler
 * runs on the main thread. Only a focused field inserts characters, at its cursor position, while
 * the clear key empties every registered field, focused or not.
 */
package com.cydaren.monitor.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.cydaren.monitor.event.KeyWordEvent;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyBoardEditText extends EditText implements View.OnFocusChangeListener
{

    private TVWallViewModel viewModel;

    public KeyBoardEditText(Context context)
    {
        super(context);
        init();
    }

    public KeyBoardEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public KeyBoardEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        EventBus.getDefault().register(this);
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The guard is needed because init already registered this instance at construction, and
        // EventBus rejects registering the same subscriber twice; after a detach, registration
        // happens again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    // Key values: 7..15 insert digits 1..9, 16 inserts ".", 17 inserts "0", 18 clears the text
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyWordEvent messageEvent) {
        int keyCode = messageEvent.keyValue;
        // Every registered field receives each event, so a clear key empties all unfocused fields
        // here and the focused one further down.
        if (!isFocused() && keyCode == 18 /* Cancel */) {
            setText("");
            return;
        }
        if (!isFocused()) {
            return;
        }
        int curIndex = getSelectionStart();
        // Digits come from keyCode - 6; for example, keyCode 9 inserts "3" at the cursor.
        if (keyCode >= 7 && keyCode < 28) {

            Editable editable = getText();
            if (editable == null) return;

            if (keyCode == 16) {

                editable.insert(curIndex, ".");

            } else if (keyCode == 17) {
                editable.insert(curIndex, "0");
            } else if (keyCode == 18) {
                setText("");
            } else {
                editable.insert(curIndex, String.valueOf(keyCode - 6));
            }
        }
    }

}
