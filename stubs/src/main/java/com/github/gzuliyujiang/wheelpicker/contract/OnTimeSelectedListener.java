// Stand-in for the WheelPicker library (gzuliyujiang): only what the app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
