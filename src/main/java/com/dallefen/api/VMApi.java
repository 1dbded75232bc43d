/*
 * Implements the ApiService contract for a VM server by turning each call into REST requests
 * through Retrofit services held by ServerInstance, exposed as RxJava Observables. The constructor
 * registers a default RestApiService and an intercept listener. The listener adds the saved access
 * token as an Authorization header and picks up a new token from any LoginResp it sees. login must
 * run before the other calls, because it points RestApiService and BCPApiService at the login host
 * and obtains the token. List queries walk the server's pages recursively and join the results in
 * order. Record queries turn a month, a day or epoch seconds into "yyyy-MM-dd HH:mm:ss" ranges.
 * Several methods build a response locally and make no request.
 */
package com.dallefen.api;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dallefen.api.bean.AbilityBean;
import com.dallefen.api.bean.KeyboardKeyboardCamera;
import com.dallefen.api.bean.PageSource;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.cons.ServerType;
import com.dallefen.api.model.CamUnitInfo;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.model.TVWallDetail;
import com.dallefen.api.model.TVWindowInfo;
import com.dallefen.api.params.ProcessPollParams;
import com.dallefen.api.params.QueryParams;
import com.dallefen.api.params.SceneListParams;
import com.dallefen.api.params.StartSceneParams;
import com.dallefen.api.request.A8SwitchRequest;
import com.dallefen.api.request.BaseCondition;
import com.dallefen.api.request.BatchCreateWindow;
import com.dallefen.api.request.CreateWindowRequest;
import com.dallefen.api.request.DCPlayBackToWallParams;
import com.dallefen.api.request.LivePlayerBuildRequest;
import com.dallefen.api.request.LiveStartRequest;
import com.dallefen.api.request.LiveStopRequest;
import com.dallefen.api.request.LoginRequest;
import com.dallefen.api.request.MonitorDormancyRequest;
import com.dallefen.api.request.MonitorStartRequest;
import com.dallefen.api.request.ProcessPollRequest;
import com.dallefen.api.request.PtzCtrlRequest;
import com.dallefen.api.request.QueryChannelRecordFileRequest;
import com.dallefen.api.request.QueryRecordFileByStartTime;
import com.dallefen.api.request.QueryRecordMonthRequest;
import com.dallefen.api.request.SceneRequest;
import com.dallefen.api.request.SequenceCond;
import com.dallefen.api.request.SubscribeAlarmRequest;
import com.dallefen.api.request.UpdateWindowReq;
import com.dallefen.api.request.WindowInfo;
import com.dallefen.api.request.ZoomSplitRequest;
import com.dallefen.api.request.vm.RecordFileRequest;
import com.dallefen.api.request.vm.RecordFileResp;
import com.dallefen.api.request.vm.RecordListResp;
import com.dallefen.api.request.vm.TransDCPlayBackWallRequest;
import com.dallefen.api.request.vm.VMRecordListRequest;
import com.dallefen.api.resp.AbilityResp;
import com.dallefen.api.resp.AccessCodeResp;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.CreateWindowResult;
import com.dallefen.api.resp.LiveStartResp;
import com.dallefen.api.resp.LoginInfoResp;
import com.dallefen.api.resp.LoginResp;
import com.dallefen.api.resp.PollListResp;
import com.dallefen.api.resp.QueryResp;
import com.dallefen.api.resp.SceneGroupResp;
import com.dallefen.api.resp.SceneResponse;
import com.dallefen.api.resp.StreamUrlResp;
import com.dallefen.api.rest.BCPApiService;
import com.dallefen.api.rest.RestApiService;
import com.dallefen.api.rest.ServerInstance;
import com.dallefen.api.utils.DateUtils;
import com.dallefen.api.utils.IPUtils;
import com.dallefen.api.utils.SignatureUtil;
import com.dallefen.sdk3.SDKWrapper;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.dallefen.sdk3.model.LoginModel;
import com.dallefen.sdk3.model.MutableIntegerBean;
import com.dallefen.sdk3.model.RecordFileBean;
import com.dallefen.sdk3.model.SequenceInfoBean;
import com.cydaren.api.ApiManager;
import com.cydaren.api.exception.ResultException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class VMApi implements ApiService {
    private static final String TAG = "VMApi";

    /**
     * Static and shared by every VMApi instance. interceptResp sets it from a LoginResp, and
     * getInterceptHead reads it on each request. An empty or null value means requests go out with
     * no Authorization header.
     */
    public static String ACCESS_TOKEN;
    /**
     * Body entries handed to ApiManager for every base URL. No shown code adds anything to it, so
     * it stays empty unless other code fills it.
     */
    static ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
    /**
     * Header map returned for every request. getInterceptHead rewrites it on each call, so it
     * always matches the current ACCESS_TOKEN rather than an older one.
     */
    static ConcurrentHashMap<String, String> head = new ConcurrentHashMap<>();
    Gson gson = new Gson();
    /**
     * Registered with ServerInstance in the constructor. It is the only place a token enters
     * ACCESS_TOKEN and the only place it leaves as a header, so login and every later request rely
     * on it.
     */
    ApiManager.InterceptListener interceptListener = new ApiManager.InterceptListener() {
        @Override
        public ConcurrentHashMap<String, String> getInterceptBody(String baseUrl) {
            return map;
        }

        @Override
        public ConcurrentHashMap<String, String> getInterceptHead(String baseUrl) {
            // Removing the key when the token is empty matters because the map is shared and
            // static. Without the removal, an old token would keep being sent after ACCESS_TOKEN
            // was cleared.
            if (!TextUtils.isEmpty(ACCESS_TOKEN)) {
                head.put("Authorization", ACCESS_TOKEN);
            } else {
                head.remove("Authorization");
            }

            return head;
        }

        @Override
        public Response interceptResp(Interceptor.Chain chain) {
            return null;
        }

        @Override
        public <T> T interceptResp(T t) {
            // Both the V2 and the V1 login flows return LoginResp, so either one updates the token
            // here, before the response reaches the caller of login.
            if (t instanceof LoginResp) {
                ACCESS_TOKEN = ((LoginResp) t).getAccessToken();
                LogUtils.dTag(TAG, "access token updated");
            }
            return t;
        }
    };

    /**
     * ServerInstance.init must come before getInstance. The RestApiService added here uses a fixed
     * default base URL until login replaces it with the login host.
     */
    public VMApi( Context context) {
        ServerInstance.init(context);
        //添加API，可随机添加（可添加不同url的）
        ServerInstance.getInstance().addApiService(RestApiService.class, "http://203.0.113.10:8088", RxJava2CallAdapterFactory.create());

        //注册动态修改Body HEAD 和返回结果的监听器
        ServerInstance.getInstance().registerListener(interceptListener);
    }

    @Override
    public ServerType getServerType() {
        return ServerType.VM;
    }

    @Override
    public Observable<BaseResponse> keepAlive() {
        return getApiService().keepAlive();
    }

    /**
     * Looked up on every call instead of being cached, so requests made after login pick up the
     * service that login re-registered against the new host.
     */
    private RestApiService getApiService() {
        return ServerInstance.getInstance().getApiService(RestApiService.class);
    }

    /**
     * Only transDCPlayBackToWall uses this service. It exists only after login has registered it.
     */
    private BCPApiService getBCPApiService() {
        return ServerInstance.getInstance().getApiService(BCPApiService.class);
    }

    /**
     * Steps: keepAlive, then fetch an access code, sign the user with SignatureUtil.signWithMD5
     * over that code, then log in. loginRespObservable is only a description and runs each time it
     * is subscribed, so it can be reused as the fallback below. Any failure of keepAlive or of the
     * V2 chain reaches onErrorResumeNext.
     */
    @Override
    public Observable<LoginResp> login(LoginModel loginModel) {
        // Re-registers RestApiService so every later call goes to the host and port given at login
        // rather than the constructor's default.
        ServerInstance.getInstance().addApiService(RestApiService.class, String.format("http://%s:%s", loginModel.getLoginIp(),loginModel.getLoginPort()), RxJava2CallAdapterFactory.create());
        // The BCP service always uses port 80 on the login host, whatever login port was given.
        ServerInstance.getInstance().addApiService(BCPApiService.class, String.format("http://%s:%s", loginModel.getLoginIp(),"80"), RxJava2CallAdapterFactory.create());

        // The inner login is subscribed on the io scheduler and observed on the Android main
        // thread, so the LoginResp, and the token capture in interceptListener, arrive on the main
        // thread.
        Observable<LoginResp> loginRespObservable =  getApiService().apiGetAccessCodeV2().flatMap((Function<AccessCodeResp, ObservableSource<LoginResp>>) accessCodeResp -> {

            LoginRequest logRequest = new LoginRequest();
            logRequest.setUserName(loginModel.getLoginUserName());
            logRequest.setAccessCode(accessCodeResp.getAccessCode());
            logRequest.setLoginSignature(SignatureUtil.signWithMD5(loginModel, accessCodeResp.getAccessCode()));

            return getApiService().apiLoginV2(logRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        });

        // keepAlive only gates the chain: its response is dropped, and a successful reply just
        // lets the V2 login start.
        return   getApiService().keepAlive().flatMap(new Function<BaseResponse, ObservableSource<LoginResp>>() {
            @Override
            public ObservableSource<LoginResp> apply(BaseResponse baseResponse) throws Exception {
                return loginRespObservable;
            }
        }).onErrorResumeNext(throwable -> {
            // Older servers lack the V2 endpoints and answer with 404; fall back to the V1 login
            if(throwable instanceof HttpException && ((HttpException) throwable).code() == 404 || (throwable instanceof ResultException && ((ResultException) throwable).errCode.equals("404"))){

                // Same steps as the V2 flow but against the V1 endpoints. A 404 from either the
                // HTTP layer or a ResultException with errCode "404" sends the login here.
                return      getApiService().apiGetAccessCode().flatMap((Function<AccessCodeResp, ObservableSource<LoginResp>>) accessCodeResp -> {

                    LoginRequest logRequest = new LoginRequest();
                    logRequest.setUserName(loginModel.getLoginUserName());
                    logRequest.setAccessCode(accessCodeResp.getAccessCode());
                    logRequest.setLoginSignature(SignatureUtil.signWithMD5(loginModel, accessCodeResp.getAccessCode()));

                    return getApiService().apiLogin(logRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                });
            }


            // Any error other than a 404 resubscribes the V2 chain directly, without repeating
            // keepAlive. An error from that retry goes to the caller.
            return loginRespObservable;
        });



    }

    @Override
    public Observable<LoginInfoResp> userInfo() {
        return getApiService().apiLoginInfo();
    }

    /**
     * Live streams are released before logging out. apiLogout runs whatever the release response
     * holds, but it is skipped if the release request itself fails.
     */
    @Override
    public Observable<BaseResponse> logout() {


        return  getApiService().apiLiveRelease().flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse baseResp) throws Exception {
                return getApiService().apiLogout();
            }
        });

    }

    /**
     * Makes no request and emits a freshly built BaseResponse.
     */
    @Override
    public Observable<BaseResponse> cleanUp() {
        return Observable.fromCallable(BaseResponse::new);
    }

    /**
     * Uses the paged TV-wall query with a condition that asks for all walls, so the list joins
     * every page the server reports.
     */
    @Override
    public Observable<List<WallInfo>> tvWallList() {
        return queryPage(BaseCondition.getAllXWareCondition());
    }
    /**
     * The second argument to apiQueryTVWall is fixed at 1. The devCode from the response is copied
     * both onto the detail and onto its wallInfo.deviceId, so either can be read later.
     */
    @Override
    public Observable<TVWallDetail> apiQueryTVWall(String tvWallCode,String devId) {
        return getApiService().apiQueryTVWall(tvWallCode, 1).map(tvWallInfoResponse -> {
            TVWallDetail tvWallDetail = new TVWallDetail();
            List<TVWindowInfo> windowInfos = TVWindowInfo.convertByVM(tvWallInfoResponse.result);
            WallInfo wallInfo = WallInfo.convertByBaseInfo(tvWallInfoResponse.result.baseInfo);
            tvWallDetail.wallInfo = wallInfo;
            tvWallDetail.windowInfos = windowInfos;
            tvWallDetail.devCode = tvWallInfoResponse.result.devCode;
            wallInfo.deviceId = tvWallInfoResponse.result.devCode;
            return tvWallDetail;
        });
    }

    @Override
    public Observable<List<SceneInfo>> sceneList(SceneListParams sceneListParams) {

        return getApiService().apiSceneList(sceneListParams.getTvWallCode(),sceneListParams.getNum()).map(sceneListResp -> {
            List<SceneInfo> sceneInfos = SceneInfo.convertByVM(sceneListResp.getResult());

            return sceneInfos;
        });
    }

    @Override
    public Observable<BaseResponse> startScene(StartSceneParams startSceneParams) {
        return getApiService().apiStartScene(startSceneParams.tvWallCode, startSceneParams.sceneId);
    }

    /**
     * Copies only operateCode, pollResCode and processType into the request. Any other field of
     * the params is not sent.
     */
    @Override
    public Observable<BaseResponse> processPoll(ProcessPollParams applyPollParams) {
        ProcessPollRequest processPollRequest = new ProcessPollRequest();
        processPollRequest.operateCode = applyPollParams.operateCode;
        processPollRequest.pollResCode = applyPollParams.pollResCode;
        processPollRequest.processType = applyPollParams.processType;
        return getApiService().apiProcessPoll(processPollRequest);
    }

    /**
     * Passes null as the only argument, so the group list is requested without that filter value.
     */
    @Override
    public Observable<SceneGroupResp> sceneGroupList() {
        return getApiService().apiSceneGroup(null);
    }

    /**
     * Paged camera search. The org and start page come from queryParams and the key goes into the
     * condition, so results from every later page are joined onto the first.
     */
    @Override
    public Observable<List<SourceBean>> searchCam( QueryParams queryParams, String key) {

        return queryPage(queryParams.getOrg(), BaseCondition.getAllCamCondition(queryParams.getPage(), key));
    }

    /**
     * True while rows remain after the current page. Example: pageRowNum 20 and totalRowNum 45
     * give 20<45 on page 0, 40<45 on page 1, and 60<45 false on page 2, so three pages are
     * fetched.
     */
    public boolean hasNext(BaseCondition condition, int totalRowNum){
        return   (condition.getPage()+1)*condition.getPageRowNum() < totalRowNum;
    }

    @Override
    public Observable<List<SourceBean>> queryOrgs(QueryParams query) {
        return queryPage(query.getOrg(), BaseCondition.getAllOrgCondition());
    }

    /**
     * Unlike queryPage, fetches one page only and reports the server's total row count, so the
     * caller decides whether to ask for more.
     */
    @Override
    public Observable<PageSource<SourceBean>> pageOfSource(QueryParams query) {

        return getApiService().apiQuery(query.getOrg(), query.getCondition()).map(new Function<QueryResp, PageSource<SourceBean>>() {
            @Override
            public PageSource<SourceBean> apply(QueryResp queryResp) throws Exception {
                List<SourceBean> objectBeans = SourceBean.convertByVM(queryResp.getResult());


                PageSource<SourceBean> pageSource = new PageSource<>();
                pageSource.setPage(query.getPage());
                pageSource.setResults(objectBeans);
                // This is the total across all pages, not the size of results.
                pageSource.setTotalCount(queryResp.getResult().getRspPageInfo().getTotalRowNum());
                return pageSource;
            }
        });
    }

    @Override
    public Observable<List<SourceBean>> queryCams( QueryParams query) {
        return queryPage(query.getOrg(), BaseCondition.getAllCamCondition());
    }

    /**
     * Looks up one camera by code. The condition is sent as JSON text instead of as an object.
     */
    @Override
    public Observable<SourceBean> queryCamWithCode( String code) {
        BaseCondition condition = BaseCondition.getCamCondition(code);
        String json = gson.toJson(condition);

        return getApiService().apiQueryCam(json).map(new Function<QueryResp, SourceBean>() {
            @Override
            public SourceBean apply(QueryResp queryResp) throws Exception {

                List<SourceBean> sourceBeans = SourceBean.convertByVM(queryResp.getResult());

               // When nothing matches, an empty SourceBean is emitted rather than an error, so
               // callers must check its fields to detect a miss.
               if(sourceBeans.size()>0){
                   return sourceBeans.get(0);
               }else{
                   return new SourceBean();
               }
            }
        });
    }

    @Override
    public Observable<List<SourceBean>> queryNvr( QueryParams query) {
        return queryPage(query.getOrg(), BaseCondition.getAllNVRCondition());
    }

    @Override
    public Observable<List<SourceBean>> querySwitch(QueryParams query) {
        return queryPage(query.getOrg(), BaseCondition.getAllSwitchCondition());
    }

    @Override
    public Observable<List<SourceBean>> queryAllChannel(boolean nvrOnly) {
        return null;
    }

    /**
     * The window info is sent as JSON text, together with the singleDB flag from the request.
     */
    @Override
    public Observable<BaseResponse> updateWindow( UpdateWindowReq params) {
        return getApiService().apiModWindow(gson.toJson(params.windowInfo), params.singleDB);
    }

    /**
     * Opens a window with no camera: the caller's camUnitInfo list is cleared and replaced by the
     * single entry from CamUnitInfo.getInvalidCam(). This changes the passed request object.
     */
    @Override
    public Observable<TVWindowInfo> createWindow( CreateWindowRequest params) {

        CamUnitInfo camUnitInfo = CamUnitInfo.getInvalidCam();
        params.windowInfo.camUnitInfo.clear();
        params.windowInfo.camUnitInfo.add(camUnitInfo);


        return getApiService().apiOpenWindow(params.windowInfo).map(new Function<CreateWindowResult, TVWindowInfo>() {
            @Override
            public TVWindowInfo apply(CreateWindowResult createWindowResult) throws Exception {
                return TVWindowInfo.convertByResult(createWindowResult.result);
            }
        });
    }

    @Override
    public Observable<BaseResponse> closeWindow(String tvWallCode, String windowCode) {
        return getApiService().apiCloseWindow(tvWallCode, windowCode);
    }

    @Override
    public Observable<BaseResponse> closeAllWindows(String tvWallCode) {
        return getApiService().closeAllWindows(tvWallCode);
    }

    /**
     * Prepares the first windowNum entries of windowsInfo before sending the batch. windowNum must
     * not exceed the list size, or get(i) throws IndexOutOfBoundsException before any request is
     * made.
     */
    @Override
    public Observable<BaseResponse> openBatchWindow( BatchCreateWindow requestBody) {
        for (int i = 0;i<requestBody.windowNum;i++){
            WindowInfo windowInfo = requestBody.windowsInfo.get(i);
            // Each prepared window gets splitType 1 and the single camera entry from
            // getInvalidCam(), the same way createWindow clears its window. The caller's objects
            // are changed in place.
            windowInfo.splitType = 1;

            CamUnitInfo camUnitInfo = CamUnitInfo.getInvalidCam();
            windowInfo.camUnitInfo.clear();
            windowInfo.camUnitInfo.add(camUnitInfo);

        }



        return getApiService().apiAllWindows(requestBody);
    }

    @Override
    public Observable<PollListResp> pollList(String wallCode) {

        return getApiService().pollList(wallCode, 64);
    }

    /**
     * Makes no request and always emits an empty list.
     */
    @Override
    public Observable<List<SequenceInfoBean>> sequenceList(String wallCode) {
        return Observable.fromCallable(() -> {
           return new ArrayList<SequenceInfoBean>();
        });
    }

    /**
     * The response is re-emitted with the requested sceneId written onto it, so callers get the id
     * they saved under whatever the server returned.
     */
    @Override
    public Observable<SceneResponse> saveScenes(String wallCode, int sceneId, String sceneName) {
        SceneRequest sceneRequest = new SceneRequest();
        sceneRequest.setSceneID(sceneId);
        sceneRequest.setSceneName(sceneName);
        sceneRequest.setTVWallCode(wallCode);


        return getApiService().apiSceneSave(sceneRequest).flatMap(new Function<SceneResponse, ObservableSource<SceneResponse>>() {
            @Override
            public ObservableSource<SceneResponse> apply(SceneResponse sceneResponse) throws Exception {
                sceneResponse.sceneId = sceneId;

                return Observable.fromCallable(()->{
                    return sceneResponse;
                });
            }
        });
    }

    /**
     * Delegates to saveScenes, so saving a new scene and saving an existing one send the same
     * request.
     */
    @Override
    public Observable<SceneResponse> saveNewScenes(String wallCode, int sceneId, String sceneName) {
        return saveScenes(wallCode, sceneId, sceneName);
    }

    /**
     * Builds a stop request with operateCode 0 and no switch resource, keeping only the monitor
     * and wall codes from the caller's request.
     */
    @Override
    public Observable<BaseResponse> stopMonitor( MonitorStartRequest monitorStartRequest) {

        A8SwitchRequest request = new A8SwitchRequest();
        request.setMonitorCode(monitorStartRequest.monitorCode);
        request.setTVWallCode(monitorStartRequest.tVWallCode);
        request.setOperateCode(0);
        request.setSwitchResCode(null);
        return getApiService().apiMonitorStop(request);
    }

    /**
     * Sends the same stop request as stopMonitor but to the A8 switch stop endpoint.
     * apiStartA8Switch calls it before starting a switch.
     */
    public Observable<BaseResponse> stopSwitch(  MonitorStartRequest monitorStartRequest) {

        A8SwitchRequest request = new A8SwitchRequest();
        request.setMonitorCode(monitorStartRequest.monitorCode);
        request.setTVWallCode(monitorStartRequest.tVWallCode);
        request.setOperateCode(0);
        request.setSwitchResCode(null);
        return getApiService().apiStopA8Switch(request);
    }

    /**
     * Stops the monitor first and only then starts it with the caller's original request. If the
     * stop reply is not successful, that reply is emitted and the start is never sent.
     */
    @Override
    public Observable<BaseResponse> startMonitor( MonitorStartRequest monitorStartRequest) {

        A8SwitchRequest request = new A8SwitchRequest();
        request.setMonitorCode(monitorStartRequest.monitorCode);
        request.setTVWallCode(monitorStartRequest.tVWallCode);
        request.setOperateCode(0);
        request.setSwitchResCode(null);


        return  getApiService().apiMonitorStop(request).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                if(baseResponse.isSuccess()){
                    return getApiService().apiMonitorStart(monitorStartRequest);
                }else{
                    return Observable.fromCallable(()->{
                        return baseResponse;
                    });
                }

            }
        });
    }

    @Override
    public Observable<AbilityBean> getCapability(String tvWallCode) {
        return getApiService().ability(tvWallCode).map(new Function<AbilityResp, AbilityBean>() {
            @Override
            public AbilityBean apply(AbilityResp abilityResp) throws Exception {
                return abilityResp.getResult();
            }
        });
    }

    @Override
    public Observable<BaseResponse> setSequenceCfg(SequenceCond sequenceCond) {
        return Observable.fromCallable(BaseResponse::new);
    }

    @Override
    public Observable<BaseResponse> setGroupSequenceCfg(SequenceCond cloneSquenceCond) {
        return Observable.fromCallable(BaseResponse::new);
    }

    /**
     * Copies the wall, monitor and operate codes into a MonitorStartRequest so stopSwitch can be
     * reused. stopSwitch then sends operateCode 0 regardless of the value copied here.
     */
    @Override
    public Observable<BaseResponse> apiStartA8Switch(A8SwitchRequest params) {
        MonitorStartRequest stopSwitch = new MonitorStartRequest();
        stopSwitch.tVWallCode = params.getTVWallCode();
        stopSwitch.monitorCode = params.getMonitorCode();
        stopSwitch.operateCode = params.getOperateCode();

        // The start is sent after any stop reply, successful or not. It is skipped only if the
        // stop request itself errors.
        return stopSwitch(stopSwitch)

                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        return getApiService().apiStartA8Switch(params);
                    }
                });
    }

    @Override
    public Observable<BaseResponse> setMonitorDormancy(MonitorDormancyRequest params) {
        return getApiService().setMonitorDormancy(params);
    }

    /**
     * The int is sent as a decimal camera code and no stream type is set. Only the RTSP URL is
     * copied into the result.
     */
    @Override
    public Observable<StreamUrlResp> queryStreamUrl(int  params) {
        LiveStartRequest liveStartRequest = new LiveStartRequest();
        liveStartRequest.cameraCode = "" + params;
        return  getApiService().apiLiveStart(liveStartRequest).map(new Function<LiveStartResp, StreamUrlResp>() {
            @Override
            public StreamUrlResp apply(LiveStartResp liveStartResp) throws Exception {
                StreamUrlResp streamUrlResp = new StreamUrlResp();
                streamUrlResp.url = liveStartResp.getResult().getRtspURL();
                return streamUrlResp;
            }
        });
    }

    /**
     * Sends a player-build request with num set to 256 and returns the server's reply unchanged.
     */
    @Override
    public Observable<BaseResponse>  streamBuild() {

        LivePlayerBuildRequest livePlayerBuildRequest = new LivePlayerBuildRequest();
        livePlayerBuildRequest.num = 256;

        return getApiService().apiLivePlayerBuild(livePlayerBuildRequest);

    }

    /**
     * Also returns the channel code from the start result. Passing that code to stopPlay stops
     * this stream.
     */
    @Override
    public Observable<StreamUrlResp> queryStreamUrl(String cameraCode, int type) {

        LiveStartRequest liveStartRequest = new LiveStartRequest();
        liveStartRequest.cameraCode = cameraCode;
        liveStartRequest.streamType = type;
        return  getApiService().apiLiveStart(liveStartRequest).map(new Function<LiveStartResp, StreamUrlResp>() {
            @Override
            public StreamUrlResp apply(LiveStartResp liveStartResp) throws Exception {
                StreamUrlResp streamUrlResp = new StreamUrlResp();
                streamUrlResp.url = liveStartResp.getResult().getRtspURL();
                streamUrlResp.channelCode = liveStartResp.getResult().getChannelCode();
                return streamUrlResp;
            }
        });
    }

    @Override
    public Observable<BaseResponse> stopPlay(String channelCode) {

        LiveStopRequest liveStopRequest = new LiveStopRequest();
        liveStopRequest.channelCode = channelCode;
        return  getApiService().apiLiveStop(liveStopRequest);

    }

    /**
     * Two requests in sequence: the device id is looked up with apiQueryDact, and the dACTECCode
     * from that result selects the channel list.
     */
    @Override
    public Observable<List<SourceBean>> channelByDeviceId(String devId) {
        return getApiService().apiQueryDact(devId)
                .flatMap(dactResponse -> getApiService().apiChannelListByDeviceId(dactResponse.getResult().dACTECCode))
                .map(queryResp -> {
                    List<SourceBean> objectBeans = SourceBean.convertByVMChannel(queryResp.getResult());


                    return objectBeans;
                });
    }

    /**
     * The one cmdPara1 value is sent as all three PTZ command parameters. The channel code travels
     * as a separate argument beside the request body.
     */
    @Override
    public Observable<BaseResponse> ptzController(String channelCode, int ctrlCmd, int cmdPara1) {

        PtzCtrlRequest ptzCtrlRequest = new PtzCtrlRequest();
        ptzCtrlRequest.setPTZCmdID(ctrlCmd);
        ptzCtrlRequest.setPTZCmdPara1(cmdPara1);
        ptzCtrlRequest.setPTZCmdPara2(cmdPara1);
        ptzCtrlRequest.setPTZCmdPara3(cmdPara1);

        return getApiService().apiPtzCtrl(channelCode, ptzCtrlRequest);
    }

    /**
     * Makes no request and emits an empty ChannelInfoBean whatever the id.
     */
    @Override
    public Observable<ChannelInfoBean> channelDetail(int id) {
        return Observable.fromCallable(ChannelInfoBean::new);
    }

    /**
     * Does nothing, so a listener passed here is not kept or called.
     */
    @Override
    public void setNotifyListener(SDKWrapper.NotifyListener notifyListener) {

    }

    /**
     * Makes no request and emits a new BaseResponse, so nothing is bound on the server.
     */
    @Override
    public Observable<BaseResponse> modifyPaneBind(MonitorStartRequest params) {
        return Observable.fromCallable(() -> {
            BaseResponse response = new BaseResponse();
            return response;
        });
    }

    @Override
    public Observable<BaseResponse> zoomSplit(ZoomSplitRequest zoomSplitRequest) {
        return  getApiService().apiZoomWindow(zoomSplitRequest.vmRequest);
    }

    /**
     * Makes no request and reports success through BaseResponse.createSuccess().
     */
    @Override
    public Observable<BaseResponse> deleteScene(String tvWallCode, int sceneId) {
        return Observable.fromCallable(() -> {
            BaseResponse response = BaseResponse.createSuccess();
            return response;
        });
    }

    @Override
    public Observable<BaseResponse> updateSceneName(SceneRequest sceneRequest) {
        return getApiService().apiUpdateScenename(sceneRequest);
    }

    /**
     * Sends the caller's request unchanged to the A8 switch stop endpoint.
     */
    @Override
    public Observable<BaseResponse> a8SwitchRequest(A8SwitchRequest request) {
        return getApiService().apiStopA8Switch(request);
    }

    @Override
    public Observable<BaseResponse> deleteOrg(String id) {
        return  getApiService().deleteOrg(id);
    }

    /**
     * Starts the paged keyboard camera query at page 0, so every page is joined into one list.
     */
    @Override
    public Observable<List<KeyboardKeyboardCamera>> queryKeyboardCameraList() {
        return queryKeyboardCameraPage(BaseCondition.getPageCondition(0));
    }


    /**
     * Builds a per-day map of recordings for one month. The request covers the first second to the
     * last second of the month, and the reply becomes one 0/1 flag per day.
     */
    @Override
    public Observable<ChannelRecordDay> queryChannelRecord(QueryRecordMonthRequest queryRecordMonthRequest){


        // Uses the device's default time zone. The fixed-width pattern also lets the time strings
        // be compared as text further down.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,queryRecordMonthRequest.year);
        // The month in the request runs from 1, while Calendar.MONTH runs from 0, so month 4
        // becomes 3.
        calendar.set(Calendar.MONTH,queryRecordMonthRequest.month-1);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);

        VMRecordListRequest vmRecordListRequest = new VMRecordListRequest();

        // Captured before the calendar is moved to the end of the month. The map step also uses it
        // for clipping.
        vmRecordListRequest.BeginTime = simpleDateFormat.format(calendar.getTime());


        // getActualMaximum gives the month's real length, for example 30 for month 4, so the end
        // time falls on the last day.
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,59);
        calendar.set(Calendar.SECOND,59);
        vmRecordListRequest.EndTime = simpleDateFormat.format(calendar.getTime());

        vmRecordListRequest.CamCode = queryRecordMonthRequest.camCode;
        // One query of at most 200 rows. Records beyond that are not fetched, so their days are
        // not flagged.
        vmRecordListRequest.PageRowNum = 200;
        vmRecordListRequest.QueryCount = 1;
        ChannelRecordDay channelRecordDay = new ChannelRecordDay();
        channelRecordDay.szVideoStatus = new ArrayList<>();
        channelRecordDay.udwDayNumInMonth = queryRecordMonthRequest.month;
        // The calendar is still in the requested month here, so this equals the day count used for
        // EndTime.
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return getApiService().recordQuery(vmRecordListRequest).map(new Function<RecordListResp, ChannelRecordDay>() {
            @Override
            public ChannelRecordDay apply(RecordListResp recordListResp) throws Exception {
                ChannelRecordDay channelRecordDay = new ChannelRecordDay();
                // This fresh object, not the one built above, is what callers receive.
                // udwDayNumInMonth holds the month's day count.
                channelRecordDay.udwDayNumInMonth = daysInMonth;
                channelRecordDay.szVideoStatus = new ArrayList<>();

                List<RecordListResp.ResultDTO.InfoListDTO> infoListDTOS = recordListResp.result.infoList;

                // One flag per day, all 0 to start, so index 0 is day 1.
                for (int i = 0;i<daysInMonth;i++){
                    channelRecordDay.szVideoStatus.add(new MutableIntegerBean(0));
                }
                // Each record marks the days from its start to its end, cut to this month
                if (recordListResp.result.rspPageInfo.rowNum > 0) {
                    for (RecordListResp.ResultDTO.InfoListDTO infoListDTO : infoListDTOS) {
                        String start = infoListDTO.startTime.compareTo(vmRecordListRequest.BeginTime) < 0 ? vmRecordListRequest.BeginTime : infoListDTO.startTime;
                        String end = infoListDTO.endTime.compareTo(vmRecordListRequest.EndTime) > 0 ? vmRecordListRequest.EndTime : infoListDTO.endTime;
                        // Characters 8–9 of the time string are the day of the month. Example: a
                        // record running from the 28th of the previous month to the 3rd is clipped
                        // to start at BeginTime (day 1), so entries 0, 1 and 2 are set to 1.
                        for (int day = Integer.parseInt(start.substring(8, 10)); day <= Integer.parseInt(end.substring(8, 10)); day++) {
                            channelRecordDay.szVideoStatus.get(day - 1).setValue(1);
                        }
                    }
                }



                return channelRecordDay;
            }
        });

    }

    /**
     * Lists the recordings for the single day held in the request's calendar, from 00:00:00 to
     * 23:59:59 in the device time zone.
     */
    @Override
    public Observable<ArrayList<RecordFileBean>> queryChannelRecordFile(QueryChannelRecordFileRequest queryChannelRecordFileRequest) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //设置开始时间
        VMRecordListRequest vmRecordListRequest = new VMRecordListRequest();
        vmRecordListRequest.BeginTime = simpleDateFormat.format(getStartTime(queryChannelRecordFileRequest.calendar.getTime()));

        vmRecordListRequest.EndTime = simpleDateFormat.format(getEndOfDay(queryChannelRecordFileRequest.calendar.getTime()));

        // No PageRowNum is set here, unlike the month query, so the row limit is whatever the
        // request object defaults to.
        vmRecordListRequest.QueryCount = 1;
        vmRecordListRequest.CamCode = queryChannelRecordFileRequest.camCode;


        Observable<ArrayList<RecordFileBean>> recordFileBeanObservable = getApiService().recordQuery(vmRecordListRequest).map(new Function<RecordListResp, ArrayList<RecordFileBean>>() {
            @Override
            public ArrayList<RecordFileBean> apply(RecordListResp recordListResp) throws Exception {

                LogUtils.dTag("vmRecorder", new Gson().toJson(recordListResp));

                ArrayList<RecordFileBean> fileBeans = new ArrayList<>();

                if (recordListResp.result.rspPageInfo.rowNum > 0) {
                    for (int i = 0; i < recordListResp.result.infoList.size(); i++) {
                        RecordListResp.ResultDTO.InfoListDTO infoListDTO = recordListResp.result.infoList.get(i);
                        RecordFileBean recordFileBean = new RecordFileBean();
                        recordFileBean.szFileName = infoListDTO.fileName;

                        // DateUtils returns milliseconds, and dividing by 1000 gives the epoch
                        // seconds that RecordFileBean holds.
                        recordFileBean.tBeginTime = (DateUtils.getLongDate(infoListDTO.startTime, "yyyy-MM-dd HH:mm:ss") / 1000L);
                        recordFileBean.tEndTime = (DateUtils.getLongDate(infoListDTO.endTime, "yyyy-MM-dd HH:mm:ss") / 1000L);

                        // Every file from this server gets type 1.
                        recordFileBean.type = 1;


                        fileBeans.add(recordFileBean);

                    }
                }


                return fileBeans;
            }
        });


        return recordFileBeanObservable;
    }

    /**
     * Sends a recorded time slice of one camera to a wall window through BCPApiService. The
     * caller's start and end times are epoch seconds.
     */
    @Override
    public Observable<BaseResponse> transDCPlayBackToWall(DCPlayBackToWallParams params) {

        TransDCPlayBackWallRequest transDCPlayBackWallRequest = new TransDCPlayBackWallRequest();
        transDCPlayBackWallRequest.cameraCode = params.camCode;
        transDCPlayBackWallRequest.tVWallCode = params.wallCode;
        transDCPlayBackWallRequest.windowCode = params.windowCode;
        transDCPlayBackWallRequest.userInfo = params.userInfo;
        // The caller's userInfo object is sent as is, so this also writes the device IP into the
        // caller's params.
        transDCPlayBackWallRequest.userInfo.userIpAddress = IPUtils.getIPAddress();



        TransDCPlayBackWallRequest.RecTimeSliceDTO recTimeSliceDTO = new TransDCPlayBackWallRequest.RecTimeSliceDTO();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Seconds are multiplied by 1000 because SimpleDateFormat takes milliseconds when given a
        // Number.
        recTimeSliceDTO.beginTime = simpleDateFormat.format(Long.valueOf(params.beginTime*1000L));
        recTimeSliceDTO.endTime = simpleDateFormat.format(Long.valueOf(params.endDate*1000L));

        transDCPlayBackWallRequest.recTimeSlice = recTimeSliceDTO;

        // The split index sent is the window number from params.getNo().
        transDCPlayBackWallRequest.splitIndex = params.getNo();


        return getBCPApiService().transDCPlayBackToWall(transDCPlayBackWallRequest);
    }

    /**
     * Asks the server for a playback URL covering the given span of epoch seconds and emits only
     * that URL string.
     */
    @Override
    public Observable<String> queryRecordFileByStartTime(QueryRecordFileByStartTime queryRecordFileByStartTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        RecordFileRequest recordFileRequest = new RecordFileRequest();
        // Seconds to milliseconds, then formatted in the device's default time zone, as the other
        // record queries do.
        recordFileRequest.beginTime = simpleDateFormat.format( new Date(queryRecordFileByStartTime.startTime*1000L));
        recordFileRequest.endTime = simpleDateFormat.format( new Date(queryRecordFileByStartTime.endTime*1000L));
        recordFileRequest.camCode = queryRecordFileByStartTime.camCode;
        recordFileRequest.clientIp = IPUtils.getIPAddress();


        LogUtils.dTag(TAG, "queryRecordFileByStartTime: ",queryRecordFileByStartTime.startTime,recordFileRequest.beginTime,recordFileRequest.endTime);
        return getApiService().queryRecordFileByStartTime(recordFileRequest).map(new Function<RecordFileResp, String>() {
            @Override
            public String apply(RecordFileResp recordFileResp) throws Exception {
                // Only the URL is passed on. The rest of the response is discarded.
                return recordFileResp.result.url;
            }
        });
    }

    /**
     * Hours, minutes and seconds are zeroed but milliseconds are not. They do not show in the
     * "yyyy-MM-dd HH:mm:ss" strings this value is formatted into.
     */
    public static Date getStartTime(Date dateValue) {
        Calendar dateStart = Calendar.getInstance();
        dateStart.setTime(dateValue);
        //设置时间为0时
        dateStart.set(Calendar.HOUR_OF_DAY, 0);
        //设置分钟为0分
        dateStart.set(Calendar.MINUTE, 0);
        //设置秒为0秒
        dateStart.set(Calendar.SECOND, 0);
        return dateStart.getTime();
    }


    /**
     * Milliseconds are also set to 999, so the result is the last instant of the same calendar day
     * in the default time zone.
     */
    public static Date getEndOfDay(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }


    /**
     * Recursive paged fetch. If the reply succeeds and hasNext reports more rows, this page's list
     * is zipped with a recursive call on the condition from incrPageFirstRowNumber. Otherwise only
     * this page's list is returned, which ends the recursion.
     */
    public Observable<List<KeyboardKeyboardCamera>> queryKeyboardCameraPage( BaseCondition condition) {


        return getApiService().apiQueryKeyboardCamera(gson.toJson(condition)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).concatMap(resp -> {
            if(resp.isSuccess()&& hasNext(condition, resp.getResult().getRspPageInfo().getTotalRowNum()) ){


                // zip waits for both sides. The combiner appends the later pages onto this page's
                // list, so the final list keeps server page order.
                return Observable.zip(
                        getApiService().apiQueryKeyboardCamera(gson.toJson(condition)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(queryResp -> {
                            return queryResp.getResult().getInfoList();
                        }),queryKeyboardCameraPage(condition.incrPageFirstRowNumber()), (objectBeans, objectBeans2) -> {
                            objectBeans.addAll(objectBeans2);


                            return objectBeans;
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());




            }else{
                // Also reached when the reply is not successful, so the caller gets whatever list
                // that reply holds instead of an error.
                return Observable.just(resp.getResult().getInfoList());
            }
        });
    }

    @Override
    public Observable<BaseResponse> subscribeAlarm(SubscribeAlarmRequest subscribeAlarmRequest) {
        return getApiService().apiSubscribeAlarm(subscribeAlarmRequest);
    }

    @Override
    public Observable<BaseResponse> unSubscribeAlarm() {
        return getApiService().apiUnSubscribeAlarm();
    }

    /**
     * Same recursion as queryKeyboardCameraPage, but over TV walls: each page is converted with
     * WallInfo.convertByList and the rest are appended in page order.
     */
    public Observable<List<WallInfo>> queryPage(BaseCondition condition) {


        // The outer subscribeOn and observeOn put the first request on io and deliver the joined
        // list on the Android main thread.
        return getApiService().apiXwareTVWallList(gson.toJson(condition)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).concatMap(queryResp -> {
            if(queryResp.isSuccess()&& hasNext(condition, queryResp.getResult().getRspPageInfo().getTotalRowNum()) ){


                // The combined list is only emitted after every recursive page has returned.
                return Observable.zip(
                        getApiService().apiXwareTVWallList(gson.toJson(condition)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(queryResp1 -> {
                            return WallInfo.convertByList(queryResp1.getResult().getInfoList());
                        }),queryPage(condition.incrPageFirstRowNumber()), (objectBeans, objectBeans2) -> {
                            objectBeans.addAll(objectBeans2);


                            return objectBeans;
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());




            }else{
                // The last page, or an unsuccessful reply, ends the recursion with just this
                // page's walls.
                return Observable.just(WallInfo.convertByList(queryResp.getResult().getInfoList()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same recursion over organisation sources: each page goes through SourceBean.convertByVM and
     * the lists are joined in page order. queryOrgs, queryCams, queryNvr, querySwitch and
     * searchCam all rely on it.
     */
    public Observable<List<SourceBean>> queryPage(String  org, BaseCondition condition) {


        // The condition is sent as JSON text with the org passed beside it.
        return getApiService().apiQuery(org,gson.toJson(condition)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).concatMap(queryResp -> {
            if(queryResp.isSuccess()&& hasNext(condition, queryResp.getResult().getRspPageInfo().getTotalRowNum()) ){


                // The zipped list is built with SourceBean.convertByVM, and the combiner appends
                // the recursive pages onto it.
                return Observable.zip(
                        getApiService().apiQuery(org,gson.toJson(condition)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(queryResp1 -> {
                            return SourceBean.convertByVM(queryResp.getResult());
                        }),queryPage(org,condition.incrPageFirstRowNumber()), (objectBeans, objectBeans2) -> {
                            objectBeans.addAll(objectBeans2);


                            return objectBeans;
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());




            }else{
                return Observable.just(SourceBean.convertByVM(queryResp.getResult()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
