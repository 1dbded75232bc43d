/*
 * Opens the PTZ control panel in two ways and then runs one shared series of gestures through
 * drive(). On a VM server the camera is found by searching the resource list, and on a VMS server
 * it is the camera of a selected wall pane. drive() presses the rocker, moves the speed bar and
 * taps zoom in. It then requires model.ptz to hold exactly six entries in order, all for CAM02, so
 * both ways must reach the same camera.
 */
package com.cydaren.monitor;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.api.cons.ServerType;

import org.junit.Test;

import java.util.Arrays;

import standin.AppDriver;

public class PtzTest extends AppTest {
    /** The panel for the list's PTZ camera (VM): rocker straight down, then left, release; zoom in; speed bar. */
    @Test
    public void panelFromList() throws Exception {
        MainActivity main = login(ServerType.VM);
        AppDriver.type((EditText) main.findViewById(R.id.et_search), "Lobby");
        main.findViewById(R.id.btn_search_img).performClick();
        // The search for "Lobby" must leave a list holding the "Lobby PTZ" row.
        RecyclerView rows = hit(main, "Lobby PTZ");
        AppDriver.tapRow(rows, 0);
        // The PTZ icon only shows once the row has been tapped.
        AppDriver.waitFor(() -> rows.getChildAt(0).findViewById(R.id.img_ptz).isShown());
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.img_ptz));
        drive(main);
    }

    /** The panel for the selected pane's camera (VMS): pane 2 of window 1 holds CAM02. */
    @Test
    public void panelFromPane() throws Exception {
        MainActivity main = login(ServerType.VMS);
        ViewGroup wall = main.findViewById(R.id.open_window_manager);
        AppDriver.waitFor(() -> wall.getChildCount() == 2);
        // Two single taps on the wall at x 100 and x 350, the second landing on the pane that
        // holds CAM02.
        AppDriver.touch(wall, 100, 60, ACTION_DOWN, ACTION_UP);
        AppDriver.settle(400);
        AppDriver.touch(wall, 350, 60, ACTION_DOWN, ACTION_UP);
        AppDriver.settle(400);
        AppDriver.tap(main.findViewById(R.id.iv_live_ptz));
        drive(main);
    }

    private void drive(MainActivity main) {
        View panel = main.findViewById(R.id.fm_yk);
        AppDriver.waitFor(panel::isShown);
        View rocker = main.findViewById(R.id.rocker_view);
        // c is half the rocker's width, so (c, c) is its centre; y = 1.9c presses near the bottom
        // edge, and x = 0.1c moves near the left edge before release.
        float c = rocker.getWidth() / 2f;
        AppDriver.touch(rocker, c, c * 1.9f, ACTION_DOWN);
        AppDriver.touch(rocker, c * 0.1f, c, ACTION_MOVE, ACTION_UP);
        View seek = main.findViewById(R.id.seek_bar);
        // A touch at the bar's full width sets its far right value, which the label must show as
        // "9".
        AppDriver.touch(seek, seek.getWidth(), 5, ACTION_DOWN, ACTION_UP);
        assertEquals("9", text(main, R.id.tv_seek_value));
        AppDriver.tap(main.findViewById(R.id.iv_zoom_add));
        // Waits for at least six entries, and the assertEquals then requires exactly these six in
        // this order. The first three carry 3, and the last three carry 9, the value the speed bar
        // was set to before the zoom tap.
        AppDriver.waitFor(() -> model.ptz.size() >= 6);
        assertEquals(Arrays.asList("CAM02 1028 3", "CAM02 1284 3", "CAM02 2305 3",
                "CAM02 770 9", "CAM02 2305 9", "CAM02 769 9"), model.ptz);
    }
}
