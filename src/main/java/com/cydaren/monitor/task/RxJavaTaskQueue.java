package com.cydaren.monitor.task;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one at a time on its own background thread, in the order their Observables are
 * subscribed. Each task starts on subscription and its result and errors reach that subscriber.
 */
public class RxJavaTaskQueue implements TaskQueue {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Scheduler scheduler = Schedulers.from(executor);

    @Override
    public <R> Observable<R> addTask(Task<R> task) {
        return Observable.defer(task::start).subscribeOn(scheduler);
    }

    /**
     * Tasks still waiting for the thread are dropped.
     */
    @Override
    public void destroy() {
        executor.shutdownNow();
    }
}
