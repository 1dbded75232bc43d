package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.utils.SharePreferencesUtil;
import com.dallefen.api.VMApi;
import com.dallefen.api.cons.ServerType;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.AppDriver;
import standin.ShadowSDKWrapper;

public class LoginTest extends AppTest {
    /**
     * Waits for at least one tab to appear, since tabs are added after login, and then counts
     * them; tests compare this count with the model's walls.
     */
    private static int walls(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppDriver.waitFor(() -> tabs.getTabCount() > 0);
        return tabs.getTabCount();
    }

    /**
     * Opens the server-type popup and waits until rows are bound. It returns the adapter's item
     * count, not the visible rows.
     */
    private static int offered(Activity login) {
        login.findViewById(R.id.tvServerType).performClick();
        RecyclerView list = (RecyclerView) AppDriver.popup();
        AppDriver.waitFor(() -> list.getChildCount() > 0);
        return list.getAdapter().getItemCount();
    }

    private static void submit(Activity login, String ip, String port, String user, String password) throws Exception {
        AppDriver.type(login.findViewById(R.id.et_ipaddress), ip);
        AppDriver.type(login.findViewById(R.id.et_port), port);
        AppDriver.type(login.findViewById(R.id.et_user_name), user);
        AppDriver.type(login.findViewById(R.id.et_password), password);
        // The toast count is taken before the click, so the wait below ends only on a toast raised
        // by this click, and toast() then reads its message.
        int shown = toasts();
        AppDriver.click(login.findViewById(R.id.btn_login));
        AppDriver.waitFor(() -> toasts() > shown);
    }

    @Test
    public void vmIsOfferedOnlyInChinese() throws Exception {
        assertEquals(3, offered(AppDriver.launch()));
        // Switching qualifiers to English makes the next launch build its list from English
        // resources, where one fewer server type is offered.
        RuntimeEnvironment.setQualifiers("en");
        assertEquals(2, offered(AppDriver.launch()));
    }

    @Test
    public void vmLoginSignsTheAccessCodeAndSendsTheToken() throws Exception {
        MainActivity main = login(ServerType.VM);
        assertEquals(model.walls.size(), walls(main));
        // The probe, the access code and the signed login; the stand-in refuses a wrong signature
        // and any later call without the token it handed out.
        assertEquals("hadesadapter/user/keepalive", vm.calls.get(0));
        // Two login/v2 calls: the first fetches the access code and the second carries the signed
        // login.
        assertEquals(2, vm.calls.stream().filter("login/v2"::equals).count());
        assertTrue(vm.tokens.containsKey(VMApi.ACCESS_TOKEN));
        assertTrue(vm.calls.contains("hadesadapter/user/query/logininfo"));
        assertTrue(vm.calls.contains("xware/query/tvwall/list"));
        // Save password unticked: the history keeps the server but not the password.
        String history = SharePreferencesUtil.getInstance().getLoginList(ServerType.VM.getType());
        assertTrue(history, history.contains("127.0.0.1") && !history.contains("admin123"));
    }

    @Test
    public void vmsuLoginFallsBackToV1OnOldServers() throws Exception {
        vm.v1Only = true;
        assertEquals(model.walls.size(), walls(login(ServerType.VMSU)));
        assertTrue(vm.calls.contains("login"));
    }

    @Test
    public void vmsLoginGoesThroughTheSdk() throws Exception {
        assertEquals(model.walls.size(), walls(login(ServerType.VMS)));
        assertNotEquals(0, ShadowSDKWrapper.userId);
        assertTrue(vm.calls.isEmpty());
    }

    @Test
    public void formIsCheckedBeforeAnyCall() throws Exception {
        Activity login = AppDriver.launch();
        // Each submit breaks one field, and the fields are checked in order: an empty IP, then an
        // octet of 300 outside 0..255, then port 70000 above 65535.
        submit(login, "", "8088", "admin", "admin123");
        assertEquals(login.getString(R.string.empty_check), toast());
        submit(login, "300.1.1.1", "8088", "admin", "admin123");
        assertEquals(login.getString(R.string.enter_correct_ip), toast());
        submit(login, "127.0.0.1", "70000", "admin", "admin123");
        assertEquals(login.getString(R.string.enter_correct_port), toast());
        assertTrue(vm.calls.isEmpty());
    }

