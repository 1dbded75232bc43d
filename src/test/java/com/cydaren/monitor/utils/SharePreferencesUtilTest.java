package com.cydaren.monitor.utils;

import android.app.Application;

import com.dallefen.api.cons.ServerType;
import com.dallefen.sdk3.model.LoginModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** The last login type and the per-type login history, as the login screen stores them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePreferencesUtilTest {

    @Test
    public void serverTypeSurvivesStorageByIndex() {
        SharePreferencesUtil prefs = new SharePreferencesUtil(RuntimeEnvironment.getApplication());
        assertSame(ServerType.VM, prefs.getLastServerType());
        for (ServerType type : ServerType.values()) {
            prefs.setLastServerType(type);
            assertSame(type, prefs.getLastServerType());
            LoginModel model = new LoginModel();
            model.setLoginType(type.getIndex());
            prefs.saveLoginList(type.getType(), new Gson().toJson(model));
            LoginModel read = new Gson().fromJson(prefs.getLoginList(type.getType()), LoginModel.class);
            assertSame(type, ServerType.indexOf(read.getLoginType()));
        }
        assertNotEquals(prefs.getLoginList(ServerType.VM.getType()), prefs.getLoginList(ServerType.VMS.getType()));
        assertNull(ServerType.indexOf(null));
        assertNull(ServerType.indexOf(7));
    }
}
