/*
 * Sends one ptzController request to the current server, with a camera code and the given ptzData
 * and cmd values, through the inherited commonTransformer. It returns a new MutableLiveData that
 * is posted the BaseResponse on success. On failure onError runs and the LiveData stays unset.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.BaseResponse;

public class YunKongPresenter extends BasePresenter {


    public YunKongPresenter(ApiLifecycleBack apiLifecycleBack) {
        super(apiLifecycleBack);
    }

    public MutableLiveData<BaseResponse> ptzController(String camCode, int ptzData, int cmd) {
        final MutableLiveData<BaseResponse> live = new MutableLiveData<>();
        ApiFactory.getCurrentServer().ptzController(camCode, ptzData, cmd)
                .compose(commonTransformer())
                .subscribe(live::postValue,
                        this::onError);
        return live;
    }
}