    @Test
    public void wrongPasswordsCountDownThenLockTheServerForFiveMinutes() throws Exception {
        Activity login = AppDriver.launch();
        // VMS answers a wrong password with its SDK code, VM with ErrCode 50004; both count.
        login.findViewById(R.id.tvServerType).performClick();
        // The first wrong password goes to VMS on port 80 and leaves 4 tries. The count is kept
        // per IP, so VM on the same IP carries it on.
        AppDriver.tapRow((RecyclerView) AppDriver.popup(), OFFERED.indexOf(ServerType.VMS));
        submit(login, "127.0.0.1", "80", "admin", "wrong");
        assertEquals(login.getString(R.string.login_username_password_error, 4), toast());
        login.findViewById(R.id.tvServerType).performClick();
        AppDriver.tapRow((RecyclerView) AppDriver.popup(), OFFERED.indexOf(ServerType.VM));
        for (int round = 0; round < 2; round++) {
            // Round 0 starts at 3 because the VMS attempt already used one of five tries: it shows
            // 3, 2, 1, and the fifth wrong try locks. Round 1 starts afresh at 4, 3, 2, 1, and
            // then locks again.
            for (int left = 3 + round; left > 0; left--) {
                submit(login, "127.0.0.1", "" + port(ServerType.VM), "admin", "wrong");
                assertEquals(login.getString(R.string.login_username_password_error, left), toast());
            }
            submit(login, "127.0.0.1", "" + port(ServerType.VM), "admin", "wrong");
            assertEquals(login.getString(R.string.login_user_lock_one), toast());
            // Once a lock has run out unused, the count starts afresh.
            if (round == 0) SharePreferencesUtil.getInstance().setLockTime("userLockTime127.0.0.1", System.currentTimeMillis() - 360000L);
        }
        int calls = vm.calls.size();
        // Even the right password is refused while locked. The toast gives 5 minutes, and the
        // unchanged call count shows no request was sent.
        submit(login, "127.0.0.1", "" + port(ServerType.VM), "admin", "admin123");
        assertEquals(login.getString(R.string.login_user_lock, 5), toast());
        assertEquals(calls, vm.calls.size());
    }

    @Test
    public void historyRemembersTheServerTypeAndThePassword() throws Exception {
        Activity login = AppDriver.launch();
        login.findViewById(R.id.tvServerType).performClick();
        AppDriver.tapRow((RecyclerView) AppDriver.popup(), OFFERED.indexOf(ServerType.VMSU));
        ((CheckBox) login.findViewById(R.id.checkbox_save)).setChecked(true);
        AppDriver.fill(login, "admin", "admin123", port(ServerType.VMSU));
        AppDriver.click(login.findViewById(R.id.btn_login));
        AppDriver.waitFor(login::isFinishing);
        // Closing every activity makes the next launch read the saved history instead of reusing
        // the open form.
        AppDriver.closeAll();

        login = AppDriver.launch();
        // The relaunched form restores the last server type and its password.
        assertEquals(login.getString(R.string.platform_vmsu), text(login, R.id.tvServerType));
        assertEquals("admin123", text(login, R.id.et_password));
        assertEquals(View.VISIBLE, login.findViewById(R.id.cb_ip).getVisibility());
        // Each server type keeps its own history: VM has none yet.
        login.findViewById(R.id.tvServerType).performClick();
        AppDriver.tapRow((RecyclerView) AppDriver.popup(), OFFERED.indexOf(ServerType.VM));
        // VM has no saved entry, so its form falls back to an empty IP and the default port 8088.
        assertEquals("", text(login, R.id.et_ipaddress));
        assertEquals("8088", text(login, R.id.et_port));
    }

    @Test
    public void cancelLeavesTheApp() throws Exception {
        Activity login = AppDriver.launch();
        AppDriver.click(login.findViewById(R.id.btn_cancle_login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void vmSessionIsKeptAliveEveryThirtySeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Putting the TestScheduler in place of the computation scheduler lets the test drive the
        // keepalive timer by hand instead of waiting 30 real seconds.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            login(ServerType.VM);
            int before = (int) vm.calls.stream().filter("hadesadapter/user/keepalive"::equals).count();
            for (int beat = 0; beat <= 2; beat++) {
                // Beat 0 advances by zero to run the tick due at once, so expected is before+1.
                // Each later beat advances 30 s and adds one call: before+2, then before+3.
                clock.advanceTimeBy(beat == 0 ? 0 : 30, TimeUnit.SECONDS);
                int expected = before + beat + 1;
                AppDriver.waitFor(() -> vm.calls.stream().filter("hadesadapter/user/keepalive"::equals).count() == expected);
            }
        } finally {
            // Restores the real schedulers even if a wait fails, so later tests are not left on
            // the frozen clock.
            RxJavaPlugins.reset();
        }
    }
}
