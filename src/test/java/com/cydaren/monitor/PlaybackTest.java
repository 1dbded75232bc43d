/*
 * Seeds CAM01 recordings into the model, logs in, selects window 1 and its first pane, and opens
 * the playback dialog. Each test then checks one behaviour: the day's spans on the ruler and
 * turning days, the VMS split between centre and device records, the date picker's marked days, a
 * preview that follows the cursor, confirming onto the wall and scrubbing there, or a position
 * with no recording. Views are reached through the dialog, the view binding or reflection, and
 * waits poll until the app's asynchronous loads land.
 */
package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.dialog.MyDatePickerDialog;
import com.cydaren.monitor.dialog.PlayBackDialog;
import com.cydaren.monitor.widget.PlaybackView;
import com.dallefen.api.cons.ServerType;
import com.dallefen.sdk3.PlayView;
import com.dallefen.timeruler.TimeRulerBar;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import standin.AppDriver;
import standin.Model;
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;

/** Playback of CAM01, the camera on the first pane of window 1 of WALL01. */
public class PlaybackTest extends AppTest {
    /**
     * Today's date in the model's record format, so seeded records fall on the day the dialog
     * opens.
     */
    static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The toast text shown when no recording lies at the cursor; it is compared verbatim.
     */
    static final String NONE_HERE = "当前位置暂无回放";
    MainActivity main;
    OpenWindowComponent window;

    /**
     * Type 1 records show under the centre tab and type 2 under the device tab, as the VMS test
     * checks.
     */
    void record(String from, String to, int type) {
        Model.Record r = new Model.Record();
        r.cam = "CAM01";
        r.start = DAY + " " + from;
        r.end = DAY + " " + to;
        r.type = type;
        model.records.add(r);
    }

    Model.Pane pane() {
        return model.wall("WALL01").windows.get(0).panes.get(0);
    }

    static OpenWindowComponent find(View v) {
        // isShown skips hidden copies of the component, so only the visible window with code "1"
        // matches; the search is depth-first through the children.
        if (v instanceof OpenWindowComponent && v.isShown() && "1".equals(((OpenWindowComponent) v).getWindowCode())) return (OpenWindowComponent) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            OpenWindowComponent w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Logs in, selects the window and then its first pane, and opens the playback dialog. */
    PlayBackDialog open(ServerType type) throws Exception {
        main = login(type);
        // The lambda stores the match in the field as it polls, so the tests can use window
        // afterwards.
        AppDriver.waitFor(() -> (window = find(main.getWindow().getDecorView())) != null);
        for (int i = 0; i < 2; i++) {
            // Both taps land at the centre of pane 0's rectangle, and the wait after each lets the
            // selection settle before the next touch.
            RectF r = window.getPanWindow().get(0).panRectF;
            AppDriver.touch(window, r.centerX(), r.centerY(), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
            AppDriver.settle(400);
        }
        main.findViewById(R.id.iv_playback).performClick();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PlayBackDialog);
        AppDriver.settle(1100);
        return (PlayBackDialog) ShadowDialog.getLatestDialog();
    }

    static PlaybackView ruler(PlayBackDialog d) {
        return d.findViewById(R.id.back_view);
    }

    static View player(PlayBackDialog d) {
        // ViewGroup.getChildAt gives null when play_view is empty, which the no-recording test
        // relies on.
        return ((ViewGroup) d.findViewById(R.id.play_view)).getChildAt(0);
    }

    /**
     * Each span becomes start-end in HH:mm:ss, joined with commas; no spans give an empty string.
     */
    static String spans(PlaybackView v) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        return v.getVideoBeans().stream().map(b -> f.format(b.startTime) + "-" + f.format(b.endTime)).collect(Collectors.joining(","));
    }

    static String date(PlaybackView v) {
        return v.getBinding().tvDate.getText().toString();
    }

