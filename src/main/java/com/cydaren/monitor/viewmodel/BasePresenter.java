/*
 * Base for presenters that deliver the results of RxJava request chains on the Android main
 * thread, tied to a lifecycle owner. The one-argument constructor registers the presenter as a
 * lifecycle observer, and the ON_DESTROY callback sets currentEvent. The takeWhile stages in
 * commonTransformer, commonTransformers and commonTransformer2 read currentEvent to stop passing
 * items. Errors go to the owner through onError.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallefen.api.bean.SourceBean;
import com.cydaren.api.exception.ResultException;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BasePresenter implements LifecycleObserver {
    private ApiLifecycleBack lifecycleOwner;
    /**
     * Starts at ON_CREATE and changes only on destroy; with the no-argument constructor nothing is
     * registered, so it stays ON_CREATE, takeWhile never ends a stream, and onError drops errors.
     */
    private Lifecycle.Event currentEvent = Lifecycle.Event.ON_CREATE;

    public BasePresenter() {
    }

    public BasePresenter(ApiLifecycleBack lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        currentEvent = Lifecycle.Event.ON_DESTROY;
        // Unregisters so the owner's lifecycle no longer holds this presenter.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    /**
     * Requests run on the io scheduler and results arrive on the main thread. The takeWhile
     * predicate is true while not destroyed, so items pass until the owner is destroyed.
     */
    public <T> ObservableTransformer<T,T> commonTransformer() {
        // The predicate comes after observeOn, so it runs on the main thread, the same thread that
        // delivers ON_DESTROY; takeWhile tests only items, so an error still reaches the
        // subscriber.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile((Predicate<Object>) o -> currentEvent != Lifecycle.Event.ON_DESTROY);
    }

    protected void onError(Throwable throwable){
        if(lifecycleOwner != null){
            lifecycleOwner.onError(throwable);
        }
    }

    public void onErrorResume(Observer<? super List<SourceBean>> observers) {
        // Used as the replacement source for onErrorResumeNext: whatever the upstream error was,
        // the subscriber gets this ResultException with its fixed code instead. onSubscribe is
        // signalled before onError to keep the Observer contract.
        ResultException resultException  = new ResultException("4881", null);
        observers.onSubscribe(Disposables.empty());
        observers.onError(resultException);
    }

    public <T> ObservableTransformer<T, T> commonTransformers() {
        // Same chain as commonTransformer.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile((Predicate<Object>) o -> currentEvent != Lifecycle.Event.ON_DESTROY);
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Static and without the lifecycle check, so it needs no presenter instance, and streams
        // run until they complete or are disposed.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> ObservableTransformer<T, T> commonTransformer2() {
        // Schedulers.single() runs every subscription on one shared thread, so chains using this
        // transformer do their work one at a time, in submission order.
        return upstream -> upstream
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile((Predicate<Object>) o -> currentEvent != Lifecycle.Event.ON_DESTROY);
    }
}
