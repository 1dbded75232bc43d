/*
 * Takes tasks and returns an Observable per task; destroy is for teardown.
 */
package com.cydaren.monitor.task;

import io.reactivex.Observable;

public interface TaskQueue {

    <R> Observable<R> addTask(Task<R> task);
    void destroy();
}
