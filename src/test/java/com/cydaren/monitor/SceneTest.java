/*
 * Drives the scene page on VM and VMS against the model's first wall, WALL01. open() logs in,
 * opens the page and waits for two rows. press() selects an optional row, clicks a button found on
 * the page or else in the activity, and returns the confirm dialog it opens, which type() and
 * confirm() then fill in and accept. Each test then waits for the list text from rows() and checks
 * the wall's running scene id, its scene names and windows in the model.
 */
package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.fragment.SceneListFragment;
import com.cydaren.monitor.utils.DataManager;
import com.dallefen.api.cons.ServerType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.AppDriver;
import standin.Model;

/** Scenes of the first wall on VM and VMS: the list, starting, saving, renaming and deleting. */
public class SceneTest extends AppTest {
    MainActivity main;
    View page;
    RecyclerView rv;
    Model.Wall w;

    void open(ServerType type) throws Exception {
        // Read before login, so tests can change the wall before the app loads it.
        w = model.wall("WALL01");
        main = login(type);
        page = page(main, SceneListFragment.class);
        rv = page.findViewById(R.id.rv);
        AppDriver.waitFor(() -> rv.getChildCount() == 2);
    }

    /** Row titles, "*" after the running scene. */
    String rows() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            // The running scene is the row whose icon was created from scene_play.
            boolean on = shadowOf(((ImageView) r.findViewById(R.id.img_scene)).getDrawable()).getCreatedFromResId() == R.mipmap.scene_play;
            b.append(((TextView) r.findViewById(R.id.tv_scene_title)).getText()).append(on ? "* " : " ");
        }
        return b.toString().trim();
    }

    Model.Scene scene(int id) {
        return model.scene(w, id);
    }

    /** The dialog with a confirm button shown last, once it is up. */
    static Dialog shown() {
        Dialog[] d = new Dialog[1];
        // Filters the shown dialogs to those still showing with a confirm button, and reduce keeps
        // the last; waitFor repeats until one exists.
        AppDriver.waitFor(() -> (d[0] = ShadowDialog.getShownDialogs().stream()
                .filter(x -> x.isShowing() && x.findViewById(R.id.tv_confirm) != null).reduce((a, b) -> b).orElse(null)) != null);
        return d[0];
    }

    /** Presses a list or navigation button, after selecting row i when i >= 0; returns the dialog it opens. */
    Dialog press(int i, int button) {
        if (i >= 0) AppDriver.tapRow(rv, i);
        // Looks on the page first, then in the activity, where navigation buttons such as
        // ll_save_scene live.
        View v = page.findViewById(button);
        (v != null ? v : main.findViewById(button)).performClick();
        return shown();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static Dialog type(Dialog d, String name) {
        AppDriver.type(d.findViewById(R.id.et_name), name);
        return d;
    }

    static void confirm(Dialog d) {
        d.findViewById(R.id.tv_confirm).performClick();
    }

    /** Saves the wall's layout over the running scene from the navigation bar. */
    void saveOver() {
        // With scene 1's windows cleared, the wait below can only pass once the save writes the
        // wall's two windows back.
        scene(1).windows.clear();
        Dialog d = press(-1, R.id.ll_save_scene);
        // The save label names the running scene, "Day".
        assertEquals(main.getString(R.string.save) + "(Day)", text(d, R.id.rb_save));
        confirm(d);
        AppDriver.waitFor(() -> scene(1).windows.size() == 2);
    }

    @Test
    public void startAndStop() throws Exception {
        open(ServerType.VMS);
        assertEquals("Day* Night", rows());
        rv.getChildAt(1).findViewById(R.id.btn_start_scene).performClick();
        AppDriver.waitFor(() -> rows().equals("Day Night*"));
        // w.scene holds the running scene's id: 2 after Night starts, and 0 once a second press
        // stops it, in DataManager as well.
        assertEquals(2, w.scene);
        AppDriver.settle(600);
        rv.getChildAt(1).findViewById(R.id.btn_start_scene).performClick();
        AppDriver.waitFor(() -> w.scene == 0 && rows().equals("Day Night"));
        assertEquals(0, DataManager.getInstance().currentSceneId);
    }

    @Test
    public void saveVM() throws Exception {
        open(ServerType.VM);
        assertEquals("Day* Night", rows());
        saveOver();
        // Save as new: pick a slot, name it; it then starts.
        Dialog d = press(-1, R.id.ll_scene_add);
        // The current popup is kept so that the wait below can see the scene picker replace it.
        View login = AppDriver.popup();
        d.findViewById(R.id.tv_select_scenes).performClick();
        AppDriver.waitFor(() -> AppDriver.popup() != login);
        // Slot row 1 fills the name with that slot's scene, "Night"; typing "Evening" replaces it,
        // and the saved scene then starts.
        AppDriver.tapRow((RecyclerView) AppDriver.popup(), 1);
        assertEquals("Night", text(d, R.id.et_name));
        confirm(type(d, "Evening"));
        AppDriver.waitFor(() -> rows().equals("Day Evening*"));
        assertEquals(2, w.scene);
        assertEquals("Evening", scene(2).name);
    }

    @Test
    public void saveVMS() throws Exception {
        open(ServerType.VMS);
        saveOver();
        confirm(type(press(-1, R.id.ll_scene_add), "Evening"));
        // On VMS the new scene gets id 5 in the model.
        AppDriver.waitFor(() -> w.scene == 5);
        assertEquals("Evening", scene(5).name);
        // An existing name asks before replacing that scene.
        confirm(type(press(-1, R.id.ll_scene_add), "Night"));
        Dialog d = shown();
        assertEquals(String.format(main.getString(R.string.replace_scene_hit), "Night"), text(d, R.id.tv_msg));
        confirm(d);
        // Confirming overwrites Night (id 2) and starts it, leaving three scenes.
        AppDriver.waitFor(() -> w.scene == 2);
        assertEquals(3, w.scenes.size());
        assertEquals(2, scene(2).windows.size());
    }

    @Test
    public void renameWithNameFilterVM() throws Exception {
        open(ServerType.VM);
        // On VM the delete button is not offered.
        assertEquals(View.GONE, page.findViewById(R.id.ll_scene_delete).getVisibility());
        Dialog d = press(1, R.id.ll_scene_edit);
        assertEquals("Night", text(d, R.id.et_name));
        String name = text(type(d, "Eve#ning" + "x".repeat(60)), R.id.et_name);
        // "Eve#ning" plus 60 x's comes out as "Evening" plus 53 x's: the # is dropped and the text
        // is capped at 60 characters (7 + 53).
        assertEquals("Evening" + "x".repeat(53), name);
        confirm(d);
        AppDriver.waitFor(() -> rows().equals("Day* " + name));
        assertEquals(name, scene(2).name);
    }

    @Test
    public void renameAndDeleteVMS() throws Exception {
        open(ServerType.VMS);
        confirm(type(press(1, R.id.ll_scene_edit), "Day"));
        // A name that is already taken, "Day", gives the scenes_name_exist toast.
        assertEquals(main.getString(R.string.scenes_name_exist), toast());
        Dialog d = type(press(1, R.id.ll_scene_edit), "夜景#夜景夜景夜景");
        // On VMS the "#" is kept, and the nine typed characters are cut to seven.
        assertEquals("夜景#夜景夜景", text(d, R.id.et_name));
        confirm(d);
        AppDriver.waitFor(() -> rows().equals("Day* 夜景#夜景夜景"));
        assertEquals("夜景#夜景夜景", scene(2).name);
        d = press(1, R.id.ll_scene_delete);
        // Deleting asks with close_scene_hit; confirming leaves only Day, still running.
        assertEquals(main.getString(R.string.close_scene_hit), text(d, R.id.tv_msg));
        confirm(d);
        AppDriver.waitFor(() -> rows().equals("Day*"));
        assertEquals(1, w.scenes.size());
    }
}
