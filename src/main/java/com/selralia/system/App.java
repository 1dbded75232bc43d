/*
 * Application startup that initializes the shared Utils, registers one VM and one VMS ApiService
 * with ApiFactory under their own server types, and makes VM the current server.
 */
package com.selralia.system;

import android.app.Application;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.VMApi;
import com.dallefen.api.VMSApi;
import com.dallefen.api.cons.ServerType;

import org.norletia.common.util.util.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        VMApi vmApi = new VMApi(this);
        VMSApi vmsApi = new VMSApi();
        ApiFactory.registerApi(vmApi.getServerType(), vmApi);
        ApiFactory.registerApi(vmsApi.getServerType(), vmsApi);
        ApiFactory.setCurrentServer(ServerType.VM);
    }
}
