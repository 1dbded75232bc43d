/*
 * Exercises the resource panel beside the video wall on VM and VMS servers: its tabs and trees,
 * search, pull to refresh, dragging and double-clicking sources onto panes, pane controls and live
 * preview. open() logs in and fills main, res, tabs, page and wall, which every other helper
 * reads, so each test calls it first. The row helpers always read the RecyclerView of the
 * ViewPager's current tab. await() compares the model or the screen with an expected value and
 * then lets the app settle.
 */
package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.fragment.OperateWindowFragment;
import com.cydaren.monitor.widget.VMPlayView;
import com.dallefen.api.cons.ServerType;
import com.dallefen.sdk3.PlayView;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import standin.AppDriver;
import standin.Model;
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The resource panel (tabs, trees, search, refresh), sources put on panes, and live preview. */
public class ResourceTest extends AppTest {
    private MainActivity main;
    private Fragment res;
    private ViewPager tabs;
    /**
     * View of a resumed OperateWindowFragment found while open() waits; stays null until one is
     * resumed.
     */
    private View page;
    private ViewGroup wall;

    private void open(ServerType type) throws Exception {
        main = login(type);
        res = main.getSupportFragmentManager().findFragmentById(R.id.fm_resource_list);
        tabs = res.getView().findViewById(R.id.viewpage_source);
        // Re-scans the child fragments on each poll, because the wall page may not be resumed yet
        // when login returns.
        AppDriver.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.fm_tv_lib).getChildFragmentManager().getFragments())
                if (f.isResumed() && f instanceof OperateWindowFragment) page = f.getView();
            wall = page == null ? null : page.findViewById(R.id.open_window_manager);
            // Requires two windows on the wall and more than one row in the tab, so the tree's
            // first level is in before any step.
            return wall != null && wall.getChildCount() == 2 && rv().getChildCount() > 1;
        });
        AppDriver.settle(500);
    }

    private RecyclerView rv() {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the fragment of the shown tab.
        Fragment tab = res.getChildFragmentManager().findFragmentByTag("android:switcher:" + tabs.getId() + ":" + tabs.getCurrentItem());
        return tab.getView().findViewById(R.id.rv);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_source_title)).getText().toString();
    }

    private List<String> rows() {
        // Settles first, so the names reflect the last action.
        AppDriver.settle(300);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv().getChildCount(); i++) l.add(name(rv().getChildAt(i)));
        return l;
    }

    private View row(String name) {
        // A one-element array lets the lambda hand back the matching child; when names repeat, the
        // first shown match wins.
        View[] hit = new View[1];
        try {
            AppDriver.waitFor(() -> {
                for (int i = 0; i < rv().getChildCount(); i++) if (name(hit[0] = rv().getChildAt(i)).equals(name)) return true;
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(name + " not in " + rows());
        }
        return hit[0];
    }

    /** Taps the named rows in turn, opening (and on VM loading) each branch. */
    private void expand(String... names) {
        for (String n : names) {
            // Waits on the adapter's item count rather than on the children, since an opened
            // branch can add more items than fit on screen.
            int shown = rv().getAdapter().getItemCount();
            AppDriver.tap(row(n));
            AppDriver.waitFor(() -> rv().getAdapter().getItemCount() > shown);
            AppDriver.settle(300);
        }
    }

    /** Waits until the value (of the stand-in or the screen) is the expected one, then lets the app take the reply in. */
    private static <T> void await(T expected, Supplier<T> actual) {
        try {
            AppDriver.waitFor(() -> expected.equals(actual.get()));
        } catch (AssertionError e) {
            // On timeout, assertEquals reads the value again, so the failure shows the expected
            // and the actual value.
            assertEquals(expected, actual.get());
        }
        AppDriver.settle(500);
    }

    private void rows(String... expected) {
        await(Arrays.asList(expected), this::rows);
    }

    private List<String> titles() {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) l.add(tabs.getAdapter().getPageTitle(i).toString());
        return l;
    }

    private void search(String key) {
        // Only types the key; vmPanel submits through the keyboard action and vmsPanel through the
        // search button.
        AppDriver.type(res.getView().findViewById(R.id.et_search), key);
        AppDriver.settle(500);
    }

    /** Pulls the list down. Robolectric runs the spinner's animation but not the view's end callback that starts the refresh. */
    private void pull() throws Exception {
        ViewGroup srl = (ViewGroup) rv().getParent();
        long t = SystemClock.uptimeMillis();
        // k from 0 to 10 gives a down at y 20, nine moves 60 px apart and an up at y 620, a 600 px
        // pull.
        for (int k = 0; k <= 10; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + k, action, 100, 20 + 60 * k, 0));
        }
        // Calls View's onAnimationEnd on each child of the refresh layout through reflection, in
        // place of the callback Robolectric skips.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < srl.getChildCount(); i++) end.invoke(srl.getChildAt(i));
    }

    private OpenWindowComponent win(String code) {
        for (int i = 0; i < wall.getChildCount(); i++)
            if (code.equals(((OpenWindowComponent) wall.getChildAt(i)).getWindowCode())) return (OpenWindowComponent) wall.getChildAt(i);
        // No child of the wall has this window code.
        throw new AssertionError("no window " + code);
    }

    private RectF rect(String win, int pane) {
        // panRectF is in wall coordinates: tapPane touches the wall with them directly, while at()
        // adds the wall's position in the window.
        return win(win).getPanWindow().get(pane).panRectF;
    }

    /** The middle of a pane in window coordinates. */
    private float[] at(String win, int pane) {
        int[] l = new int[2];
        wall.getLocationInWindow(l);
        return new float[]{l[0] + rect(win, pane).centerX(), l[1] + rect(win, pane).centerY()};
    }

    private void tapPane(String win, int pane) {
        AppDriver.touch(wall, rect(win, pane).centerX(), rect(win, pane).centerY(), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        AppDriver.settle(500);
    }

    /** Long-presses the row, drags it to (x, y) in the window and lets go. */
    private void drag(String name, float... to) {
        View row = row(name);
        long t = SystemClock.uptimeMillis();
        // The down lands at (20, 20) and is held 700 ms so it counts as a long press; the move and
        // the up then carry the target's window coordinates.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        AppDriver.settle(700);
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
        AppDriver.settle(1100); // over a second, so that the next tap on a row is no double click
    }

    private Model.Pane pane(String win, int i) {
        // Pane i of the model window with code win on WALL01.
        return model.win(model.wall("WALL01"), win).panes.get(i);
    }

    private View ctl(int id) {
        return page.findViewById(id);
    }

    @Test
    public void vmPanel() throws Exception {
        // 250 extra cameras named "Extra 0" to "Extra 249", all under ORG_B, so Building B loads
        // over more than one page.
        for (int i = 0; i < 250; i++) {
            Model.Camera k = new Model.Camera();
            k.code = "X" + i;
            k.name = "Extra " + i;
            k.org = "ORG_B";
            model.cameras.add(k);
        }
        open(ServerType.VM);
        assertEquals(Arrays.asList("Video channel", "Switch", "Scene", "Poll"), titles());
        rows("Local signal", "Organisation", "Building A", "Building B", "Control room");
        expand("Building A");
        rows("Local signal", "Organisation", "Building A", "Floor 1", "NVR A", "Gate", "Lobby PTZ", "Building B", "Control room");
        // Item count with only Building A open.
        int n = rv().getAdapter().getItemCount();
        expand("Building B");
        // NVR B, two cameras and 250 more, on two pages
        await(n + 253, () -> rv().getAdapter().getItemCount());

        search("Park");
        ((EditText) res.getView().findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows("Parking");
        search("");
        // Clearing the search brings back the tree with both buildings still open.
        await(n + 253, () -> rv().getAdapter().getItemCount());

        // The new name only appears after the pull, and the refreshed tree shows the buildings
        // closed again.
        model.cam("CAM06").name = "Ops room";
        pull();
        rows("Local signal", "Organisation", "Building A", "Building B", "Ops room");

        // The second tab, "Switch", lists the matrix under the same organisation tree.
        tabs.setCurrentItem(1);
        rows("Organisation");
        expand("Organisation", "Building A");
        rows("Organisation", "Building A", "Floor 1", "Matrix 1", "Building B");
    }

    @Test
    public void vmsPanel() throws Exception {
        open(ServerType.VMS);
        assertEquals(Arrays.asList("Video channel", "Sequence", "Scene"), titles());
        expand("Local signal", "Root", "Building A", "NVR A");
        // "Control room" appears twice, under Local signal and under Building B.
        String[] all = {"Local signal", "Control room", "Root", "Building A", "NVR A", "Gate", "Lobby PTZ", "Stairs", "Building B", "Control room"};
        rows(all);
        search("Lobby");
        res.getView().findViewById(R.id.btn_search_img).performClick();
        rows("Lobby PTZ");
        search("");
        rows(all);
        model.cam("CAM06").name = "Ops room";
        pull();
        // After the refresh both "Control room" rows show the new name, and NVR A's branch is
        // closed.
        rows("Local signal", "Ops room", "Root", "Building A", "Building B", "Ops room");
    }

    private void dropAndDoubleClick(ServerType type) throws Exception {
        open(type);
        // On VMS the source sits under Root, which must be opened before the drag.
        if (type == ServerType.VMS) expand("Root");
        // The drop targets the middle of pane 2 of window 1, and the model must then show CAM06
        // there.
        drag("Control room", at("1", 2));
        await("CAM06", () -> pane("1", 2).cam);
        // over a screen without a window: a window is opened there first
        int[] l = new int[2];
        wall.getLocationInWindow(l);
        drag("Control room", l[0] + wall.getWidth() / 4f, l[1] + wall.getHeight() * 3 / 4f);
        await(3, wall::getChildCount);
        // The new window is the model's third window, index 2, with CAM06 on its first pane.
        assertEquals("CAM06", model.wall("WALL01").windows.get(2).panes.get(0).cam);
        tapPane("2", 0);
        // Pane 0 of window 2 is selected, so two taps on the row put the source on that pane.
        AppDriver.tap(row("Control room"));
        AppDriver.tap(row("Control room"));
        await("CAM06", () -> pane("2", 0).cam);
    }

    @Test
    public void dropAndDoubleClickVm() throws Exception {
        dropAndDoubleClick(ServerType.VM);
    }

    @Test
    public void dropAndDoubleClickVms() throws Exception {
        dropAndDoubleClick(ServerType.VMS);
    }

    @Test
    public void switchOnSplitPane() throws Exception {
        open(ServerType.VM);
        tapPane("2", 0);
        AppDriver.tap(ctl(R.id.iv_pane));
        // Row 1 of the pane popup splits window 2 into four panes, which the model confirms.
        AppDriver.tapRow((RecyclerView) AppDriver.popup(), 1);
        await(4, () -> model.win(model.wall("WALL01"), "2").panes.size());
        tabs.setCurrentItem(1);
        expand("Organisation", "Building A");
        drag("Matrix 1", at("2", 2));
        await("SW01", () -> pane("2", 2).cam);
        // the pane holds the switch, so the control that stops it is offered
        assertTrue(ctl(R.id.iv_stop_round_tour).isEnabled());
        AppDriver.tap(ctl(R.id.iv_stop_round_tour));
        // Model.NONE is the pane value after the round is stopped.
        await(Model.NONE, () -> pane("2", 2).cam);
    }

    /** Stream, take down and put back, a camera number from the keypad, full window, on pane 1 of window 1. */
    private void controlBar(ServerType type, int sd) throws Exception {
        open(type);
        tapPane("1", 0);
        tapPane("1", 0);
        TextView clarity = (TextView) ctl(R.id.tv_clarity);
        assertTrue(clarity.isEnabled());
        assertEquals("HD", clarity.getText().toString());
        AppDriver.tap(clarity);
        AppDriver.popup().findViewById(R.id.tv_sd).performClick();
        // The expected stream value depends on the server type: 2 on VM and 1 on VMS, passed by
        // the tests below.
        await(sd, () -> pane("1", 0).stream);
        // The same control first takes the source off the pane and then puts CAM01 back.
        AppDriver.tap(ctl(R.id.iv_start_ound));
        await(Model.NONE, () -> pane("1", 0).cam);
        AppDriver.tap(ctl(R.id.iv_start_ound));
        await("CAM01", () -> pane("1", 0).cam);
        // The two keypad callbacks, in this order, must leave CAM02 on the pane.
        main.onCallback(8);
        main.onCallback(5);
        await("CAM02", () -> pane("1", 0).cam);
        // a double tap on the selected pane shows it over the whole window
        RectF r = rect("1", 0);
        AppDriver.touch(wall, r.centerX(), r.centerY(), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        // Advancing the looper only 100 ms before the second tap keeps the two touches close
        // enough to count as a double tap; the model's window zoom must then read 1.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(100));
        tapPane("1", 0);
        await(1, () -> model.win(model.wall("WALL01"), "1").zoom);
    }

    @Test
    public void controlBarVm() throws Exception {
        controlBar(ServerType.VM, 2);
    }

    @Test
    public void controlBarVms() throws Exception {
        controlBar(ServerType.VMS, 1);
    }

    @Test
    public void previewVm() throws Exception {
        open(ServerType.VM);
        expand("Building A", "Building B");
        // The row's arrow opens a preview: the model's live map then holds only CAM01, and the
        // popup is a VMPlayView.
        row("Gate").findViewById(R.id.img_right).performClick();
        await(Arrays.asList("CAM01"), () -> new ArrayList<>(model.live.values()));
        assertTrue(AppDriver.popup() instanceof VMPlayView);
        // The player opens with the view's options, and draws on its render view's surface.
        IjkMediaPlayer player = IjkMediaPlayer.latest;
        assertEquals(Map.of("opensles", 1L, "mediacodec-hevc", 1L, "packet-buffering", 0L), player.options.get(IjkMediaPlayer.OPT_CATEGORY_PLAYER));
        TextureView render = AppDriver.find(AppDriver.popup(), TextureView.class);
        // The surface callback is called by hand with a 1×1 size; the player must then hold a
        // surface.
        render.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 1, 1);
        assertNotNull(player.surface);
        // Dismissing the popup must end the session, leaving model.live empty.
        shadowOf(main.getApplication()).getLatestPopupWindow().dismiss();
        await(true, model.live::isEmpty);
        row("Back door").findViewById(R.id.img_right).performClick();
        // The Back door row refuses the preview with the device_offline toast.
        assertEquals(main.getString(R.string.device_offline), toast());
        tapPane("2", 0);
        // With pane 0 of window 2 selected, this control starts CAM04 live, and window 2 must then
        // hold an IjkVideoView.
        AppDriver.tap(ctl(R.id.iv_check_vide));
        await(Arrays.asList("CAM04"), () -> new ArrayList<>(model.live.values()));
        assertNotNull(AppDriver.find(win("2"), IjkVideoView.class));
    }

    @Test
    public void previewVms() throws Exception {
        open(ServerType.VMS);
        expand("Root", "Building A", "NVR A");
        row("Gate").findViewById(R.id.img_right).performClick();
        await(Arrays.asList("CAM01"), () -> new ArrayList<>(model.live.values()));
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // On VMS the preview is the most recently added window view, which holds a PlayView;
        // clicking it must close the session.
        View overlay = windows.get(windows.size() - 1);
        assertNotNull(AppDriver.find(overlay, PlayView.class));
        overlay.performClick();
        await(true, model.live::isEmpty);
        tapPane("2", 0);
        AppDriver.tap(ctl(R.id.iv_check_vide));
        await(Arrays.asList("CAM04"), () -> new ArrayList<>(model.live.values()));
        assertNotNull(AppDriver.find(win("2"), PlayView.class));
    }
}
