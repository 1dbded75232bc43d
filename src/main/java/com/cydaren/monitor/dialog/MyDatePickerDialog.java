/*
 * Shows a month calendar and an hour/minute/second wheel so the user can pick a date and time for
 * one channel, and marks the days of the shown month that have recordings. The dialog tracks
 * currentYear and currentMonth as the month it last reported. Month changes go through
 * onMonthChange and doOnMonthChange, and year changes through onYearChange; each updates the
 * tracked values and asks the listener for that month's record days only when they differ. The
 * caller answers with setChannelRecordDay, which draws markers only while its year and month still
 * match the tracked ones. The confirm button merges the selected day with the wheel's time and
 * passes it to onDateSelect.
 */
package com.cydaren.monitor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.haibin.calendarview.CalendarView;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.cydaren.monitor.R;
import com.cydaren.monitor.component.OpenWindowComponent;

import java.util.Calendar;

public class MyDatePickerDialog extends AlertDialog implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, OnTimeSelectedListener, CalendarView.OnYearChangeListener {

    CalendarView calendar;
    TimeWheelLayout dateWheelLayout;

    /**
     * Not read here beyond being handed back unchanged as the camCode argument of every listener
     * call.
     */
    private OpenWindowComponent channelId;

    /**
     * The date the dialog opens on; onCreate uses it for the starting month, day and wheel time.
     */
    private Calendar instance;
    private OnMyDatePickerDialogListener onMyDatePickerDialogListener;
    private TextView tvTitle;
    /**
     * Holds 1 to 12, the same numbering the calendar view reports, not the zero-based
     * java.util.Calendar.MONTH.
     */
    private int currentMonth;
    private int currentYear;

    @Override
    public void onTimeSelected(int hour, int minute, int second) {

    }

    @Override
    public void onYearChange(int year) {
        // Only a real year change notifies, and currentMonth is kept: moving from March of one
        // year to the next requests the next year with month 3.
        if (currentYear != year) {
            currentYear = year;
            onMyDatePickerDialogListener.onMonthChange(this, channelId, year, currentMonth);
        }
    }

    public interface OnMyDatePickerDialogListener {
        void onDateSelect(MyDatePickerDialog myDatePickerDialog, OpenWindowComponent camCode, Calendar calendar);

        void onMonthChange(MyDatePickerDialog myDatePickerDialog, OpenWindowComponent camCode, int year, int month);
    }

    public MyDatePickerDialog(Context context, OpenWindowComponent channelId, Calendar calendar, OnMyDatePickerDialogListener onMyDatePickerDialogListener) {
        super(context, R.style.Transparent_Dialog);
        this.instance = calendar;
        this.channelId = channelId;
        this.onMyDatePickerDialogListener = onMyDatePickerDialogListener;
    }

