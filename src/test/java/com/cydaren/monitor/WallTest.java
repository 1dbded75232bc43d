/*
 * Robolectric tests of the main screen's wall tabs and window operations, most run by each() once
 * per server type. Before each pass, each() closes all activities, resets the SDK shadow, takes
 * the model again and logs in, then waits for three tabs and two windows before handing the job
 * the type and WALL01. Helpers reach the wall page through its TVFragment, list the window
 * components and build touches (taps, drags, a pinch) with MotionEvent.obtain, dispatching them
 * straight to views. A test changes the model or drives the UI, then waits until both the model
 * and the views show the result.
 */
package com.cydaren.monitor;

import static org.junit.Assert.*;
import static com.dallefen.api.cons.ServerType.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.AppDriver.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.fragment.OperateWindowFragment;
import com.cydaren.monitor.fragment.TVFragment;
import com.cydaren.monitor.utils.ScreenConversionUtils;
import com.cydaren.monitor.utils.SharePreferencesUtil;
import com.cydaren.monitor.widget.ZoomLayout;
import com.dallefen.api.cons.ServerType;
import com.dallefen.sdk3.VMSError;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AppDriver;
import standin.Model;
import standin.ShadowSDKWrapper;

/** The walls and windows of the main screen, on the VM and VMS stand-ins. */
public class WallTest extends AppTest {
    private static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP, MOVE = MotionEvent.ACTION_MOVE;
    private MainActivity a;

    private interface Job { void run(ServerType t, Model.Wall w) throws Exception; }

    /** Logs in to each server (VM and VMS by default) on a fresh stand-in; runs the job once the first wall shows. */
    private void each(Job job, ServerType... types) throws Exception {
        // When no types are passed, each() runs VM and then VMS; fixedWall passes VM alone.
        for (ServerType t : types.length > 0 ? types : new ServerType[]{VM, VMS}) {
            AppDriver.closeAll();
            ShadowSDKWrapper.reset();
            model = Model.get();
            a = login(t);
            waitFor(() -> tabs().getTabCount() == 3 && ready(2));
            job.run(t, model.wall("WALL01"));
        }
    }

    private TabLayout tabs() { return a.findViewById(R.id.tabs); }

    private OperateWindowFragment page() {
        // Returns null until a TVFragment is attached, a case that ready() checks before using the
        // page.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof TVFragment) return ((TVFragment) f).getFragment();
        return null;
    }

    private View view(int id) { return page().getView().findViewById(id); }

    private boolean ready(int windows) { return page() != null && page().isInit() && wins().size() == windows; }

    private List<OpenWindowComponent> wins() {
        ViewGroup m = (ViewGroup) view(R.id.open_window_manager);
        List<OpenWindowComponent> l = new ArrayList<>();
        // Every child is cast, so any other view inside open_window_manager would fail the test
        // here.
        for (int i = 0; i < m.getChildCount(); i++) l.add((OpenWindowComponent) m.getChildAt(i));
        return l;
    }

    /** Names of the cameras the windows on screen show. */
    private List<String> cams() {
        // Panes whose name is null or empty are left out, so a wall with nothing playing yields an
        // empty list, as stopAllVideo expects.
        return wins().stream().flatMap(c -> c.getCamUnitInfo().stream()).map(i -> i.name).filter(n -> n != null && !n.isEmpty()).toList();
    }

    private static List<String> texts() {
        // Covers every toast shown since the application started, oldest first; wallsAsTabs slices
        // it from a count taken before the action so it sees only new toasts.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().map(x -> text(x.getView())).toList();
    }

    private static String text(View v) { return find(v, TextView.class).getText().toString(); }

    private void nav(int id) { tap(a.findViewById(id)); settle(100); }

    private void ctl(int id) { tap(view(id)); settle(100); }

    /**
     * Clicks a view in the newest dialog, so a second call reaches a different dialog only if the
     * first click opened one.
     */
    private static void press(int id) { ShadowDialog.getLatestDialog().findViewById(id).performClick(); }

