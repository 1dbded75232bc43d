/*
 * Wraps four scene requests to the current server: listing scenes, starting one, deleting one by
 * wall code and scene id, and renaming one. Each method builds a fresh MutableLiveData, runs the
 * request through the inherited commonTransformer and subscribes. The LiveData is returned before
 * it holds any value, and the response arrives later via postValue. A failed request goes to the
 * inherited onError and its LiveData never gets a value, so callers must observe the instance each
 * call returns.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.params.SceneListParams;
import com.dallefen.api.params.StartSceneParams;
import com.dallefen.api.request.SceneRequest;
import com.dallefen.api.resp.BaseResponse;

import java.util.List;

public class ScenePresenter extends BasePresenter {

    public ScenePresenter(ApiLifecycleBack apiLifecycleBack) {
        super(apiLifecycleBack);
    }

    public MutableLiveData<List<SceneInfo>> sceneList(SceneListParams listParams) {
        // postValue rather than setValue lets the subscriber deliver the result from any thread
        // the stream ends on.
        final MutableLiveData<List<SceneInfo>> live = new MutableLiveData<>();
        ApiFactory.getCurrentServer().sceneList(listParams)
                .compose(commonTransformer())
                .subscribe(live::postValue,
                        this::onError);
        return live;
    }

    public MutableLiveData<BaseResponse> startScene(StartSceneParams startSceneParams) {
        final MutableLiveData<BaseResponse> live = new MutableLiveData<>();
        ApiFactory.getCurrentServer().startScene(startSceneParams)
                .compose(commonTransformer())
                .subscribe(live::postValue,
                        this::onError);
        return live;
    }

    public MutableLiveData<BaseResponse> deleteScene(String wallCode, int sceneId) {
        final MutableLiveData<BaseResponse> live = new MutableLiveData<>();
        ApiFactory.getCurrentServer().deleteScene(wallCode, sceneId)
                .compose(commonTransformer())
                .subscribe(live::postValue,
                        this::onError);
        return live;
    }

    public MutableLiveData<BaseResponse> updateSceneName(SceneRequest sceneRequest) {
        final MutableLiveData<BaseResponse> live = new MutableLiveData<>();
        ApiFactory.getCurrentServer().updateSceneName(sceneRequest)
                .compose(commonTransformer())
                .subscribe(live::postValue,
                        this::onError);
        return live;
    }
}
