/*
 * Broadcast receiver whose onReceive only sets an instance flag on first delivery and returns at
 * once on later deliveries to that same instance.
 */
package com.selralia.system.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {
    private boolean isRuning = false;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (isRuning) {
            return;
        } else {
            isRuning = true;
        }

    }
}