    /**
     * Replaces the day markers with one per nonzero entry of szVideoStatus, where entry i maps to
     * day i + 1. For example, nonzero values at indices 0 and 14 mark the 1st and the 15th. A
     * reply for any year and month other than the tracked one is dropped, so a late answer for a
     * month the user already left marks nothing.
     */
    public void setChannelRecordDay(int year, int month, ChannelRecordDay channelRecordDay) {
        if (year == currentYear) {
            if (month == currentMonth) {
                // Clearing first keeps the previous month's markers from staying on screen.
                calendar.clearSchemeDate();
                for (int i = 0; i < channelRecordDay.szVideoStatus.size(); i++) {
                    if (channelRecordDay.szVideoStatus.get(i).getValue() != 0) {
                        com.haibin.calendarview.Calendar sc = new com.haibin.calendarview.Calendar();
                        sc.setMonth(month);
                        sc.setYear(year);
                        sc.setDay(i + 1);
                        calendar.addSchemeDate(sc);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        tvTitle = findViewById(R.id.title);
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the day selected in the calendar view and overwrites only hour, minute and
                // second from the wheel, so the date part comes from the calendar alone.
                java.util.Calendar calendar1 = calendar.getSelectedCalendar().toCalendar();
                calendar1.add(java.util.Calendar.MONTH, 0);
                calendar1.set(java.util.Calendar.HOUR_OF_DAY, dateWheelLayout.getSelectedHour());
                calendar1.set(java.util.Calendar.MINUTE, dateWheelLayout.getSelectedMinute());
                calendar1.set(java.util.Calendar.SECOND, dateWheelLayout.getSelectedSecond());
                onMyDatePickerDialogListener.onDateSelect(MyDatePickerDialog.this, channelId, calendar1);
            }
        });
        dateWheelLayout = findViewById(R.id.wheel_view);
        dateWheelLayout.setOnTimeSelectedListener(this);
        findViewById(R.id.iv_n).setOnClickListener(v -> {
            // These move one month, and the new month then arrives through onMonthChange, which
            // updates the title and requests record days.
            calendar.scrollToNext();
        });
        findViewById(R.id.iv_p).setOnClickListener(v -> {
            calendar.scrollToPre();
        });
        findViewById(R.id.iv_n_year).setOnClickListener(v -> {
            // Steps from the tracked currentYear. Month comes from the tracked currentMonth and
            // day from getCurDay().
            calendar.scrollToCalendar(currentYear + 1, currentMonth, calendar.getCurDay());
        });
        findViewById(R.id.iv_p_year).setOnClickListener(v -> {
            calendar.scrollToCalendar(currentYear - 1, currentMonth, calendar.getCurDay());
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.title).setOnClickListener(v -> {
            // Opens the calendar's year list, starting at the year the view reports as current.
            calendar.showYearSelectLayout(calendar.getCurYear());
        });
        calendar = findViewById(R.id.calendarView);
        // This local holds the present moment and is used only for the range's upper bound; the
        // field this.instance holds the date the dialog opens on.
        java.util.Calendar instance = java.util.Calendar.getInstance();
        // Calendar.MONTH is zero-based while the view and currentMonth use 1 to 12, hence the + 1:
        // January gives 1.
        currentMonth = this.instance.get(java.util.Calendar.MONTH) + 1;
        currentYear = this.instance.get(java.util.Calendar.YEAR);
        calendar.setSelectSingleMode();
        // Selectable dates run from 1 January 1990 to the same month and day one year after today;
        // opened on 10 May, the range ends on 10 May of the next year.
        calendar.setRange(1990, 1, 1, instance.get(java.util.Calendar.YEAR) + 1, instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setOnMonthChangeListener(this);
        calendar.setOnYearChangeListener(this);
        calendar.setOnCalendarSelectListener(this);
        // Listeners are set before this scroll so the view's month events reach this dialog.
        // Because currentYear and currentMonth already equal the target, doOnMonthChange sends no
        // request for it.
        calendar.scrollToCalendar(this.instance.get(java.util.Calendar.YEAR), currentMonth, this.instance.get(java.util.Calendar.DAY_OF_MONTH));
        // The wheel starts at the opening date's hour, minute and second.
        dateWheelLayout.setDefaultValue(TimeEntity.target(this.instance));
        // currentYear and currentMonth already hold these values here, so this only sets the
        // title; the listener is asked for the shown month's record days below.
        onMonthChange(currentYear, currentMonth);
        onMyDatePickerDialogListener.onMonthChange(this, channelId, currentYear, currentMonth);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    /**
     * Runs for each month change of the view and once from onCreate. The title is set through
     * post, so it runs on the view's message queue; it joins year, the year string, month and the
     * month string.
     */
    @Override
    public void onMonthChange(int year, int month) {
        LogUtils.dTag("onMonthChange", "onMonthChange: ", "year = [" + year + "], month = [" + month + "]");
        tvTitle.post(() -> {
            tvTitle.setText(year + getContext().getString(R.string.year) + month + getContext().getString(R.string.month));
        });
        doOnMonthChange(year, month);
    }

    /**
     * The tracked month is updated before notifying, so a setChannelRecordDay reply, even one
     * delivered during the listener call, matches the new month.
     */
    private void doOnMonthChange(int year, int month) {
        if (currentYear != year || currentMonth != month) {
            currentMonth = month;
            currentYear = year;
            onMyDatePickerDialogListener.onMonthChange(this, channelId, year, month);
        }
    }
}
