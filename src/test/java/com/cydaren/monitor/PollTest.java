/*
 * Drives the poll page and the navigation bar's poll control after a VM login, checking both what
 * is shown and the statuses held in the model's WALL01 polls. rows() turns the laid-out list into
 * one string, so each step can wait for an exact layout, and status() turns the poll statuses into
 * a list string that is compared after each click. The last two tests empty the polls or the
 * scenes before login and only check that the page's refresh spinner stops.
 */
package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.monitor.fragment.PollFragment;
import com.dallefen.api.cons.ServerType;

import org.junit.Test;

import standin.AppDriver;

/** Polls on VM: the list grouped by scene, and pausing the running one from the navigation bar. */
public class PollTest extends AppTest {
    /**
     * Set by listStartAndStop before rows() reads it.
     */
    RecyclerView rv;

    /** Row titles, "*" after a running group or item. */
    String rows() {
        StringBuilder b = new StringBuilder();
        // Reads only the children currently laid out, not the adapter's full item count.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            // The tag icon is told apart by the resource it was created from, read through
            // Robolectric's drawable shadow; either of the two mipmaps marks the row as running.
            int tag = shadowOf(((ImageView) r.findViewById(R.id.img_tag)).getDrawable()).getCreatedFromResId();
            b.append(((TextView) r.findViewById(R.id.tv_source_title)).getText())
                    .append(tag == R.mipmap.round_tour_reaources1 || tag == R.mipmap.round_round_start ? "* " : " ");
        }
        // trim drops the trailing space, so a plain "Day" row followed by a running "Night" row
        // gives "Day Night*".
        return b.toString().trim();
    }

    String status() {
        // Statuses follow the order of the model's polls list, e.g. "[1, 1]" when both polls hold
        // status 1.
        return model.wall("WALL01").polls.stream().map(l -> l.status + "").toList().toString();
    }

    @Test
    public void listStartAndStop() throws Exception {
        rv = page(login(ServerType.VM), PollFragment.class).findViewById(R.id.rv);
        AppDriver.waitFor(() -> rows().equals("Day Night*"));
        // Tapping row 0 opens the "Day" group, so its item "Gate tour" appears between the two
        // groups.
        AppDriver.tapRow(rv, 0);
        AppDriver.waitFor(() -> rows().equals("Day Gate tour Night*"));
        // Row 1 is now "Gate tour"; after its arrow is clicked, the expected list no longer shows
        // the item, and both groups are marked running.
        rv.getChildAt(1).findViewById(R.id.img_right).performClick();
        AppDriver.waitFor(() -> rows().equals("Day* Night*"));
        assertEquals("[1, 1]", status());
        AppDriver.tapRow(rv, 1);
        AppDriver.waitFor(() -> rows().equals("Day* Night* Night tour*"));
        // Row 2 is "Night tour"; clicking its arrow again leaves only Day running and sets the
        // second poll to 0.
        rv.getChildAt(2).findViewById(R.id.img_right).performClick();
        AppDriver.waitFor(() -> rows().equals("Day* Night"));
        assertEquals("[1, 0]", status());
    }

    @Test
    public void pauseAndResumeFromNavigation() throws Exception {
        MainActivity main = login(ServerType.VM);
        // The label reads stop_polling once the page has loaded a running poll.
        AppDriver.waitFor(() -> text(main, R.id.tv_poll).equals(main.getString(R.string.stop_polling)));
        main.findViewById(R.id.ll_poll).performClick();
        AppDriver.waitFor(() -> text(main, R.id.tv_poll).equals(main.getString(R.string.restart_polling)));
        // Pausing gives the first poll 0 and the second 2; resuming sets the second back to 1.
        assertEquals("[0, 2]", status());
        main.findViewById(R.id.ll_poll).performClick();
        AppDriver.waitFor(() -> text(main, R.id.tv_poll).equals(main.getString(R.string.stop_polling)));
        assertEquals("[0, 1]", status());
        // Stopped elsewhere: the refreshed wall offers no poll.
        model.wall("WALL01").polls.forEach(l -> l.status = 0);
        // Refreshing re-reads the wall, and with every status at 0 the poll label is no longer
        // shown.
        main.findViewById(R.id.ll_refresh).performClick();
        AppDriver.waitFor(() -> !main.findViewById(R.id.tv_poll).isShown());
    }

    /**
     * Used by the two tests below. Opens the poll page and waits for its SwipeRefreshLayout to
     * stop refreshing; waitFor throws AssertionError if it never does.
     */
    void spinnerStops() throws Exception {
        SwipeRefreshLayout spinner = page(login(ServerType.VM), PollFragment.class).findViewById(R.id.mSwipeRefreshLayout);
        AppDriver.waitFor(() -> !spinner.isRefreshing());
    }

    @Test
    public void noPollsEndsTheSpinner() throws Exception {
        // Cleared before login, so the page loads with no polls at all.
        model.wall("WALL01").polls.clear();
        spinnerStops();
    }

    @Test
    public void noScenesEndsTheSpinner() throws Exception {
        model.wall("WALL01").scenes.clear();
        spinnerStops();
    }
}