    /** Drags the ruler to the left by the given minutes (the cursor moves later). */
    void drag(TimeRulerBar bar, int minutes) {
        // The ruler is taken as 80 dp per hour. At density 1, a 15-minute drag is 15/60*80 = 20
        // px, and a 60-minute drag is 80 px.
        float dx = minutes / 60f * 80 * main.getResources().getDisplayMetrics().density;
        AppDriver.touch(bar, 400, 10, MotionEvent.ACTION_DOWN);
        AppDriver.touch(bar, 400 - dx, 10, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
    }

    @Test
    public void rulerShowsTheDaysRecordingsAndTurnsDays() throws Exception {
        record("10:00:00", "11:00:00", 1);
        PlaybackView ruler = ruler(open(ServerType.VM));
        assertEquals("10:00:00-11:00:00", spans(ruler));
        assertEquals(DAY + " 10:00:00", date(ruler));
        // The previous-day button loads yesterday, which has no spans, and its date reads
        // midnight.
        ruler.getBinding().ivP.performClick();
        AppDriver.waitFor(() -> spans(ruler).isEmpty());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 00:00:00", date(ruler));
        // Going forward again reloads today, and the cursor returns to the first recording's
        // start.
        ruler.getBinding().ivN.performClick();
        AppDriver.waitFor(() -> !spans(ruler).isEmpty());
        assertEquals(DAY + " 10:00:00", date(ruler));
    }

    @Test
    public void vmsSplitsCentreAndDeviceRecordsAndPlaysTheChosenOne() throws Exception {
        record("10:00:00", "11:00:00", 1);
        record("14:00:00", "15:00:00", 2);
        PlayBackDialog d = open(ServerType.VMS);
        PlaybackView ruler = ruler(d);
        // The centre tab is checked first and shows the type 1 record; the device tab switches to
        // the type 2 record.
        assertTrue(ruler.getBinding().tvCenter.isChecked());
        assertEquals("10:00:00-11:00:00", spans(ruler));
        AppDriver.waitFor(() -> player(d) instanceof PlayView);
        ruler.getBinding().tvDevice.performClick();
        assertEquals("14:00:00-15:00:00", spans(ruler));
        d.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> !d.isShowing());
        // Confirming plays the span that was chosen, the device one, on the pane.
        assertEquals(DAY + " 14:00:00~" + DAY + " 15:00:00", pane().back);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickerMarksRecordDaysAndMovesTheRuler() throws Exception {
        record("10:00:00", "11:00:00", 1);
        PlayBackDialog d = open(ServerType.VMS);
        ruler(d).getBinding().tvDate.performClick();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDatePickerDialog);
        MyDatePickerDialog picker = (MyDatePickerDialog) ShadowDialog.getLatestDialog();
        CalendarView month = picker.findViewById(R.id.calendarView);
        // Reflection reads CalendarView's private schemes, a set of yyyyMMdd integers for the
        // marked days.
        Field f = CalendarView.class.getDeclaredField("schemes");
        f.setAccessible(true);
        Set<Integer> marked = (Set<Integer>) f.get(month);
        // Removing the dashes from DAY (yyyy-MM-dd) gives the same yyyyMMdd integer.
        int today = Integer.parseInt(DAY.replace("-", ""));
        AppDriver.waitFor(() -> marked.contains(today));
        assertEquals(1, marked.size());
        // To May 2024, where the seed has recordings on the 20th.
        Calendar now = Calendar.getInstance();
        for (int y = now.get(Calendar.YEAR); y > 2024; y--) picker.findViewById(R.id.iv_p_year).performClick();
        // Steps the month by one at a time toward the fifth, using the back button while above it
        // and the forward button while below it.
        for (int m = now.get(Calendar.MONTH) + 1; m != 5; m += m > 5 ? -1 : 1) picker.findViewById(m > 5 ? R.id.iv_p : R.id.iv_n).performClick();
        AppDriver.waitFor(() -> marked.contains(20240520));
        assertEquals(1, marked.size());
        // May 1st 2024 is a Wednesday, so the 20th sits in the second column of the fourth week.
        AppDriver.touch(month, 1.5f * month.getWidth() / 7, 4.5f * month.getHeight() / 7, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        ViewGroup wheels = picker.findViewById(R.id.wheel_view);
        int[] time = {13, 30, 0};
        // The three wheels are hour, minute and second, set here to 13:30:00.
        for (int i = 0; i < 3; i++) ((NumberPicker) wheels.getChildAt(i)).setValue(time[i]);
        picker.findViewById(R.id.button).performClick();
        AppDriver.waitFor(() -> !picker.isShowing() && date(ruler(d)).equals("2024-05-20 13:30:00"));
        // Spans of the chosen day come from the seed, not from the records added in this test.
        assertEquals("08:00:00-09:30:00,13:00:00-14:00:00", spans(ruler(d)));
    }

    @Test
    public void previewFollowsTheCursor() throws Exception {
        record("10:00:00", "11:00:00", 1);
        PlayBackDialog d = open(ServerType.VM);
        AppDriver.waitFor(() -> player(d) instanceof IjkVideoView);
        View first = player(d);
        assertEquals(DAY + " 10:00:00", vm.last.get("vod/record/url").get("BeginTime").getAsString());
        drag(ruler(d).getBinding().timeBar, 15);
        // Dragging replaces the player view with a new one, and its request begins 15 minutes
        // later.
        AppDriver.waitFor(() -> player(d) instanceof IjkVideoView && player(d) != first);
        assertEquals(DAY + " 10:15:00", vm.last.get("vod/record/url").get("BeginTime").getAsString());
    }

    @Test
    public void confirmPlaysOnTheWallAndTheBarScrubsUntilBackToLive() throws Exception {
        record("10:00:00", "11:00:00", 1);
        PlayBackDialog d = open(ServerType.VM);
        AppDriver.waitFor(() -> player(d) != null);
        d.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> !d.isShowing());
        // After confirming, the pane plays back the whole recording and the back bar is shown in
        // place of the bottom bar.
        assertEquals(DAY + " 10:00:00~" + DAY + " 11:00:00", pane().back);
        assertTrue(main.findViewById(R.id.fm_back).isShown());
        assertTrue(window.getCurrentSelectPan().isBackPlaying());
        PlaybackView bar = main.findViewById(R.id.back_view);
        drag(bar.getBinding().timeBar, 15);
        AppDriver.waitFor(() -> pane().back.startsWith(DAY + " 10:15:00"));
        // From 10:15, a further hour goes past the 11:00 end, so the toast appears and the pane
        // keeps its 10:15 start.
        drag(bar.getBinding().timeBar, 60);
        AppDriver.waitFor(() -> NONE_HERE.equals(toast()));
        assertTrue(pane().back.startsWith(DAY + " 10:15:00"));
        // tvRight returns the pane to live CAM01, clears its playback and swaps the bars back.
        bar.getBinding().tvRight.performClick();
        AppDriver.waitFor(() -> "CAM01".equals(pane().cam) && pane().back == null);
        assertTrue(main.findViewById(R.id.fm_bottom).isShown());
        assertFalse(main.findViewById(R.id.fm_back).isShown());
    }

    @Test
    public void aPlaceWithoutRecordingSaysSo() throws Exception {
        PlayBackDialog d = open(ServerType.VM);
        // With no record, opening the dialog gives the toast, an empty ruler and no player view.
        assertEquals(NONE_HERE, toast());
        assertEquals("", spans(ruler(d)));
        assertNull(player(d));
    }
}
