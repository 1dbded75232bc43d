/*
 * Checks what happens after login. A VM session subscribes to alarms, receives a pushed alarm and
 * cancels the subscription when the app closes, while a VMS session subscribes through the SDK. A
 * lost network, or a device-loss exception from the SDK, sends the user back to the login screen
 * with a toast. Each of those events is fired twice, and the shared assertion proves the login
 * screen is started just once.
 */
package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cydaren.monitor.httpserver.LocalHttpServer;
import com.dallefen.api.cons.ServerType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import standin.AppDriver;
import standin.ShadowSDKWrapper;

public class NotifyTest extends AppTest {
    @Test
    public void alarmsAreSubscribedReceivedAndCancelled() throws Exception {
        login(ServerType.VM);
        AppDriver.waitFor(() -> model.alarm != null);
        assertTrue(model.alarm, model.alarm.endsWith(":55555/api/notify"));
        assertEquals(200, vm.pushAlarm(Map.of("EventDesc", "Intrusion", "DeviceCode", "CAM01", "AlarmStatus", 1)));
        // The parsed alarm shows up in LocalHttpServer's log as a NotifyBean instance.
        assertTrue(ShadowLog.getLogsForTag(LocalHttpServer.class.getName()).stream().anyMatch(l -> l.msg.contains("NotifyBean@")));
        AppDriver.closeAll();
        // Closing the app cancels the subscription, which clears model.alarm before the VMS login
        // subscribes again.
        AppDriver.waitFor(() -> model.alarm == null);
        login(ServerType.VMS);
        AppDriver.waitFor(() -> "sdk".equals(model.alarm));
    }

    @Test
    public void networkLossReturnsToLoginOnce() throws Exception {
        MainActivity main = login(ServerType.VM);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The broadcast is sent twice with no active network, and assertBackToLoginOnce checks
        // that only one return to login follows.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitFor(main::isFinishing);
        assertBackToLoginOnce(main);
    }

    @Test
    public void deviceLossLogsOutOfVmsOnce() throws Exception {
        MainActivity main = login(ServerType.VMS);
        // Exception code 32768 for the logged-in user is fired twice, and the session's user id
        // must be cleared by the logout.
        ShadowSDKWrapper.fireException(32768, ShadowSDKWrapper.userId, 0);
        ShadowSDKWrapper.fireException(32768, ShadowSDKWrapper.userId, 0);
        AppDriver.waitFor(main::isFinishing);
        assertEquals(0, ShadowSDKWrapper.userId);
        assertBackToLoginOnce(main);
    }

    @Test
    public void deviceLossReturnsToLoginWhenTheLogoutFails() throws Exception {
        MainActivity main = login(ServerType.VMS);
        ShadowSDKWrapper.userId = 0; // the session is already gone, so the SDK's logout fails
        ShadowSDKWrapper.fireException(32768, 0, 0);
        AppDriver.waitFor(main::isFinishing);
        assertBackToLoginOnce(main);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call that gives null
     * proves the login screen was started exactly once.
     */
    private void assertBackToLoginOnce(MainActivity main) {
        assertEquals(main.getString(R.string.network_error), toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
