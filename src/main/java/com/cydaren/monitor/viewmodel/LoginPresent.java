/*
 * Runs login, user-info, logout and cleanup calls against the current server, and each call posts
 * its response to a new LiveData that is returned at once. All chains pass through
 * commonTransformer, so results arrive on the main thread and stop once the owner is destroyed.
 * Errors go to the owner, except on logout, where a failure becomes an empty BaseResponse.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.LoginInfoResp;
import com.dallefen.api.resp.LoginResp;
import com.dallefen.sdk3.model.LoginModel;

public class LoginPresent extends BasePresenter {
    public LoginPresent(ApiLifecycleBack lifecycleOwner) {
        super(lifecycleOwner);
    }

    public MutableLiveData<LoginResp> login(LoginModel loginModel) {
        MutableLiveData<LoginResp> loginRespMutableLiveData = new MutableLiveData<>();

        // The server is looked up on each call rather than held by the presenter.
        ApiFactory.getCurrentServer().login(loginModel)
                .compose(commonTransformer())
                .subscribe(loginRespMutableLiveData::postValue, this::onError);
        return loginRespMutableLiveData;
    }

    public MutableLiveData<LoginInfoResp> userInfo() {
        MutableLiveData<LoginInfoResp> loginInfoRespMutableLiveData = new MutableLiveData<>();

        ApiFactory.getCurrentServer().userInfo()
                .compose(commonTransformer())
                .subscribe(loginInfoRespMutableLiveData::postValue, this::onError);
        return loginInfoRespMutableLiveData;
    }

    public MutableLiveData<BaseResponse> logout(){
        MutableLiveData<BaseResponse> baseResponseMutableLiveData = new MutableLiveData<>();

        // The session ends here whatever the server answers, so a failure gives an empty response.
        ApiFactory.getCurrentServer().logout()
                .onErrorReturnItem(new BaseResponse())
                .compose(commonTransformer())
                .subscribe(baseResponseMutableLiveData::postValue, this::onError);
        return baseResponseMutableLiveData;
    }

    public MutableLiveData<BaseResponse> cleanUp(){
        MutableLiveData<BaseResponse> baseResponseMutableLiveData = new MutableLiveData<>();

        // Unlike logout, a failed cleanUp reaches the owner's onError.
        ApiFactory.getCurrentServer().cleanUp()
                .compose(commonTransformer())
                .subscribe(baseResponseMutableLiveData::postValue, this::onError);
        return baseResponseMutableLiveData;
    }

}
