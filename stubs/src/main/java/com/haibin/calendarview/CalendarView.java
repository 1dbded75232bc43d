// Stand-in for the CalendarView library (haibin): only what the app calls.
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashSet;
import java.util.Set;

/** Month grid (weekday header and six weeks, Sunday first); a tap selects a day in range. */
public class CalendarView extends View {
    private static final int ACCENT = 0xFF2196F3, SCHEME = 0xFFFF5722;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<Integer> schemes = new HashSet<>();
    private final Calendar today;
    private Calendar selected;
    private int year, month, minKey = 19000101, maxKey = 20991231;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        year = today.getYear();
        month = today.getMonth();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() { return today.getYear(); }
    public int getCurMonth() { return today.getMonth(); }
    public int getCurDay() { return today.getDay(); }
    public Calendar getSelectedCalendar() { return selected; }
    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthListener = l; }
    public void setOnYearChangeListener(OnYearChangeListener l) { yearListener = l; }
    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }

    /** A tap selects one day, the one getSelectedCalendar returns. */
    public void setSelectSingleMode() {
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = Calendar.of(minYear, minMonth, minDay).key();
        maxKey = Calendar.of(maxYear, maxMonth, maxDay).key();
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.add(calendar.key());
        invalidate();
    }

    public void scrollToNext() { showMonth(year * 12 + month); }

    public void scrollToPre() { showMonth(year * 12 + month - 2); }

    /** Shows and selects the day (clamped to the month's length) when it lies in the range. */
    public void scrollToCalendar(int y, int m, int d) {
        Calendar c = Calendar.of(y, m, Math.min(d, Calendar.of(y, m, 1).toCalendar().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        if (c.key() < minKey || c.key() > maxKey) return;
        showMonth(y * 12 + m - 1);
        select(c, false);
    }

    /** Offers the years of the range; picking one shows the same month (kept in range) of that year. */
    public void showYearSelectLayout(int y) {
        int first = minKey / 10000, n = maxKey / 10000 - first + 1;
        String[] years = new String[n];
        for (int i = 0; i < n; i++) years[i] = String.valueOf(first + i);
        // The years appear in a dialog list, and picking one shows that year's current month at
        // once. The library instead switches the view itself to a year layout, where a month is
        // picked.
        new AlertDialog.Builder(getContext()).setSingleChoiceItems(years, y - first, (dialog, which) -> {
            dialog.dismiss();
            int idx = (first + which) * 12 + month - 1;
            showMonth(Math.max(monthIndex(minKey), Math.min(monthIndex(maxKey), idx)));
        }).show();
    }

    private static int monthIndex(int key) { return key / 10000 * 12 + key / 100 % 100 - 1; }

    private void showMonth(int idx) {
        if (idx < monthIndex(minKey) || idx > monthIndex(maxKey) || idx == year * 12 + month - 1) return;
        int oldYear = year;
        year = idx / 12;
        month = idx % 12 + 1;
        invalidate();
        if (monthListener != null) monthListener.onMonthChange(year, month);
        if (yearListener != null && oldYear != year) yearListener.onYearChange(year);
    }

    private void select(Calendar c, boolean isClick) {
        selected = c;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(c, isClick);
    }

    private java.util.Calendar firstOfMonth() { return Calendar.of(year, month, 1).toCalendar(); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (280 * getResources().getDisplayMetrics().density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 7f, r = Math.min(cw, ch) * 0.42f;
        paint.setTextSize(ch * 0.35f);
        paint.setColor(Color.GRAY);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) canvas.drawText(names[i + 1], cw * (i + .5f), ch * .6f, paint);
        java.util.Calendar first = firstOfMonth();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1, key = Calendar.of(year, month, d).key();
            float x = cw * (cell % 7 + .5f), y = ch * (cell / 7 + 1.5f);
            boolean sel = key == selected.key();
            if (sel) {
                paint.setColor(ACCENT);
                canvas.drawCircle(x, y, r, paint);
            }
            if (schemes.contains(key)) {
                paint.setColor(sel ? Color.WHITE : SCHEME);
                canvas.drawCircle(x, y + r * .7f, r * .12f, paint);
            }
            paint.setColor(sel ? Color.WHITE : key < minKey || key > maxKey ? Color.GRAY : key == today.key() ? ACCENT : Color.WHITE);
            canvas.drawText(String.valueOf(d), x, y + paint.getTextSize() * .35f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a finger lifting (ACTION_UP) selects a day here. A swipe does not turn the month,
        // unlike the library, whose months page by swiping. Months change here only through
        // scrollToNext, scrollToPre, scrollToCalendar and the year list.
        if (e.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int col = (int) (e.getX() * 7 / getWidth()), row = (int) (e.getY() * 7 / getHeight()) - 1;
            java.util.Calendar first = firstOfMonth();
            int d = row * 7 + col - first.get(java.util.Calendar.DAY_OF_WEEK) + 2;
            if (row >= 0 && col < 7 && d >= 1 && d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                Calendar c = Calendar.of(year, month, d);
                if (c.key() >= minKey && c.key() <= maxKey) select(c, true);
                else if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            }
        }
        return true;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
