/*
 * Sets up process-wide services at startup: the serial keyboard handle, crash reporting, a utility
 * library and the API registry. Two API objects are registered in ApiFactory, the VM one under its
 * own server type and again under VMSU, and VM is selected as the current server. The VMS API
 * reports exceptions back here, and each becomes a DeviceStatusChangeEvent on EventBus.
 */
package com.cydaren.monitor;

import androidx.multidex.MultiDexApplication;

import com.calmetia.north.serial.KeyboardHandle;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.VMApi;
import com.dallefen.api.VMSApi;
import com.dallefen.api.cons.ServerType;
import com.dallefen.sdk3.SDKWrapper;
import com.cydaren.monitor.event.DeviceStatusChangeEvent;

import org.norletia.common.util.util.Utils;
import org.greenrobot.eventbus.EventBus;

public class Application extends MultiDexApplication implements SDKWrapper.OnNotifyExceptionListener {

    /**
     * Static so BaseActivity can reach it; Android runs this onCreate before any activity is
     * created, so it is set by then.
     */
    public static KeyboardHandle mKeyboardHandler = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mKeyboardHandler = KeyboardHandle.getInstance();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Utils.init(this);

        VMApi vmApi = new VMApi(this);
        VMSApi vmsApi = new VMSApi();
        vmsApi.setOnNotifyExceptionListener(this);

        ApiFactory.registerApi(vmApi.getServerType(), vmApi);
        ApiFactory.registerApi(vmsApi.getServerType(), vmsApi);
        // VMSU reuses the VM API instance rather than a separate one.
        ApiFactory.registerApi(ServerType.VMSU, vmApi);
        ApiFactory.setCurrentServer(ServerType.VM);

    }

    @Override
    public void onDeviceStatusChange() {
        // Each reported exception becomes one event, built with false, on the default EventBus.
        EventBus.getDefault().post(new DeviceStatusChangeEvent(false));
    }
}
