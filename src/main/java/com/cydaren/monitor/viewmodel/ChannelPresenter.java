/*
 * Issues server queries for organisations, cameras, NVRs, switches, channels and stream URLs, and
 * hands each result back as LiveData. Each method creates a fresh MutableLiveData, starts the
 * request on the server ApiFactory currently returns, and returns the LiveData at once; it stays
 * empty until the response is posted. Query methods encode a BaseCondition to JSON with Gson and
 * put it in QueryParams together with the org and, for paged calls, the page. Failures go to the
 * owner's onError, except that the three unpaged organisation, camera and NVR queries first map
 * any error to a ResultException.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.PageSource;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.params.QueryParams;
import com.dallefen.api.request.BaseCondition;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.StreamUrlResp;
import com.dallefen.sdk3.model.ChannelInfoBean;

import java.util.List;

public class ChannelPresenter extends BasePresenter {

    public ChannelPresenter() {
        super();
    }

    public ChannelPresenter(ApiLifecycleBack lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 获取所有机构
     * @param org
     * @return
     */
    public MutableLiveData<List<SourceBean>> orgList(String org) {
        // Callers must observe the instance returned by this call; each call makes a new one, so
        // an earlier LiveData never receives later results.
        MutableLiveData<List<SourceBean>> sourceBeanList = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        // This is the unpaged condition; the paged overload passes the page number into the
        // condition as well as into QueryParams.
        BaseCondition baseCondition = BaseCondition.getAllOrgCondition();
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setOrg(org);

        // onErrorResumeNext comes before compose, so a failed request reaches onError as the
        // ResultException from onErrorResume rather than as the original error.
        ApiFactory.getCurrentServer().queryOrgs(queryParams).onErrorResumeNext(this::onErrorResume)
                .compose(commonTransformer())
                .subscribe(sourceBeanList::postValue, this::onError);
        return sourceBeanList;
    }

    /**
     * 获取所有组织分页
     * @param orgId
     * @param page
     * @return
     */
    public MutableLiveData<PageSource<SourceBean>> orgList(String orgId, int page){
        // Paged organisation list; the result is a PageSource rather than a plain list.
        MutableLiveData<PageSource<SourceBean>> sourceBeanMutableLiveData = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        BaseCondition baseCondition = BaseCondition.getAllOrgCondition(page);
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setOrg(orgId);
        queryParams.setPage(page);

        // The paged camera and NVR lists use this same pageOfSource endpoint, and only the
        // condition JSON tells the three apart; errors here are not remapped.
        ApiFactory.getCurrentServer().pageOfSource(queryParams)
                .compose(commonTransformer())
                .subscribe(sourceBeanMutableLiveData::postValue,
                        this::onError);

        return sourceBeanMutableLiveData;
    }

    /**
     * 获取所有摄像机
     * @param org
     * @return
     */
    public MutableLiveData<List<SourceBean>> camList(String org) {
        MutableLiveData<List<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        // Built the same way as orgList(String), but with the camera condition.
        BaseCondition baseCondition = BaseCondition.getAllCamCondition();
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setOrg(org);

        ApiFactory.getCurrentServer().queryCams(queryParams).onErrorResumeNext(this::onErrorResume)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);
        return queryRespMutableLiveData;
    }

    /**
     * 删除机构
     * @param org
     * @return
     */
    public MutableLiveData<BaseResponse> deleteOrg(String org){
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();

        // The org string is passed straight to the server without QueryParams, and the server's
        // BaseResponse is posted as it is.
        ApiFactory.getCurrentServer().deleteOrg(org)
                .compose(commonTransformer())
                .subscribe(liveData::postValue, this::onError);
        return liveData;
    }

    /**
     * 获取摄像机分页
     * @param org
     * @param page
     * @return
     */
    public MutableLiveData<PageSource<SourceBean>> camList(String org,int page) {
        MutableLiveData<PageSource<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        // The page number goes into both the condition and QueryParams, as in the paged
        // organisation list.
        BaseCondition baseCondition = BaseCondition.getAllCamCondition(page);
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setOrg(org);
        queryParams.setPage(page);

        ApiFactory.getCurrentServer().pageOfSource(queryParams)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);

        return queryRespMutableLiveData;
    }

    /**
     * 根据搜索内容获取摄像机
     * @param page
     * @param  searchKey
     * @return
     */
    public MutableLiveData<List<SourceBean>> searchCam(int page, String searchKey) {
        MutableLiveData<List<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        // No org is set in these params, and searchKey goes both into the condition and as a
        // separate argument to searchCam.
        BaseCondition baseCondition = BaseCondition.getAllCamCondition(page, searchKey);
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setPage(page);

        ApiFactory.getCurrentServer().searchCam(queryParams,searchKey)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);

        return queryRespMutableLiveData;
    }

    public MutableLiveData<List<SourceBean>> queryChannelByDeviceId(String deviceId) {
        MutableLiveData<List<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        // Takes the device id directly, with no condition or QueryParams.
        ApiFactory.getCurrentServer().channelByDeviceId(deviceId)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);

        return queryRespMutableLiveData;
    }

    /**
     * 获取NVR列表
     * @param org
     * @return
     */
    public MutableLiveData<List<SourceBean>> nvrList(String org) {
        MutableLiveData<List<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        // Built the same way as camList(String), with the NVR condition and errors remapped to
        // ResultException.
        BaseCondition baseCondition = BaseCondition.getAllNVRCondition();
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setOrg(org);

        ApiFactory.getCurrentServer().queryNvr(queryParams).onErrorResumeNext(this::onErrorResume)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);
        return queryRespMutableLiveData;
    }

    /**
     * 获取NVR分页列表
     * @param org
     * @param page
     * @return
     */
    public MutableLiveData<PageSource<SourceBean>> nvrList(String org, int page) {
        MutableLiveData<PageSource<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        // Paged NVR list through the shared pageOfSource endpoint, with the page set in both the
        // condition and QueryParams.
        BaseCondition baseCondition = BaseCondition.getAllNVRCondition(page);
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setOrg(org);
        queryParams.setPage(page);

        ApiFactory.getCurrentServer().pageOfSource(queryParams)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);

        return queryRespMutableLiveData;
    }

    /**
     * 查询所有通道
     * @param refreshAll
     * @return
     */
    public MutableLiveData<List<SourceBean>> queryAll(boolean refreshAll) {
        MutableLiveData<List<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        // refreshAll is passed straight to the server call; no condition or org is involved.
        ApiFactory.getCurrentServer().queryAllChannel(refreshAll)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);
        return queryRespMutableLiveData;
    }

    /**
     * 获取矩阵
     * @param org
     * @return
     */
    public MutableLiveData<List<SourceBean>> switchList(String org) {
        MutableLiveData<List<SourceBean>> queryRespMutableLiveData = new MutableLiveData<>();

        QueryParams queryParams = new QueryParams();
        BaseCondition baseCondition = BaseCondition.getAllSwitchCondition();
        Gson gson = new Gson();
        String s = gson.toJson(baseCondition);
        queryParams.setCondition(s);
        queryParams.setOrg(org);

        // Unlike the other unpaged list queries, this one does not remap errors, so they reach
        // onError as raised.
        ApiFactory.getCurrentServer().querySwitch(queryParams)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);
        return queryRespMutableLiveData;
    }


    /**
     * 获取rtsp流地址
     * @param channelId
     * @return
     */
    public MutableLiveData<StreamUrlResp> streamUrl(int channelId) {
        MutableLiveData<StreamUrlResp> queryRespMutableLiveData = new MutableLiveData<>();

        // Two overloads exist: this one takes a numeric channel id, and the next takes a string id
        // plus a stream index.
        ApiFactory.getCurrentServer().queryStreamUrl(channelId)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);
        return queryRespMutableLiveData;
    }

    /**
     * 获取rtsp流地址
     * @param channelId
     * @param streamIndex
     * @return
     */
    public MutableLiveData<StreamUrlResp> streamUrl(String channelId,int streamIndex) {
        MutableLiveData<StreamUrlResp> queryRespMutableLiveData = new MutableLiveData<>();

        ApiFactory.getCurrentServer().queryStreamUrl(channelId,streamIndex)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);
        return queryRespMutableLiveData;
    }

    public MutableLiveData<BaseResponse> stopPlay(String channelCode) {
        MutableLiveData<BaseResponse> queryRespMutableLiveData = new MutableLiveData<>();

        // Posts the server's BaseResponse for the given channel code; this asks the server and
        // does not touch any local player.
        ApiFactory.getCurrentServer().stopPlay(channelCode)
                .compose(commonTransformer())
                .subscribe(queryRespMutableLiveData::postValue, this::onError);
        return queryRespMutableLiveData;
    }

    public MutableLiveData<ChannelInfoBean> channelDetail(int channelId) {
        MutableLiveData<ChannelInfoBean> channelInfoBeanMutableLiveData = new MutableLiveData<>();

        // Posts a ChannelInfoBean, the type PlayViewManager takes to build its view.
        ApiFactory.getCurrentServer().channelDetail(channelId)
                .compose(commonTransformer())
                .subscribe(channelInfoBeanMutableLiveData::postValue, this::onError);
        return channelInfoBeanMutableLiveData;
    }

}
