/*
 * Robolectric tests that log in to a VMS server and start, toggle and stop sequences from the
 * sequence list page, then check both the model's seq, seqStatus and seqEnable fields and what the
 * wall page shows. open() must run first in each test: it sets list, wall and rv and waits until
 * both pages have loaded. Tests that need a sequence already running set the model fields before
 * calling it. Each step is followed by AppDriver.waitFor on the model and views rather than an
 * immediate assert.
 */
package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.fragment.OperateWindowFragment;
import com.cydaren.monitor.fragment.SequenceListFragment;
import com.cydaren.monitor.utils.SystemUtil;
import com.dallefen.api.cons.ServerType;

import org.junit.Test;

import standin.AppDriver;
import standin.Model;

/** Sequences on VMS: on the whole wall, on the selected window, dropped on a window, double-clicked. */
public class SequenceTest extends AppTest {
    View list, wall;
    RecyclerView rv;

    void open() throws Exception {
        MainActivity main = login(ServerType.VMS);
        list = page(main, SequenceListFragment.class);
        wall = page(main, OperateWindowFragment.class);
        rv = list.findViewById(R.id.rv);
        // Both pages must be loaded, with two rows in the list and window "2" on the wall, because
        // the tests rely on that window.
        AppDriver.waitFor(() -> rv.getChildCount() == 2 && window("2") != null);
    }

    OpenWindowComponent window(String code) {
        ViewGroup g = wall.findViewById(R.id.open_window_manager);
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof OpenWindowComponent w && code.equals(w.getWindowCode())) return w;
        return null;
    }

    /** Taps the window on the wall, then waits out the double-tap time. */
    void select(String code) {
        OpenWindowComponent w = window(code);
        AppDriver.touch(w, w.getRect().centerX(), w.getRect().centerY(), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        AppDriver.settle(400);
    }

    /** A touch on list row i (the rows take touches themselves). */
    void touch(int i) {
        // DOWN and UP with no wait between them give one tap 10 px in from the row's corner; two
        // calls back to back are the double-click that dropAndDoubleClick uses.
        AppDriver.touch(rv.getChildAt(i), 10, 10, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    void click(int id) {
        wall.findViewById(id).performClick();
    }

    Model.Pane pane(int window) {
        return model.win(model.wall("WALL01"), window).panes.get(0);
    }

    /** The running wall sequence the wall shows, "" for none. */
    String banner() {
        return wall.findViewById(R.id.fm_seq_status).isShown() ? ((TextView) wall.findViewById(R.id.tv_seqName)).getText().toString() : "";
    }

    @Test
    public void wholeWall() throws Exception {
        Model.Wall w = model.wall("WALL01");
        w.seq = w.seqStatus = w.seqEnable = 1;
        open();
        AppDriver.waitFor(() -> banner().equals("Entrances"));
        // On the wall sequence, the start button turns seqStatus 1 into 2 and shows
        // selector_stop_ound; pressing it again returns seqStatus to 1.
        click(R.id.iv_start_ound);
        ImageView pause = wall.findViewById(R.id.iv_start_ound);
        AppDriver.waitFor(() -> w.seqStatus == 2 && shadowOf(pause.getDrawable()).getCreatedFromResId() == R.drawable.selector_stop_ound);
        click(R.id.iv_start_ound);
        AppDriver.waitFor(() -> w.seqStatus == 1);
        click(R.id.iv_stop_round_tour);
        AppDriver.waitFor(() -> w.seqEnable == 0 && w.seqStatus == 0 && banner().isEmpty());
        // Row 1 is sequence 2, shown as Perimeter; ll_start_full puts it on the whole wall and
        // sets seqEnable back to 1.
        touch(1);
        list.findViewById(R.id.ll_start_full).performClick();
        AppDriver.waitFor(() -> banner().equals("Perimeter"));
        assertEquals(2, w.seq);
        assertEquals(1, w.seqEnable);
    }

    @Test
    public void onSelectedWindow() throws Exception {
        open();
        select("2");
        // With window 2 selected, ll_start_window puts row 0's sequence on that window's first
        // pane, and the same wall buttons then drive that pane's seqStatus.
        touch(0);
        list.findViewById(R.id.ll_start_window).performClick();
        AppDriver.waitFor(() -> pane(2).seq == 1 && pane(2).seqStatus == 1 && window("2").isSeq());
        click(R.id.iv_start_ound);
        AppDriver.waitFor(() -> pane(2).seqStatus == 2 && !window("2").isSeqStart());
        click(R.id.iv_start_ound);
        AppDriver.waitFor(() -> pane(2).seqStatus == 1);
        click(R.id.iv_stop_round_tour);
        AppDriver.waitFor(() -> pane(2).seqStatus == 0 && pane(2).seq == 0);
    }

    @Test
    public void dropAndDoubleClick() throws Exception {
        pane(2).seq = pane(2).seqStatus = 1;
        open();
        AppDriver.waitFor(() -> window("2").isSeq());
        // Another sequence dropped on the window replaces the one running there.
        View row = rv.getChildAt(1);
        OpenWindowComponent target = window("2");
        int[] at = new int[2];
        wall.findViewById(R.id.fm_content_view).getLocationInWindow(at);
        // DOWN, then 700 ms with no event, then MOVE and UP at the target make a held press,
        // unlike the instant tap that touch() sends.
        AppDriver.touch(row, 10, 10, MotionEvent.ACTION_DOWN);
        AppDriver.settle(700);
        // The drop point is the target's rect centre offset by fm_content_view's position in the
        // window, then moved down by the status bar height.
        AppDriver.touch(row, at[0] + target.getRect().centerX(), at[1] + target.getRect().centerY() + SystemUtil.getStatusBarHeight(row),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        AppDriver.waitFor(() -> pane(2).seq == 2 && pane(2).seqStatus == 1);
        AppDriver.settle(1000);
        // A double-click puts the sequence on the selected window.
        select("1");
        touch(0);
        touch(0);
        AppDriver.waitFor(() -> pane(1).seq == 1 && pane(1).seqStatus == 1);
    }
}
