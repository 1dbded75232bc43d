/*
 * Forwards each value from an observed LiveData to the fragment's onBackDatePlayed, together with
 * the nine values captured when the observer was built. The fragment's handler gets the dialog,
 * text, times, component, calendar, list and flag it needs without keeping them in fields of its
 * own.
 */
package com.cydaren.monitor.fragment;

import androidx.lifecycle.Observer;

import com.dallefen.api.resp.BaseResponse;
import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.dialog.PlayBackDialog;

import java.util.ArrayList;
import java.util.Calendar;

public final class OperateWindowBackDateObserver implements Observer {
    public final OperateWindowFragment fragment;
    public final PlayBackDialog dialog;
    public final String text;
    public final long firstTime;
    public final OpenWindowComponent component;
    public final Calendar calendar;
    public final long secondTime;
    public final ArrayList list;
    public final boolean flag;

    public OperateWindowBackDateObserver(OperateWindowFragment fragment, PlayBackDialog dialog, String text, long firstTime, OpenWindowComponent component, Calendar calendar, long secondTime, ArrayList list, boolean flag) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.text = text;
        this.firstTime = firstTime;
        this.component = component;
        this.calendar = calendar;
        this.secondTime = secondTime;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value is cast to BaseResponse, so a value of another type throws
        // ClassCastException here, while a null value passes through the cast.
        this.fragment.onBackDatePlayed(this.dialog, this.text, this.firstTime, this.component, this.calendar, this.secondTime, this.list, this.flag, (BaseResponse) obj);
    }
}
