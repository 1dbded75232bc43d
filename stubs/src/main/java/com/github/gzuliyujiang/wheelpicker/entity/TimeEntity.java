// Stand-in for the WheelPicker library (gzuliyujiang): only what the app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** Hour, minute and second of a moment. */
public class TimeEntity {
    private int hour, minute, second;

    public static TimeEntity target(Calendar calendar) {
        TimeEntity t = new TimeEntity();
        t.hour = calendar.get(Calendar.HOUR_OF_DAY);
        t.minute = calendar.get(Calendar.MINUTE);
        t.second = calendar.get(Calendar.SECOND);
        return t;
    }

    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public int getSecond() { return second; }
}
