package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.LifecycleOwner;

/**
 * A LifecycleOwner that also receives request errors forwarded by BasePresenter.onError.
 */
public interface ApiLifecycleBack extends LifecycleOwner {
    void onError(Throwable t);
}
