// Stand-in for the WheelPicker library (gzuliyujiang): only what the app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/** Hour, minute and second wheels side by side. */
public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hour, minute, second;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hour = wheel(23);
        minute = wheel(59);
        second = wheel(59);
    }

    private NumberPicker wheel(int max) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMaxValue(max);
        p.setFormatter(v -> String.format("%02d", v));
        p.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onTimeSelected(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
        });
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener l) { listener = l; }

    public void setDefaultValue(TimeEntity time) {
        hour.setValue(time.getHour());
        minute.setValue(time.getMinute());
        second.setValue(time.getSecond());
    }

    public int getSelectedHour() { return hour.getValue(); }
    public int getSelectedMinute() { return minute.getValue(); }
    public int getSelectedSecond() { return second.getValue(); }
}
