/*
 * Returns the keep-alive request with scheduling and lifecycle cut-off applied but not subscribed;
 * each subscription by the caller sends one request.
 */
package com.cydaren.monitor.viewmodel;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.BaseResponse;

import io.reactivex.Observable;

public class KeepAlivePresenter extends BasePresenter {
    public KeepAlivePresenter(ApiLifecycleBack lifecycleOwner) {
        super(lifecycleOwner);
    }

    public Observable<BaseResponse> keepAlive(){
        return ApiFactory.getCurrentServer().keepAlive().compose(commonTransformer());
    }
}
