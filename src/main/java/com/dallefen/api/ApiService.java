/*
 * Contract that each server backend implements: queries for sources, cameras, channels,
 * organizations and recordings, video-wall window and scene control, polling and sequence setup,
 * PTZ, alarms, and session login and logout. Every operation except getServerType and
 * setNotifyListener returns an RxJava Observable, so results and failures reach the caller through
 * its subscription. ApiFactory keys registered implementations by getServerType, and the
 * application registers a VM and a VMS implementation at startup.
 */
package com.dallefen.api;

import com.dallefen.api.bean.AbilityBean;
import com.dallefen.api.bean.KeyboardKeyboardCamera;
import com.dallefen.api.bean.PageSource;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.cons.ServerType;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.model.TVWallDetail;
import com.dallefen.api.model.TVWindowInfo;
import com.dallefen.api.params.ProcessPollParams;
import com.dallefen.api.params.QueryParams;
import com.dallefen.api.params.SceneListParams;
import com.dallefen.api.params.StartSceneParams;
import com.dallefen.api.request.A8SwitchRequest;
import com.dallefen.api.request.BatchCreateWindow;
import com.dallefen.api.request.CreateWindowRequest;
import com.dallefen.api.request.DCPlayBackToWallParams;
import com.dallefen.api.request.MonitorDormancyRequest;
import com.dallefen.api.request.MonitorStartRequest;
import com.dallefen.api.request.QueryChannelRecordFileRequest;
import com.dallefen.api.request.QueryRecordFileByStartTime;
import com.dallefen.api.request.QueryRecordMonthRequest;
import com.dallefen.api.request.SceneRequest;
import com.dallefen.api.request.SequenceCond;
import com.dallefen.api.request.SubscribeAlarmRequest;
import com.dallefen.api.request.UpdateWindowReq;
import com.dallefen.api.request.ZoomSplitRequest;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.LoginInfoResp;
import com.dallefen.api.resp.LoginResp;
import com.dallefen.api.resp.PollListResp;
import com.dallefen.api.resp.SceneGroupResp;
import com.dallefen.api.resp.SceneResponse;
import com.dallefen.api.resp.StreamUrlResp;
import com.dallefen.sdk3.SDKWrapper;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.dallefen.sdk3.model.LoginModel;
import com.dallefen.sdk3.model.RecordFileBean;
import com.dallefen.sdk3.model.SequenceInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface ApiService {

    Observable<BaseResponse> cleanUp();

    /**
     * This value becomes the ApiFactory registry key, so two implementations reporting the same
     * type would replace each other there.
     */
    ServerType getServerType();

    /**
     * Paged variant of the source query; the List-returning query methods below take the same
     * QueryParams but deliver a flat list.
     */
    Observable<PageSource<SourceBean>> pageOfSource(QueryParams queryParams);

    Observable<List<SourceBean>> queryCams(QueryParams queryParams);

    Observable<List<SourceBean>> queryAllChannel(boolean param);

    Observable<List<SourceBean>> queryNvr(QueryParams queryParams);

    Observable<List<SourceBean>> querySwitch(QueryParams queryParams);

    Observable<List<SourceBean>> queryOrgs(QueryParams params);

    /**
     * Takes both the usual query parameters and a name to search by.
     */
    Observable<List<SourceBean>> searchCam(QueryParams probeDaram,String name);

    Observable<SourceBean> queryCamWithCode(String code);

    Observable<LoginInfoResp> userInfo();

    Observable<TVWallDetail> apiQueryTVWall(String groupId, String eventId);

    Observable<List<KeyboardKeyboardCamera>> queryKeyboardCameraList();

    Observable<SceneGroupResp> sceneGroupList();

    Observable<PollListResp> pollList(String param);

    Observable<BaseResponse> processPoll(ProcessPollParams params);

    Observable<BaseResponse> deleteOrg(String param);

    Observable<List<SequenceInfoBean>> sequenceList(String param);

    Observable<BaseResponse> setSequenceCfg(SequenceCond cond);

    Observable<BaseResponse> setGroupSequenceCfg(SequenceCond cond);


    /**
     * Looked up by camera id string, while channelDetail and the first queryStreamUrl overload
     * take an int channel id.
     */
    Observable<AbilityBean> getCapability(String cameraId);

    Observable<ChannelInfoBean> channelDetail(int id);

    Observable<StreamUrlResp> queryStreamUrl(int channelId);

    Observable<BaseResponse> streamBuild();

    /**
     * Overload that selects the stream by camera id string and stream type instead of by the int
     * channel id.
     */
    Observable<StreamUrlResp> queryStreamUrl(String cameraId, int streamType);

    Observable<BaseResponse> setMonitorDormancy(MonitorDormancyRequest dormancyRequest);

    Observable<BaseResponse> subscribeAlarm(SubscribeAlarmRequest request);

    Observable<BaseResponse> keepAlive();

    Observable<BaseResponse> unSubscribeAlarm();

    Observable<BaseResponse> stopPlay(String id);

    /**
     * A plain setter rather than an Observable; it registers the SDK wrapper's notification
     * callback on this implementation.
     */
    void setNotifyListener(SDKWrapper.NotifyListener notifyListener);

    Observable<BaseResponse> startScene(StartSceneParams startSceneParams);

    /**
     * startMonitor and stopMonitor take the same MonitorStartRequest type, as does modifyPaneBind.
     */
    Observable<BaseResponse> stopMonitor(MonitorStartRequest startRequest);

    /**
     * Recording lookups narrow step by step: the month request yields a ChannelRecordDay, the file
     * request a list of RecordFileBean, and the start-time request a single String.
     */
    Observable<ChannelRecordDay> queryChannelRecord(QueryRecordMonthRequest monthRequest);

    Observable<ArrayList<RecordFileBean>> queryChannelRecordFile(QueryChannelRecordFileRequest queryChannelRecordFileRequest);

    Observable<String> queryRecordFileByStartTime(QueryRecordFileByStartTime queryRecordFileByStartTime);

    Observable<BaseResponse> startMonitor(MonitorStartRequest startRequest);

    Observable<BaseResponse> transDCPlayBackToWall(DCPlayBackToWallParams startRequest);

    /**
     * Takes the SDK LoginModel and answers with LoginResp; logout takes no argument.
     */
    Observable<LoginResp> login(LoginModel loginModel);

    Observable<List<WallInfo>> tvWallList();

    Observable<BaseResponse> a8SwitchRequest(A8SwitchRequest a8SwitchRequest);

    Observable<BaseResponse> apiStartA8Switch(A8SwitchRequest a8SwitchRequest);

    Observable<BaseResponse> updateWindow(UpdateWindowReq updateWindowReq);

    /**
     * Unlike updateWindow and closeWindow, creation yields the new window's TVWindowInfo rather
     * than a bare BaseResponse.
     */
    Observable<TVWindowInfo> createWindow(CreateWindowRequest createWindowRequest);

    /**
     * Scenes are addressed by id plus an int scene type, the same pair that saveNewScenes and
     * saveScenes take alongside their String param.
     */
    Observable<BaseResponse> deleteScene(String sceneId, int sceneType);

    Observable<BaseResponse> zoomSplit(ZoomSplitRequest zoomWindow);

    Observable<List<SceneInfo>> sceneList(SceneListParams sceneListParams);

    Observable<BaseResponse> updateSceneName(SceneRequest a8SwitchRequest);

    /**
     * ptzCommand and step are passed as plain ints, with no range stated here.
     */
    Observable<BaseResponse> ptzController(String cameraId,int ptzCommand,int step);

    Observable<BaseResponse> closeWindow(String requestId, String windowId);

    Observable<BaseResponse> closeAllWindows(String windowGroup);

    Observable<BaseResponse> openBatchWindow(BatchCreateWindow batchCreateWindow);

    Observable<SceneResponse> saveNewScenes(String param, int sceneType, String sceneId);

    Observable<SceneResponse> saveScenes(String param, int sceneType, String sceneId);

    Observable<List<SourceBean>> channelByDeviceId(String deviceId);

    Observable<BaseResponse> logout();

    Observable<BaseResponse> modifyPaneBind(MonitorStartRequest startRequest);
}
