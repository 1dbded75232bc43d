/*
 * A unit of work with a string id whose start returns an Observable result.
 */
package com.cydaren.monitor.task;

import io.reactivex.Observable;

public interface Task<R>{
    String getTaskId();
    Observable<R> start();
}
