/*
 * Fetches the poll list for a wall code and submits a user's poll operation. Each method posts the
 * server's response to a new LiveData that is returned straight away, and errors go to the owner's
 * onError.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.params.ProcessPollParams;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.PollListResp;

public class PollPresenter extends BasePresenter {

    public PollPresenter(ApiLifecycleBack lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 获取轮询列表
     * @param wallCode
     * @return
     */
    public MutableLiveData<PollListResp> pollList(String wallCode) {
        MutableLiveData<PollListResp> pollPlanListRespMutableLiveData = new MutableLiveData<>();

        // Each call sends one request, so repeated calls make parallel requests, each with its own
        // LiveData.
        ApiFactory.getCurrentServer().pollList(wallCode)
                .compose(commonTransformer())
                .subscribe(pollPlanListRespMutableLiveData::postValue, this::onError);
        return pollPlanListRespMutableLiveData;
    }

    /**
     * 用户操作轮询接口
     * @param params
     * @return
     */
    public MutableLiveData<BaseResponse> processPoll(ProcessPollParams params) {
        MutableLiveData<BaseResponse> baseResponseMutableLiveData = new MutableLiveData<>();

        // params is sent as given, and the BaseResponse is posted whatever its content, so callers
        // must check it themselves.
        ApiFactory.getCurrentServer().processPoll(params)
                .compose(commonTransformer())
                .subscribe(baseResponseMutableLiveData::postValue, this::onError);
        return baseResponseMutableLiveData;
    }
}
