/*
 * Passes connectivity state to a static observer list. registerReceiver attaches a receiver for
 * connectivity broadcasts, and each broadcast checks the active network and calls every observer
 * with either connected or disconnected. The observers and the stored context are static, shared
 * by all instances.
 */
package com.cydaren.monitor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers whether the device is online after each connectivity change.
 * One receiver is registered on each application object.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final List<NetStateChangeObserver> observers = new ArrayList<>();
    private static Context app;

    public static void registerReceiver(Context context) {
        // Comparing with the stored application context prevents a second registration on the same
        // application, which would deliver each change twice.
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            app.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null observers and already registered observers are ignored, so each observer is called
        // once per change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Iterates over a copy, so an observer may register another during its callback without a
        // ConcurrentModificationException.
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            if (connected) {
                observer.onNetConnected();
            } else {
                observer.onNetDisconnected();
            }
        }
    }
}
