/*
 * Runs the local notification server and registers it with the current API server as the alarm
 * callback. startServer starts LocalHttpServer on port 55555 and then subscribes, sending a
 * callback URL built from the device's address. stopServer stops the server and then unsubscribes.
 * Both network calls run on the IO scheduler and deliver results on the main thread, where they
 * are only logged. The isAlive checks make a repeated start or stop do nothing but log.
 */
package com.cydaren.monitor.httpserver;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.request.SubscribeAlarmRequest;
import com.dallefen.api.resp.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotifyServerManager {
    public static final String TAG = "NotifyServerManager";
    private static final int PORT = 55555;

    private LocalHttpServer httpServer = null;

    public NotifyServerManager(Context context) {
        httpServer = new LocalHttpServer(PORT);
    }

    public void startServer() {
        if (!httpServer.isAlive()) {
            try {
                // The server's default socket read timeout is used. A failed start is
                // logged, so the server stays down and startServer can be called again.
                httpServer.start();
                // Subscribing only after a successful start means the server is registered once it
                // can receive notifications. An exception thrown while building the request is
                // also caught below.
                subscribe();
            } catch (Exception e) {
                LogUtils.eTag(TAG, "Failed to start the server.", e);
            }
        } else {
            LogUtils.dTag(TAG,  "The server has already started.");
        }
    }

    public void stopServer() {
        if (httpServer.isAlive()) {
            httpServer.stop();
            // The stop happens before the unsubscribe request, and a failure of that request is
            // only logged.
            unSubscribe();
        } else {
            LogUtils.dTag(TAG, "The server has not started yet.");
        }
    }

    private String getNotifyApi() {
        String ipAddress = NetworkUtils.getIPAddress(true);
        return String.format("http://%s:%s/api/notify", ipAddress, httpServer.getListeningPort());
    }

    private void subscribe() {
        // Called only after start, so the URL reads the port of the running server.
        SubscribeAlarmRequest subscribeAlarmRequest = new SubscribeAlarmRequest(getNotifyApi(), 0);
        ApiFactory.getCurrentServer().subscribeAlarm(subscribeAlarmRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        LogUtils.dTag(TAG, "onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged by message only and are not retried.
                        LogUtils.dTag(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void unSubscribe() {
        ApiFactory.getCurrentServer().unSubscribeAlarm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        LogUtils.dTag(TAG, "onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
