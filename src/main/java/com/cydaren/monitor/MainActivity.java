/*
 * Hosts the main monitoring screen. It inflates the layout, places the TV and resource-list
 * fragments, and adds a control fragment that starts hidden and is shown or hidden by two LiveData
 * streams of the shared TVWallViewModel. On create it also starts a NotifyServerManager and,
 * outside VMS mode, a 30-second keep-alive loop whose disposable sits in compositeDisposable.
 * Disconnect events from EventBus send the user back to LoginActivity once, guarded by
 * isDestroyIng, after a logout call in VMS mode. onDestroy unregisters from EventBus, stops the
 * server and clears the disposables.
 */
package com.cydaren.monitor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.request.SubscribeAlarmRequest;
import com.dallefen.api.resp.BaseResponse;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.databinding.ActivityMainBinding;
import com.cydaren.monitor.event.DeviceStatusChangeEvent;
import com.cydaren.monitor.event.NetworkChangeEvent;
import com.cydaren.monitor.fragment.TVFragment;
import com.cydaren.monitor.fragment.TVResourceFragment;
import com.cydaren.monitor.fragment.YunKongFragment;
import com.cydaren.monitor.httpserver.NotifyServerManager;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.Networker;
import com.cydaren.monitor.viewmodel.KeepAlivePresenter;
import com.cydaren.monitor.viewmodel.TVPresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends YunKongBaseActivity {
    private static final String TAG = "MainActivity";
    KeepAlivePresenter keepAlivePresenter;
    TVPresenter tvPresenter;
    public NotifyServerManager notifyServerManager;
    YunKongFragment yunKongFragment;
    private ActivityMainBinding binding;
    private Fragment tvFragment;
    private TVResourceFragment tvResourceFragment;
    private TVWallViewModel tvWallViewModel;
    /**
     * Holds the keep-alive subscription, added in keepAlive's onSubscribe, so that clear() in
     * onDestroy stops the 30-second loop.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by the first disconnect event and never reset, so later NetworkChangeEvent or
     * DeviceStatusChangeEvent deliveries are ignored while the activity is finishing.
     */
    private boolean isDestroyIng;

    /**
     * Stopping the server and clearing the disposables here ends the notify server and the
     * keep-alive interval together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        notifyServerManager.stopServer();
        compositeDisposable.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
        // ViewModelProvider(this) returns the same TVWallViewModel instance that
        // YunKongBaseActivity.onCreate obtained for this activity, so both read and write the same
        // LiveData.
        tvWallViewModel = new ViewModelProvider(this).get(TVWallViewModel.class);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUI(binding.content);
        keepAlivePresenter = new KeepAlivePresenter(MainActivity.this);
        tvFragment = new TVFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fm_tv_lib, tvFragment).commit();
        tvResourceFragment = new TVResourceFragment();
        yunKongFragment = new YunKongFragment();
        // The control fragment is added and hidden in one transaction, so the observers below only
        // show or hide it and never recreate it; setCamInfo is called before each show so it
        // displays the latest camera.
        getSupportFragmentManager().beginTransaction().add(R.id.fm_yk, yunKongFragment).hide(yunKongFragment).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.fm_resource_list, tvResourceFragment).commit();
        // A ChangeYunKongMo with show true reads camUnitInfo.code to pick the camera; with show
        // false only the visibility changes and the previous camera stays set.
        tvWallViewModel.getYunKongLiveData().observe(this, new Observer<TVWallViewModel.ChangeYunKongMo>() {
            @Override
            public void onChanged(TVWallViewModel.ChangeYunKongMo changeYunKongMo) {
                if (changeYunKongMo.show) {
                    yunKongFragment.setCamInfo(changeYunKongMo.camUnitInfo.code);
                    getSupportFragmentManager().beginTransaction().show(yunKongFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(yunKongFragment).commit();
                }

            }
        });
        // A non-null NVRViewBean points the control fragment at its code and shows it, while null
        // hides it.
        tvWallViewModel.getPtzControll().observe(this, new Observer<NVRViewBean>() {
            @Override
            public void onChanged(NVRViewBean nvrViewBean) {
                if (nvrViewBean != null) {
                    yunKongFragment.setCamInfo(nvrViewBean.code);
                    getSupportFragmentManager().beginTransaction().show(yunKongFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(yunKongFragment).commit();
                }
            }
        });
        Networker networker = new Networker();
        // The activity itself is given to the Networker as its state listener.
        networker.setNetStateLister(this);
        notifyServerManager = new NotifyServerManager(this);
        // The server runs from here until onDestroy calls stopServer.
        notifyServerManager.startServer();
        DataManager.getInstance().refreshKeyboardCamera();

        DataManager.getInstance().streamBuild();
        // Keep-alive runs only when ApiFactory reports a non-VMS server.
        if (!ApiFactory.isVMS()) {
            keepAlive();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread; only a disconnect (connected false) acts, and isDestroyIng lets the
     * first one win. In non-VMS mode LoginActivity opens at once; both branches drop the screen
     * transition and finish this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkChangeEvent event) {
        if (!event.connected && !isDestroyIng) {
            isDestroyIng = true;
            hideLoading();
            ToastUtils.showShort(R.string.network_error);
            // In VMS mode the login screen opens once logout answers; a failed logout counts as an answer.
            if (ApiFactory.isVMS()) {
                ApiFactory.getCurrentServer().logout().onErrorReturnItem(new BaseResponse()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LoginActivity.start(this);
                    this.overridePendingTransition(0, 0);
                    this.finish();
                });
            } else {
                LoginActivity.start(this);
                this.overridePendingTransition(0, 0);
                this.finish();
            }
        }
    }

    /**
     * Handles device disconnects exactly like network disconnects and shares the same isDestroyIng
     * flag, so whichever event comes first is the only one that leads to LoginActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceStatusChangeEvent event) {
        if (!event.connected && !isDestroyIng) {
            isDestroyIng = true;
            hideLoading();
            ToastUtils.showShort(R.string.network_error);
            if (ApiFactory.isVMS()) {
                ApiFactory.getCurrentServer().logout().onErrorReturnItem(new BaseResponse()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LoginActivity.start(this);
                    this.overridePendingTransition(0, 0);
                    this.finish();
                });
            } else {
                LoginActivity.start(this);
                this.overridePendingTransition(0, 0);
                this.finish();
            }
        }
    }

    /**
     * Builds an http URL on port 55555 with the path /api/notify from this device's IPv4 address,
     * as returned by NetworkUtils.getIPAddress(true).
     */
    private String getNotifyApi() {
        String ipAddress = NetworkUtils.getIPAddress(true);
        return String.format("http://%s:%s/api/notify", ipAddress, 55555);
    }

    /**
     * Registers that URL for alarm notifications with the current server, passing 0 as the
     * request's second argument; the result and any error are only written to the log.
     */
    private void subscribe() {
        SubscribeAlarmRequest request = new SubscribeAlarmRequest(getNotifyApi(), 0);
        ApiFactory.getCurrentServer().subscribeAlarm(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<BaseResponse>() {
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

    /**
     * @return 每30秒一次的心跳事件
     */
    private Observable<BaseResponse> keepAliveObservable() {
        // interval(0, 30) emits at once and then every 30 seconds; flatMap starts a keepAlive call
        // per tick without waiting for the previous one, so a slow response can overlap the next
        // beat.
        return Observable.interval(0, 30, TimeUnit.SECONDS).flatMap(
                new Function<Long, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Long aLong) throws Exception {
                        return keepAlivePresenter.keepAlive()
                                .onErrorResumeNext(new Function<Throwable, Observable<? extends BaseResponse>>() {
                                    @Override
                                    public Observable<? extends BaseResponse> apply(Throwable throwable) throws Exception {
                                        //心跳失败时忽略错误，继续循环心跳
                                        return Observable.empty();
                                    }
                                });
                    }
                }
        );
    }

    private void keepAlive() {
        // Subscribed on the io scheduler with results observed on the main thread; responses are
        // ignored, and the subscription lives until compositeDisposable is cleared.
        keepAliveObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the current server to cancel the alarm subscription; as in subscribe(), the outcome is
     * only logged.
     */
    private void unSubscribe() {
        ApiFactory.getCurrentServer().unSubscribeAlarm().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<BaseResponse>() {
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
