package com.cydaren.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.utils.SharePreferencesUtil;
import com.cydaren.monitor.utils.ViewClickUtil;
import com.dallefen.api.cons.ServerType;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AppDriver;
import standin.Model;
import standin.ShadowSDKWrapper;
import standin.VmServer;

/**
 * Runs the app as it starts (manifest, Application, launcher) on a landscape tablet in a Chinese
 * locale, where the login screen offers all three server types, against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-w1280dp-h800dp-land")
public abstract class AppTest {
    /** The login screen's server list in this locale. */
    protected static final List<ServerType> OFFERED = Arrays.asList(ServerType.VM, ServerType.VMS, ServerType.VMSU);
    protected VmServer vm;
    protected Model model;

    @Before
    public void startStandIns() throws Exception {
        vm = new VmServer().start();
        model = Model.get();
    }

    @After
    public void stopStandIns() {
        AppDriver.closeAll();
        // The app keeps its preferences in a singleton that outlives the test's Application.
        SharePreferencesUtil.getInstance().getSharePreferences().edit().clear().commit();
        // So does the login button's double-click guard: the next test's first login is no repeat.
        ReflectionHelpers.setStaticField(ViewClickUtil.class, "lastClickTime", 0L);
        vm.stop();
        ShadowSDKWrapper.reset();
    }

    protected static int port(ServerType type) {
        return type == ServerType.VMS ? 80 : VmServer.port();
    }

    /** Launches the app and logs in to the given server's stand-in as admin. */
    protected MainActivity login(ServerType type) throws Exception {
        Activity login = AppDriver.launch();
        MainActivity main = AppDriver.login(login, OFFERED.indexOf(type), "admin", "admin123", port(type));
        AppDriver.waitFor(() -> main.findViewById(R.id.tabs) != null);
        return main;
    }

    protected static int toasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    /** The text of the toast shown last (the app's toasts carry their own view). */
    protected static String toast() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (shown.isEmpty()) return null;
        TextView view = AppDriver.find(shown.get(shown.size() - 1).getView(), TextView.class);
        return view.getText().toString();
    }

    /** Waits until the resource list shows the one row of a search hit, and returns the list. */
    protected static RecyclerView hit(Activity main, String title) {
        RecyclerView rows = AppDriver.find(main.findViewById(R.id.viewpage_source), RecyclerView.class);
        AppDriver.waitFor(() -> rows.getChildCount() == 1
                && title.equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_source_title)).getText().toString()));
        return rows;
    }

    /** The view of the first fragment of the given class the activity holds, at any depth. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return all.get(i).requireView();
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