    private static int[] pos(Model.Window v) { return new int[]{v.x1, v.y1, v.x2, v.y2}; }

    private void select(OpenWindowComponent c) {
        // The tap goes through the window manager view at the window's centre, not to the
        // component itself.
        gesture(view(R.id.open_window_manager), c.getRect().centerX(), c.getRect().centerY(), DOWN, UP);
        settle(400);
    }

    /** One finger's events at (x, y), 60 ms apart. */
    private static void gesture(View v, float x, float y, int... actions) {
        long t = SystemClock.uptimeMillis();
        // Event k has event time t + 60k and keeps down time t; for DOWN, UP, DOWN, UP the second
        // tap ends 180 ms after the first down.
        for (int k = 0; k < actions.length; k++) send(v, MotionEvent.obtain(t, t + 60 * k, actions[k], x, y, 0));
    }

    private static void send(View v, MotionEvent e) {
        v.dispatchTouchEvent(e);
        // Each event is taken from MotionEvent.obtain and recycled as soon as dispatchTouchEvent
        // returns.
        e.recycle();
    }

    private static void drag(View v, float x0, float y0, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k <= 11; k++) {
            // There are twelve events 20 ms apart: DOWN at the start point, MOVEs for k = 1 to 10
            // each adding a tenth of (dx, dy), and UP at k = 11 at the end point, because f stops
            // at 1.
            float f = Math.min(k, 10) / 10f;
            send(v, MotionEvent.obtain(t, t + 20 * k, k == 0 ? DOWN : k == 11 ? UP : MOVE, x0 + dx * f, y0 + dy * f, 0));
        }
        settle(100);
    }

    /** Two fingers moving apart from (x, y) to d on each side. */
    private static void pinch(View v, float x, float y, float d) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        pp[1].id = 1;
        // 1 << 8 puts pointer index 1 into the action's index bits, so the second finger goes down
        // and up while the first stays down.
        int[] acts = {DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MOVE, MOVE, MOVE, MotionEvent.ACTION_POINTER_UP | 1 << 8, UP};
        for (int k = 0; k < acts.length; k++) {
            // s is half the gap between fingers. For k = 0 and 1, min(k - 1, 3) is -1 and 0, so
            // the floor of 10 applies; with d = 350, s is then about 117, 233 and 350 from k = 4
            // on.
            float s = Math.max(10, d * Math.min(k - 1, 3) / 3);
            pc[0].x = x - s;
            pc[1].x = x + s;
            pc[0].y = pc[1].y = y;
            // Only k = 0 (DOWN) and k = 6 (final UP) carry one pointer; the rest carry both.
            send(v, MotionEvent.obtain(t, t + 20 * k, acts[k], k % 6 == 0 ? 1 : 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void wallsAsTabs() throws Exception {
        each((t, w) -> {
            assertTrue(cams().containsAll(List.of("Gate", "Lobby PTZ", "Parking")));
            model.wall("WALL02").name = "Side wall of the north building";
            tap(a.findViewById(R.id.img_refresh));
            // The expected label is the name's first 12 characters followed by "...".
            waitFor(() -> text(tabs().getTabAt(1).getCustomView()).equals("Side wall of ..."));
            // The split in the model shows up only after ll_refresh reloads the wall, as four pan
            // windows on the second component.
            Model.split(model.win(w, 2), 400);
            nav(R.id.ll_refresh);
            waitFor(() -> wins().get(1).getPanWindow().size() == 4);
            tabs().getTabAt(1).select();
            waitFor(() -> ready(1) && cams().equals(List.of("Control room")));
            assertEquals("Left", text(view(R.id.view_layout)));
            model.wall("WALL03").roaming = true;
            tabs().getTabAt(2).select();
            // WALL03 is roaming. On VMS its page shows channel_offline with no windows and no
            // tv_poll, and opening a window toasts the SDK's DEC_OFF message; on VM it toasts
            // device_offline. On both servers the model's wall stays empty.
            String msg = t == VMS ? VMSError.parseCode(ShadowSDKWrapper.DEC_OFF) : a.getString(R.string.device_offline);
            if (t == VMS) waitFor(() -> ready(0) && text(view(R.id.view_layout)).equals(a.getString(R.string.channel_offline)));
            if (t == VMS) assertFalse(a.findViewById(R.id.tv_poll).isShown());
            int n = toasts();
            nav(R.id.ll_single_window);
            waitFor(() -> texts().subList(n, toasts()).contains(msg));
            assertTrue(model.wall("WALL03").windows.isEmpty());
        });
    }

    @Test
    public void openWindows() throws Exception {
        each((t, w) -> {
            nav(R.id.ll_single_window);
            waitFor(() -> w.windows.size() == 3 && wins().size() == 3);
            // WALL01 spans 0 to 20160 on each axis, so this third window fills x 0 to 10080 and y
            // 10080 to 20160.
            assertArrayEquals(new int[]{0, 10080, 10080, 20160}, pos(w.windows.get(2)));
            nav(R.id.ll_batch_window);
            RecyclerView grid = (RecyclerView) popup();
            tapRow(grid, 3);
            press(R.id.tv_confirm);
            waitFor(() -> w.windows.size() == 4 && ready(4));
            assertArrayEquals(new int[]{10080, 10080, 20160, 20160}, pos(w.windows.get(3)));
            nav(R.id.ll_batch_window);
            // Row 0 takes typed rows and columns. 5 × 4 = 20 windows draws the max_windows toast
            // and leaves the dialog open, so 1 × 3 is typed into the same fields.
            tapRow(grid, 0);
            Dialog d = ShadowDialog.getLatestDialog();
            type(d.findViewById(R.id.et_row), "5");
            type(d.findViewById(R.id.et_col), "4");
            press(R.id.tv_confirm);
            assertEquals(a.getString(R.string.max_windows), toast());
            type(d.findViewById(R.id.et_row), "1");
            type(d.findViewById(R.id.et_col), "3");
            press(R.id.tv_confirm);
            press(R.id.tv_confirm);
            waitFor(() -> w.windows.size() == 3 && ready(3));
            // A 1 × 3 layout cuts 20160 into columns of 6720, so the middle window spans x 6720 to
            // 13440 at full height.
            assertArrayEquals(new int[]{6720, 0, 13440, 20160}, pos(w.windows.get(1)));
        });
    }

    /** A fixed VM wall opens one window per screen without the layout grid, up to its maximum. */
    @Test
    public void fixedWall() throws Exception {
        each((t, w) -> {
            Model.Wall s = model.wall("WALL02");
            tabs().getTabAt(1).select();
            waitFor(() -> ready(1));
            nav(R.id.ll_single_window);
            waitFor(() -> s.windows.size() == 2 && ready(2));
            Model.Window opened = s.windows.get(1);
            nav(R.id.ll_single_window);
            assertEquals(a.getString(R.string.max_windows), toast());
            nav(R.id.ll_batch_window);
            press(R.id.tv_confirm);
            // Confirming the batch dialog as it opens replaces WALL02's second window with a new
            // one in the right half, keeping the count at two.
            waitFor(() -> s.windows.size() == 2 && !s.windows.contains(opened) && ready(2));
            assertArrayEquals(new int[]{10080, 0, 20160, 10080}, pos(s.windows.get(1)));
        }, VM);
    }

    @Test
    public void moveMaximiseResizeAndLayer() throws Exception {
        each((t, w) -> {
            OpenWindowComponent c = wins().get(1);
            View m = view(R.id.open_window_manager);
            Model.Window v = model.win(w, 2);
            select(c);
            // Dragging the selected window by (-100, 50) px moves it left and down in wall units
            // while its width stays 10080.
            drag(m, c.getRect().centerX(), c.getRect().centerY(), -100, 50);
            waitFor(() -> v.x1 < 10080 && v.y1 > 0 && v.x2 - v.x1 == 10080);
            int[] moved = pos(v);
            RectF r = new RectF(c.getRect());
            // r is the rect after the move. A double tap there maximises the window to the whole
            // wall and the view's width; a second double tap restores both the moved model
            // position and r.
            gesture(m, r.centerX(), r.centerY(), DOWN, UP, DOWN, UP);
            waitFor(() -> Arrays.equals(pos(v), new int[]{0, 0, 20160, 20160}) && c.getRect().width() == m.getWidth());
            gesture(m, r.centerX(), r.centerY(), DOWN, UP, DOWN, UP);
            waitFor(() -> Arrays.equals(pos(v), moved) && c.getRect().equals(r));
            m.draw(new Canvas(Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888)));
            // A drag starting 8 px inside the bottom-right corner resizes the window, growing both
            // sides past 10080.
            drag(m, r.right - 8, r.bottom - 8, 50, 50);
            waitFor(() -> v.x2 - v.x1 > 10080 && v.y2 - v.y1 > 10080);
            // iv_root_end puts window 2 below window 1 and moves its component to child 0;
            // iv_roof_placement reverses both, so child order follows level.
            ctl(R.id.iv_root_end);
            waitFor(() -> v.level < model.win(w, 1).level);
            assertSame(c, wins().get(0));
            ctl(R.id.iv_roof_placement);
            waitFor(() -> v.level > model.win(w, 1).level);
            assertSame(c, wins().get(1));
        });
    }

    @Test
    public void splitWindow() throws Exception {
        each((t, w) -> {
            OpenWindowComponent c = wins().get(1);
            select(c);
            ctl(R.id.iv_pane);
            tapRow((RecyclerView) popup(), 1);
            waitFor(() -> model.win(w, 2).panes.size() == 4);
            assertEquals(4, c.getPanWindow().size());
        });
    }

    @Test
    public void mergeWindows() throws Exception {
        // Edges a float fraction off the screen boundaries, on either side, snap to them.
        RectF r = new RectF(472.0001f, 0, 943.9999f, 265);
        // The scale is 20160 / 944, so 472 maps exactly to 10080 and 944 to 20160; 472.0001 and
        // 943.9999 land just past and just short of those values, yet the result must be exact.
        ScreenConversionUtils.convertRemoteRectF(r, new ScreenConversionUtils.ScreenSize(944, 265), new ScreenConversionUtils.ScreenSize(20160, 10080));
        assertEquals(new RectF(10080, 0, 20160, 10080), r);
        each((t, w) -> {
            Model.Wall s = model.wall("WALL02");
            // A right-half window (x 10080 to 20160, y 0 to 10080) is added to the model before
            // the tab is shown, so the page loads two windows.
            Model.Window n = model.open(s, null);
            n.x1 = 10080;
            n.x2 = 20160;
            n.y2 = 10080;
            tabs().getTabAt(1).select();
            waitFor(() -> ready(2));
            select(wins().get(0));
            ctl(R.id.iv_window_splicing);
            // After the splice button, the window that is not yet selected is tapped.
            select(wins().get(wins().get(0).isSelect() ? 1 : 0));
            View bar = view(R.id.open_window_merge_view);
            tap(bar.findViewById(R.id.ll_merge));
            tap(bar.findViewById(R.id.ll_save_merge));
            waitFor(() -> s.windows.size() == 1 && s.windows.get(0).x2 - s.windows.get(0).x1 == 20160 && ready(1));
            assertArrayEquals(new int[]{0, 0, 20160, 10080}, pos(s.windows.get(0)));
        });
    }

    @Test
    public void closeWindows() throws Exception {
        each((t, w) -> {
            select(wins().get(1));
            ctl(R.id.iv_close);
            press(R.id.tv_confirm);
            waitFor(() -> w.windows.size() == 1 && wins().size() == 1);
            assertEquals(1, w.windows.get(0).id);
            nav(R.id.ll_window_close);
            press(R.id.tv_confirm);
            waitFor(() -> w.windows.isEmpty() && wins().isEmpty());
        });
    }

    @Test
    public void stopAllVideo() throws Exception {
        each((t, w) -> {
            nav(R.id.ll_close_all);
            press(R.id.tv_confirm);
            // ll_close_all sets every pane's camera to Model.NONE but keeps both windows, as the
            // size check below confirms.
            waitFor(() -> w.windows.stream().allMatch(v -> v.panes.stream().allMatch(p -> p.cam.equals(Model.NONE))) && cams().isEmpty());
            assertEquals(2, w.windows.size());
        });
    }

    @Test
    public void screensPower() throws Exception {
        each((t, w) -> {
            nav(R.id.ll_power);
            press(R.id.btn_off);
            waitFor(() -> w.power == 0 && a.getString(R.string.power_toast, a.getString(R.string.window_off)).equals(toast()));
            nav(R.id.ll_power);
            press(R.id.btn_on);
            waitFor(() -> w.power == 1);
        });
    }

    @Test
    public void zoomAndPan() throws Exception {
        each((t, w) -> {
            // Clearing GuestDialog makes the first ll_zoom show the guide dialog. With
            // checkbox_save ticked before confirming, the third ll_zoom opens no new dialog, so
            // the latest dialog is still guest.
            SharePreferencesUtil.getInstance().setBoolean("GuestDialog", false);
            nav(R.id.ll_zoom);
            Dialog guest = ShadowDialog.getLatestDialog();
            assertTrue(guest.isShowing());
            ((CheckBox) guest.findViewById(R.id.checkbox_save)).setChecked(true);
            press(R.id.tv_confirm);
            ZoomLayout z = (ZoomLayout) view(R.id.zoom);
            // In zoom mode the window manager is disabled. A pinch at (400, 200) spreading 350 px
            // each side zooms past 1, and a drag of (-100, -50) scrolls right.
            assertFalse(view(R.id.open_window_manager).isEnabled());
            pinch(z, 400, 200, 350);
            drag(z, 400, 200, -100, -50);
            assertTrue(z.getCurrentZoom() > 1 && z.getScrollX() > 0);
            nav(R.id.ll_zoom);
            assertTrue(view(R.id.open_window_manager).isEnabled());
            nav(R.id.ll_zoom);
            assertSame(guest, ShadowDialog.getLatestDialog());
        });
    }

    @Test
    public void systemInfoAndLogout() throws Exception {
        each((t, w) -> {
            tap(a.findViewById(R.id.img_about));
            View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            StringBuilder b = new StringBuilder();
            for (int id : new int[]{R.id.tv_server_id, R.id.tv_server_port, R.id.tv_user_name, R.id.tv_version})
                b.append(((TextView) d.findViewById(id)).getText()).append(' ');
            // Each field is followed by one space, hence the trailing space; the port depends on
            // the server type.
            assertEquals("127.0.0.1 " + port(t) + " admin 1.10.5 ", b.toString());
            press(R.id.btn_logout);
            waitFor(a::isFinishing);
            assertTrue(AppDriver.next(a) instanceof LoginActivity);
            assertTrue(t == VMS ? ShadowSDKWrapper.userId == 0 : vm.tokens.isEmpty());
            // On VM the alarm/close call must come before logout in vm.calls, and model.alarm must
            // be null afterwards.
            if (t == VM) assertTrue(model.alarm == null && vm.calls.indexOf("alarm/close") < vm.calls.indexOf("logout"));
        });
        // A session already gone on the server (401) still ends on the login screen.
        a = login(VM);
        waitFor(() -> tabs().getTabCount() == 3 && ready(2));
        tap(a.findViewById(R.id.img_about));
        // The about dialog is already open when the tokens are cleared, so only the logout request
        // meets the ended session.
        vm.tokens.clear();
        press(R.id.btn_logout);
        waitFor(a::isFinishing);
        assertTrue(AppDriver.next(a) instanceof LoginActivity);
    }

    /** A VMS wall with no screen bound takes its pane layouts from the decoder's ability alone. */
    @Test
    public void vmsWallWithoutScreens() throws Exception {
        model.wall("WALL02").screens.clear();
        a = login(VMS);
        waitFor(() -> tabs().getTabCount() == 3);
        tabs().getTabAt(1).select();
        waitFor(() -> ready(1));
        assertEquals("100,400", page().getAbilityBean().supportPaneTypes);
    }
}
