/*
 * Adapts an SDK wrapper for a video management server to the ApiService interface, so callers can
 * drive TV walls, windows, panes, scenes, sequences, channel lists, stream URLs and recordings
 * through RxJava Observables. Most methods wrap one or a few blocking SDK calls in
 * Observable.fromCallable, so nothing reaches the SDK until subscription, and each new
 * subscription repeats the call. The SDK reports status as an int where 0 means success; many
 * methods turn a nonzero code into a ResultException, which reaches the subscriber as onError.
 * Result lists and mutable beans are created here, filled in by the SDK, then mapped into app
 * beans by static convert methods. All calls go through the one SDKWrapper that the constructor
 * initialises.
 */
package com.dallefen.api;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dallefen.api.bean.AbilityBean;
import com.dallefen.api.bean.KeyboardKeyboardCamera;
import com.dallefen.api.bean.PageSource;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.cons.ServerType;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.model.ScreenInfoMo;
import com.dallefen.api.model.StreamType;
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
import com.dallefen.api.request.WindowInfo;
import com.dallefen.api.request.ZoomSplitRequest;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.LoginInfoResp;
import com.dallefen.api.resp.LoginResp;
import com.dallefen.api.resp.PollListResp;
import com.dallefen.api.resp.SceneGroupResp;
import com.dallefen.api.resp.SceneResponse;
import com.dallefen.api.resp.StreamUrlResp;
import com.dallefen.sdk3.SDKWrapper;
import com.dallefen.sdk3.VMSError;
import com.dallefen.sdk3.model.BindWndSequenceBean;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.dallefen.sdk3.model.DeviceCapabilitySetBean;
import com.dallefen.sdk3.model.DeviceInfoBean;
import com.dallefen.sdk3.model.KeyboardCameraBean;
import com.dallefen.sdk3.model.LoginModel;
import com.dallefen.sdk3.model.MutableIntegerBean;
import com.dallefen.sdk3.model.MutableLongBean;
import com.dallefen.sdk3.model.MutableStringBean;
import com.dallefen.sdk3.model.OrgInfoBean;
import com.dallefen.sdk3.model.RecordFileBean;
import com.dallefen.sdk3.model.SceneDetailInfoBean;
import com.dallefen.sdk3.model.SceneInfoBean;
import com.dallefen.sdk3.model.SequenceInfoBean;
import com.dallefen.sdk3.model.StreamFormatBean;
import com.dallefen.sdk3.model.WindowInfoBean;
import com.dallefen.sdk3.model.tvwall.TVWallInfoBean;
import com.dallefen.sdk3.model.tvwall.VideoOutBean;
import com.cydaren.api.exception.ResultException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Keeps no state of its own beyond the shared SDKWrapper. Methods that need several SDK calls,
 * such as the TV wall detail query or the full channel tree, build their result from those calls
 * within a single callable, so one subscription produces one consistent snapshot. Several
 * interface methods have no SDK counterpart here and answer with a fresh, empty response instead.
 */
public class VMSApi implements ApiService {
    private static final String TAG = "VMSApi";
    /**
     * The single wrapper every method in this class talks to; it is created and initialised
     * together with this instance, so the SDK is set up before any Observable is built.
     */
    final SDKWrapper sdkWrapper = new SDKWrapper();
    public static final int REDUCE = 0;
    public static final int ADD = 1;

    public VMSApi() {
        // Runs the SDK's init as part of construction, so every Observable returned later can
        // assume the wrapper has been initialised.
        sdkWrapper.init();
    }


    /**
     * Passes the listener straight to the wrapper, so exception notifications arrive from the SDK
     * side rather than through the Observables returned by this class.
     */
    public void setOnNotifyExceptionListener(SDKWrapper.OnNotifyExceptionListener onNotifyExceptionListener) {
        sdkWrapper.setOnNotifyExceptionListener(onNotifyExceptionListener);
    }

    /**
     * Exposes the shared wrapper; calls made on it directly run on the caller's thread right away,
     * not deferred inside an Observable.
     */
    public SDKWrapper getSdkWrapper() {
        return sdkWrapper;
    }

    @Override
    public ServerType getServerType() {
        return ServerType.VMS;
    }

    @Override
    public Observable<BaseResponse> keepAlive() {
        // Answers locally with an empty response and makes no SDK call, so it succeeds on every
        // subscription.
        return Observable.fromCallable(() -> new BaseResponse());
    }

    @Override
    public Observable<LoginResp> login(LoginModel loginModel) {
        // On success the SDK writes the session's user id into the MutableLongBean; that id is
        // copied into the response.
        return Observable.fromCallable(() -> {
            MutableLongBean bean = new MutableLongBean();
            long ret = sdkWrapper.loginLocal(loginModel, bean);
            LoginResp resp = new LoginResp();
            if (0 == ret) {
                resp.setUserId(bean.getValue());
                return resp;
            } else {
                // A nonzero SDK code becomes both the error code and, as decimal text, the error
                // message, e.g. code 5 gives message "5"; the response is then attached to the
                // thrown ResultException.
                resp.setErrCode((int) ret);
                resp.setErrMsg(ret + "");
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }
        });
    }

    @Override
    public Observable<LoginInfoResp> userInfo() {
        // Returns an empty login info bean without asking the SDK.
        return Observable.fromCallable(() -> new LoginInfoResp());
    }

    @Override
    public Observable<BaseResponse> logout() {
        // Uses the same pattern as login: 0 returns an empty response, any other code is thrown
        // with the code repeated as the message.
        return Observable.fromCallable(() -> {
            int ret = sdkWrapper.logout();
            BaseResponse resp = new BaseResponse();
            if (0 == ret) {
                return resp;
            } else {
                resp.setErrCode(ret);
                resp.setErrMsg(ret + "");
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }
        });
    }

    @Override
    public Observable<List<WallInfo>> tvWallList() {
        // Builds the wall list in two passes: first a map from decoder output channel id to owning
        // device id, then each wall gets the device id of its first nonzero video output looked up
        // in that map.
        return Observable.fromCallable(() -> {

            Map<Integer, Integer> chnDeviceIdMap = new HashMap<>();
            ArrayList<DeviceInfoBean> deviceInfo = new ArrayList<>();
            // Only a failure of this device query aborts the call; the per-device output channel
            // queries below do not have their return codes checked.
            int dev = sdkWrapper.getDeviceInfoList(1, deviceInfo);

            BaseResponse resp = new BaseResponse();
            if (0 != dev) {
                resp.setErrCode(dev);
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }

            for (int i = 0; i < deviceInfo.size(); i++) {
                DeviceInfoBean bean = deviceInfo.get(i);
                LogUtils.dTag(TAG, "sererID: ", bean.sererID);
                ArrayList<ChannelInfoBean> chnInfo = new ArrayList<>();
                // Each device's output channels are fetched one SDK call at a time, so the time
                // taken grows with the number of devices.
                sdkWrapper.getVOChannel(bean.deviceID, chnInfo);

                // If two devices report the same channel id, the device processed later overwrites
                // the earlier entry in the map.
                for (int j = 0; j < chnInfo.size(); j++) {
                    ChannelInfoBean channelInfoBean = chnInfo.get(j);
                    // key: 通道id
                    chnDeviceIdMap.put(channelInfoBean.channelID, bean.deviceID);
                }
            }

            //获取电视墙及窗口信息
            ArrayList<TVWallInfoBean> lstTVWallInfo = new ArrayList<>();
            // A failure here throws before any wall is converted, so the subscriber gets either
            // the full list or an error.
            int ret = sdkWrapper.getTVWallList(lstTVWallInfo);
            if (0 != ret) {
                resp.setErrCode(ret);
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }
            for (int i = 0; i < lstTVWallInfo.size(); i++) {
                TVWallInfoBean wallInfo = lstTVWallInfo.get(i);
                Integer channelID = 0;
                // The first output with a nonzero id decides the wall's device; e.g. outputs with
                // ids 0, 17, 23 use 17.
                for (int j = 0; j < wallInfo.videoOutList.size(); j++) {
                    VideoOutBean videoOutBean = wallInfo.videoOutList.get(j);
                    if (videoOutBean.videoOutID != 0) {
                        // key: 通道id,
                        channelID = videoOutBean.videoOutID;
                        break;
                    }

                }
                // Walls whose outputs all have id 0 keep whatever tvWallDeviceID the SDK set; a
                // channel missing from the map sets it to 0.
                if (channelID != 0) {
                    Integer deviceId = chnDeviceIdMap.get(channelID);
                    LogUtils.dTag(TAG, "deviceId", deviceId);
                    wallInfo.tvWallDeviceID = null != deviceId ? deviceId : 0;
                }

            }

            LogUtils.dTag(TAG, "tvWallList: ", lstTVWallInfo.size());

            // Conversion runs after the device ids have been written into the SDK beans, so the
            // converted WallInfo objects carry them.
            List<WallInfo> wallInfos = WallInfo.convertByList(lstTVWallInfo);

            return wallInfos;
        });
    }

    @Override
    public Observable<TVWallDetail> apiQueryTVWall(String code, String devId) {
        // Assembles one wall's full detail: its windows and panes, its screen grid, its bound
        // sequence and the channel details behind each bound pane. The code is parsed as an int
        // both for the scene query and to pick the wall out of the wall list, so it must be
        // numeric or the subscriber gets a NumberFormatException.
        return Observable.fromCallable(() -> {
            SceneDetailInfoBean sceneDetailInfoBean = new SceneDetailInfoBean();
            // Only this query and the wall list query abort on a nonzero code; the sequence,
            // output channel and channel detail queries below carry on with whatever they
            // returned.
            int sceneRet = sdkWrapper.getSceneInfo(Integer.parseInt(code), sceneDetailInfoBean);
            if (0 != sceneRet) {
                throw new ResultException(String.valueOf(sceneRet), "getSceneInfo error");
            }
            TVWallDetail data = new TVWallDetail();
            //查询方案列表 用于场景有绑定的情况
            ArrayList<SequenceInfoBean> sequenceInfoBeanList = new ArrayList<>();
            // The sequence list is loaded up front because both the window conversion and the
            // binding loop below look sequence names up in it.
            sdkWrapper.getSequenceList(sequenceInfoBeanList);
            ArrayList<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
            int deviceId = Integer.parseInt(devId);
            // A device id of -1 is sent to the SDK as 0, the same mapping channelByDeviceId uses.
            sdkWrapper.getVOChannel(deviceId == -1 ? 0 : deviceId, channelInfoBeans);
            if (channelInfoBeans.size() > 0) {
                List<MutableIntegerBean> layoutCaps = channelInfoBeans.get(0).layoutCaps;
                // Only the first output channel's layout capabilities are used to decide which
                // pane layouts the windows offer.
                Object[] allLayoutCaps = CollectionUtils.collect(layoutCaps, MutableIntegerBean::getValue).toArray();
                String s = ArrayUtils.toString(allLayoutCaps).replace(" ", "");
                // 当前窗口支持pan类型
                String ser = "100,200,300,301,400,401,500,501,505,600,700,702,800,900,1000,1001,1300,1600";
                // Both sides are compared as strings: the capability array's text, after dropping
                // spaces and the enclosing brackets, is split on commas and intersected with the
                // fixed list above. For example, capabilities 100, 400 and 999 give "100,400,999",
                // and only 100 and 400 survive the intersection.
                Object[] intersection = CollectionUtils.intersection(
                        Arrays.asList(ser.split(",", -1).clone()),
                        Arrays.asList(s.substring(1, s.length() - 1).split(",", -1).clone())
                        ).toArray();
                String strCaps = ArrayUtils.toString(intersection).replace(" ", "");
                // The array text of the intersection, stripped of its brackets, becomes a
                // comma-separated list; an empty intersection gives an empty string.
                data.supportPaneTypes = strCaps.substring(1, strCaps.length() - 1);
            }
            // Window conversion gets the device id as text, the scene detail, the sequences and
            // the output channels, so windows can be filled in with their pane bindings and
            // sequence names.
            List<TVWindowInfo> windowInfos = TVWindowInfo.convertByVMS(devId, sceneDetailInfoBean, sequenceInfoBeanList, channelInfoBeans);
            data.windowInfos = windowInfos;
            //获取电视墙及窗口信息
            ArrayList<TVWallInfoBean> lstTVWallInfo = new ArrayList<>();
            int ret = sdkWrapper.getTVWallList(lstTVWallInfo);
            BaseResponse resp = new BaseResponse();
            if (0 != ret) {
                resp.setErrCode(ret);
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }

            // Only the wall whose id equals the parsed code is used; if none matches,
            // data.wallInfo is left unset while the windows are still returned.
            for (TVWallInfoBean wallInfo : lstTVWallInfo) {
                if (wallInfo.tvWallID != Integer.parseInt(code)) {
                    continue;
                }
                WallInfo wall = WallInfo.convertByVMS(wallInfo);
                // The screen grid has one entry per cell, e.g. 3 columns by 2 rows gives 6
                // entries, indexed 0 to 5.
                int total = wall.columnCnt * wall.rowCnt;
                List<ScreenInfoMo> mos = new ArrayList<>();
                for (int index = 0; index < total; index++) {
                    ScreenInfoMo screenInfoMo = null;
                    // find
                    ArrayList<VideoOutBean> videoOutList = wallInfo.videoOutList;
                    for (VideoOutBean bean : videoOutList) {
                        // Screen ids from the SDK start at 1, so screen 1 fills index 0; on a 2x2
                        // wall with outputs on screens 1 and 3, indices 0 and 2 are bound and 1
                        // and 3 get unbound placeholders.
                        if (bean.videoScreenID - 1 == index) {
                            // match channel id
                            ChannelInfoBean channelInfoBean = findVideoInfoById(bean.videoOutID, channelInfoBeans);
                            screenInfoMo = convertChannelInfoToScreen(channelInfoBean);
                            break;
                        }
                    }
                    // Cells with no matching output still get an entry, so the list length always
                    // equals columnCnt times rowCnt.
                    if (null == screenInfoMo) {
                        screenInfoMo = createUnBindScreen();
                    }
                    mos.add(screenInfoMo);
                }
                wall.screenInfoMos = mos;
                wall.deviceId = devId;
                data.wallInfo = wall;
                break;
            }

            // Among enabled bindings with a nonzero sequence id, the last one in the list sets
            // seqNo, seqName and status; a sequence id not found in the list leaves the name
            // empty.
            if (sceneDetailInfoBean.bindSequenceSourceList != null) {
                for (BindWndSequenceBean bindWndSequenceBean : sceneDetailInfoBean.bindSequenceSourceList) {
                    if (bindWndSequenceBean.isEnable()) {
                        SequenceInfoBean sequenceInfoBean = TVWindowInfo.getSequenceInfoBean(sequenceInfoBeanList, bindWndSequenceBean.getSequenceID());
                        if (bindWndSequenceBean.getSequenceID() != 0) {
                            data.seqNo = bindWndSequenceBean.getSequenceID();
                            data.seqName = sequenceInfoBean != null ? sequenceInfoBean.sequenceName : "";
                            data.sequenceStatus = bindWndSequenceBean.getSequenceStatus();
                        }
                    }
                    // bindId is set for every binding, enabled or not, so it ends up holding the
                    // last binding's id.
                    data.bindId = bindWndSequenceBean.getBindID();
                }
            }

            // 补齐通道信息
            List<TVWindowInfo> list = data.windowInfos;
            // Every pane with a nonzero channel id costs one SDK detail call, so a wall with many
            // bound panes makes many round trips.
            if (CollectionUtils.isNotEmpty(list)) {
                for (TVWindowInfo windowInfo : list) {
                    List<TVWindowInfo.PanInfo> panInfos = windowInfo.panInfos;
                    for (TVWindowInfo.PanInfo panInfo : panInfos) {
                        // 没有绑定信息，跳过
                        if (null == panInfo || 0 == panInfo.channelID) {
                            continue;
                        }

                        ChannelInfoBean channelInfoBean = new ChannelInfoBean();
                        // The detail bean is attached to the pane as filled by the SDK; the return
                        // code is not inspected.
                        sdkWrapper.getChannelDetailInfo(panInfo.channelID, channelInfoBean);

                        // 将信息补齐
                        panInfo.channelInfoBean = channelInfoBean;
                        panInfo.name = channelInfoBean.channelName;
                        // 码流
                        Set<StreamType> streams = new HashSet<>();
                        // Duplicate stream indexes collapse in the set, so a channel reporting two
                        // formats for one index still yields one stream type.
                        for (StreamFormatBean bean : channelInfoBean.streamFormatList) {
                            StreamType streamType = StreamType.parseByIndex(bean.streamIndex);
                            streams.add(streamType);
                        }
                        panInfo.streamTypes = streams;
                    }
                }
            }

            return data;
        });
    }

    /**
     * Placeholder for a grid cell that has no video output behind it.
     */
    private ScreenInfoMo createUnBindScreen() {
        ScreenInfoMo screenInfoMo = new ScreenInfoMo();
        screenInfoMo.setUnbind(true);
        return screenInfoMo;
    }

    /**
     * A null channel, meaning the output id was not among the loaded output channels, also yields
     * an unbound screen, so callers don't need a separate null check.
     */
    private ScreenInfoMo convertChannelInfoToScreen(ChannelInfoBean channelInfoBean) {
        ScreenInfoMo screenInfoMo = new ScreenInfoMo();
        if (null != channelInfoBean) {
            screenInfoMo.setScreenCode(String.valueOf(channelInfoBean.channelID));
            screenInfoMo.setScreenName(channelInfoBean.channelName);
            screenInfoMo.setStatus(channelInfoBean.channelStatus);
        } else {
            // 对应窗口未绑定任何信息
            screenInfoMo.setUnbind(true);
        }
        return screenInfoMo;
    }

    /**
     * Linear search by channel id; the first match wins, and null is returned when no channel has
     * that id.
     */
    private ChannelInfoBean findVideoInfoById(int videoOutID, ArrayList<ChannelInfoBean> channelInfoBeans) {
        for (ChannelInfoBean bean : channelInfoBeans) {
            if (bean.channelID == videoOutID) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public Observable<List<SceneInfo>> sceneList(SceneListParams sceneListParams) {
        // The wall code is parsed to an int; the SDK's return code is not checked, so a failed
        // query yields whatever the list holds, possibly an empty result.
        return Observable.fromCallable(() -> {
            ArrayList<SceneInfoBean> sceneInfoBeansList = new ArrayList<>();
            sdkWrapper.getScenesList(Integer.parseInt(sceneListParams.getTvWallCode()), sceneInfoBeansList);
            List<SceneInfo> infos = SceneInfo.convertByVMS(sceneInfoBeansList);
            return infos;
        });
    }

    @Override
    public Observable<BaseResponse> startScene(StartSceneParams params) {
        return Observable.fromCallable(() -> {
            // The scene id and status go to the SDK unchanged; only the wall code needs parsing.
            int ret = sdkWrapper.setCurrentScenes(Integer.parseInt(params.tvWallCode), params.sceneId,params.status);
            BaseResponse resp = new BaseResponse();
            if (0 == ret) {
                return resp;
            } else {
                resp.setErrCode(ret);
                resp.setErrMsg("场景设置失败");
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }

        });
    }

    @Override
    public Observable<BaseResponse> processPoll(ProcessPollParams processPollParams) {
        // Answers locally with an empty response; no poll command reaches the SDK.
        return Observable.fromCallable(() -> new BaseResponse());
    }

    @Override
    public Observable<SceneGroupResp> sceneGroupList() {
        return Observable.fromCallable(() -> new SceneGroupResp());
    }

    @Override
    public Observable<List<SourceBean>> searchCam(QueryParams queryParams, String sourceTypeStr) {
        return Observable.fromCallable(() -> new ArrayList<SourceBean>());
    }

    @Override
    public Observable<PageSource<SourceBean>> pageOfSource(QueryParams params) {
        return null;
    }

    @Override
    public Observable<List<SourceBean>> queryOrgs(QueryParams queryParams) {
        // Ignores the query parameters and returns every organisation the SDK lists.
        return Observable.fromCallable(() -> {
            ArrayList<OrgInfoBean> orgInfoBeans = new ArrayList<>();
            sdkWrapper.getOrgInfoList(orgInfoBeans);
            return SourceBean.convertByVMS(orgInfoBeans);
        });
    }

    @Override
    public Observable<List<SourceBean>> queryCams(QueryParams queryParams) {
        // Collects the channels of one organisation across the same three device kinds that
        // encodeChannels, decodeChannels and cloudChannels load, in that order.
        return Observable.fromCallable(() -> {
                    ArrayList<ChannelInfoBean> allChannels = new ArrayList<>();

                    ArrayList<DeviceInfoBean> encodeDevices = new ArrayList<>();
                    // The three device lists are fetched before any channel query, and their
                    // return codes are not checked.
                    sdkWrapper.getDeviceInfoList(0, encodeDevices);
                    ArrayList<DeviceInfoBean> decodeDevices = new ArrayList<>();
                    sdkWrapper.getDeviceInfoList(1, decodeDevices);
                    ArrayList<DeviceInfoBean> cloudDevices = new ArrayList<>();
                    sdkWrapper.getDeviceInfoList(4, cloudDevices);

                    for (int j = 0; j < encodeDevices.size(); j++) {
                        DeviceInfoBean deviceInfoBean = encodeDevices.get(j);
                        ArrayList<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
                        // The organisation id from the query is parsed once per device, so a
                        // non-numeric id fails on the first device; with no devices at all it is
                        // never parsed.
                        sdkWrapper.getChannelsByOrgIDAndDevIDList(Integer.parseInt(queryParams.getOrg()),deviceInfoBean.deviceID,channelInfoBeans);
                        allChannels.addAll(channelInfoBeans);
                    }

                    for (int i = 0; i < decodeDevices.size(); i++) {
                        DeviceInfoBean deviceInfoBean = decodeDevices.get(i);
                        ArrayList<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
                        sdkWrapper.getChannelsByOrgIDAndDevIDList(Integer.parseInt(queryParams.getOrg()),deviceInfoBean.deviceID,channelInfoBeans);
                        allChannels.addAll(channelInfoBeans);
                    }

                    for (int i = 0; i < cloudDevices.size(); i++) {
                        DeviceInfoBean deviceInfoBean = cloudDevices.get(i);
                        ArrayList<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
                        sdkWrapper.getChannelsByOrgIDAndDevIDList(Integer.parseInt(queryParams.getOrg()),deviceInfoBean.deviceID,channelInfoBeans);
                        allChannels.addAll(channelInfoBeans);
                    }
                    // Channels are converted in the order gathered, and duplicates are not removed
                    // here.
                    List<SourceBean> sourceBeans = SourceBean.convertByChannels(allChannels);
                    return sourceBeans;
                }
        );
    }

    @Override
    public Observable<SourceBean> queryCamWithCode(String code) {
        return Observable.fromCallable(SourceBean::new);
    }

    @Override
    public Observable<List<SourceBean>> queryNvr(QueryParams queryParams) {
        return Observable.fromCallable(() -> new ArrayList<SourceBean>());
    }

    @Override
    public Observable<List<SourceBean>> querySwitch(QueryParams queryParams) {
        return Observable.fromCallable(() -> new ArrayList<SourceBean>());
    }

    @Override
    public Observable<List<SourceBean>> queryAllChannel(boolean refreshAll) {
        // Builds one flat source list: organisations first, then devices of four kinds, then every
        // permitted channel, and finally drops later entries whose code repeats an earlier one.
        // The refreshAll flag is not consulted.
        return Observable.fromCallable(() -> {
            List<SourceBean> allSourceBean = new ArrayList<>();
            //查询组织
            ArrayList<OrgInfoBean> orgInfoBeans = new ArrayList<>();
            sdkWrapper.getOrgInfoList(orgInfoBeans);
            // Organisations are added first so that, after deduplication, an organisation keeps
            // its place over any later entry with the same code.
            List<SourceBean> sourceBeans = SourceBean.convertByVMS(orgInfoBeans);
            allSourceBean.addAll(sourceBeans);
            ArrayList<ChannelInfoBean> allChannels = new ArrayList<>();
            Map<Integer, DeviceInfoBean> deviceInfoMap = new HashMap<>();
            //编码器
            encodeChannels(deviceInfoMap, allSourceBean);
            //解码器
            decodeChannels(deviceInfoMap, allSourceBean);
            //云存储设备
            cloudChannels(deviceInfoMap, allSourceBean);
            //ai设备
            aiChannels(deviceInfoMap, allSourceBean);

            // Pages of 400 are requested from page 0 until a short page arrives; see pageOfChanel.
            List<ChannelInfoBean> channelInfoBeans = pageOfChanel(0, 400);
            allChannels.addAll(channelInfoBeans);

            ArrayList<ChannelInfoBean> collect = new ArrayList<>();
            for (ChannelInfoBean channelInfoBean : allChannels) {
                // channelRight is written as 32 binary digits, padded with zeros, then reversed so
                // that index 0 holds bit 0. E.g. 5 is "101", padded to 29 zeros plus "101", and
                // reversed begins with "101".
                String rights = new StringBuffer(
                        String.format("%32s",  Integer.toBinaryString(channelInfoBean.channelRight))
                                .replace(" ", "0")
                ).reverse().toString();
                channelInfoBean.permission = rights;
                // Only bit 0 decides: 5 (binary 101) is kept, 6 (binary 110) is dropped, 0 is
                // dropped.
                if (rights.charAt(0) != '0') {
                    collect.add(channelInfoBean);
                }
            }

            // The device map filled by the four helpers above is passed so each channel can be
            // linked to its device's information.
            List<SourceBean> sourceChannelBeans = SourceBean.convertByChannels(collect, deviceInfoMap);
            allSourceBean.addAll(sourceChannelBeans);
            // Deduplication runs over organisations, devices and channels together, keeping the
            // first entry for each code.
            return removeDuplicate(allSourceBean);
        });
    }

    /**
     * Recursive: when a page comes back exactly full, the next page is appended. With 950 channels
     * and size 400, pages 0 and 1 return 400 each and page 2 returns 150, which stops. With
     * exactly 800, page 2 returns empty and stops. Each extra page adds one recursion level.
     */
    private List<ChannelInfoBean> pageOfChanel(int pageIndex, int pageSize) {
        ArrayList<ChannelInfoBean> channels = new ArrayList<>();
        sdkWrapper.pageOfChannels(pageIndex, pageSize, channels);
        // A failed or short page ends the paging, since only a full page triggers the next
        // request.
        if (channels.size() == pageSize) {
            channels.addAll(pageOfChanel(pageIndex + 1, pageSize));
        }
        return channels;
    }

    /**
     * Adds the encoder devices as sources and records each one in the shared map keyed by device
     * id; later helpers add to the same map, so a repeated id keeps the last device written.
     */
    private void encodeChannels(Map<Integer, DeviceInfoBean> deviceInfoMap, List<SourceBean> allSourceBean) {
        //编码器
        ArrayList<DeviceInfoBean> encodeDevices = new ArrayList<>();
        sdkWrapper.getDeviceInfoList(0, encodeDevices);
        List<SourceBean> encodeSourceBeans = SourceBean.convertByDeviceInfo(encodeDevices);
        allSourceBean.addAll(encodeSourceBeans);
        for (int j = 0; j < encodeDevices.size(); j++) {
            DeviceInfoBean deviceInfoBean = encodeDevices.get(j);
            deviceInfoMap.put(deviceInfoBean.deviceID, deviceInfoBean);
        }
        // The id list is built for the debug log only; when this runs the map holds only the
        // encoders just added.
        StringBuilder deviceIds = new StringBuilder();
        for (Map.Entry<Integer, DeviceInfoBean> entry : deviceInfoMap.entrySet()) {
            deviceIds.append(entry.getKey()).append(",");
        }
        LogUtils.dTag("deviceIds", deviceIds.toString());
    }

    /**
     * Same steps as encodeChannels for cloud storage devices, writing into the same source list
     * and device map.
     */
    private void cloudChannels(Map<Integer, DeviceInfoBean> deviceInfoMap, List<SourceBean> allSourceBean) {
        //云存储设备
        ArrayList<DeviceInfoBean> encodeDevices;
        encodeDevices = new ArrayList<>();
        sdkWrapper.getDeviceInfoList(4, encodeDevices);
        List<SourceBean> encodeSourceBeans = SourceBean.convertByDeviceInfo(encodeDevices);
        allSourceBean.addAll(encodeSourceBeans);
        for (int j = 0; j < encodeDevices.size(); j++) {
            DeviceInfoBean deviceInfoBean = encodeDevices.get(j);
            deviceInfoMap.put(deviceInfoBean.deviceID, deviceInfoBean);
        }
    }

    /**
     * Same steps for AI devices; this is the last helper called, so its devices win any id clashes
     * in the map.
     */
    private void aiChannels(Map<Integer, DeviceInfoBean> deviceInfoMap, List<SourceBean> allSourceBean) {
        //ai设备
        ArrayList<DeviceInfoBean> encodeDevices;
        encodeDevices = new ArrayList<>();
        sdkWrapper.getDeviceInfoList(5, encodeDevices);
        List<SourceBean> encodeSourceBeans = SourceBean.convertByDeviceInfo(encodeDevices);
        allSourceBean.addAll(encodeSourceBeans);
        for (int j = 0; j < encodeDevices.size(); j++) {
            DeviceInfoBean deviceInfoBean = encodeDevices.get(j);
            deviceInfoMap.put(deviceInfoBean.deviceID, deviceInfoBean);
        }
    }

    /**
     * Same steps for decoder devices; the local channel list created here is not filled.
     */
    private void decodeChannels(Map<Integer, DeviceInfoBean> deviceInfoMap, List<SourceBean> allSourceBean) {
        ArrayList<ChannelInfoBean> allChannels;
        //解码器
        allChannels = new ArrayList<>();
        ArrayList<DeviceInfoBean> encodeDevices;
        encodeDevices = new ArrayList<>();
        sdkWrapper.getDeviceInfoList(1, encodeDevices);
        List<SourceBean> encodeSourceBeans = SourceBean.convertByDeviceInfo(encodeDevices);
        allSourceBean.addAll(encodeSourceBeans);
        for (int j = 0; j < encodeDevices.size(); j++) {
            DeviceInfoBean deviceInfoBean = encodeDevices.get(j);
            deviceInfoMap.put(deviceInfoBean.deviceID, deviceInfoBean);
        }
    }

    /**
     * Removes, in place, each later entry whose code equals an earlier one and returns the same
     * list. For codes A, B, A, C, B: pass i=0 removes index 2, giving A, B, C, B; pass i=1 removes
     * index 3, giving A, B, C. The cost is quadratic in the list size.
     */
    public List<SourceBean> removeDuplicate(List<SourceBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            // The inner loop runs from the end down to i+1, so removing index j never shifts an
            // element that is still to be checked.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).code.equals(list.get(i).code)) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    @Override
    public Observable<BaseResponse> updateWindow(UpdateWindowReq orderInfoBean) {
        // The bean in the request is changed in place before it is sent, so the caller's object
        // carries the new modify command afterwards.
        return Observable.fromCallable(() -> {
            WindowInfoBean data = orderInfoBean.windowInfoBean;
            // The modify command is set to this fixed value on every update; createWindow and
            // openBatchWindow use the same value.
            data.setWindowModifyCmd(0xFFFF);
            int ret = sdkWrapper.modifyWindow(Integer.parseInt(orderInfoBean.wallId),data);
            LogUtils.dTag(TAG, "updateWindow: ", ret);
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "更新窗口失败");
            }
            return BaseResponse.createSuccess();
        });
    }

    /**
     * Not part of the interface; sends the window id and pane mode taken from the bean, and the
     * rest of the bean is not used.
     */
    public Observable<BaseResponse> splitWindow(int wallId,WindowInfoBean data) {
        return Observable.fromCallable(() -> {
            int ret = sdkWrapper.splitWindow(wallId,data.getWindowID(), data.getWindowPaneMod());
            LogUtils.dTag(TAG, "wallId: ", ret,wallId,data.getWindowID(),
                    data.getWindowPaneMod());
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "分屏失败");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<TVWindowInfo> createWindow(CreateWindowRequest createWindowInfo) {
        // The bean is read from the request when the Observable is built, but it is only changed
        // and sent when someone subscribes.
        WindowInfoBean data = createWindowInfo.vmsWindow;
        return Observable.fromCallable(() -> {
            data.setWindowModifyCmd(0xFFFF);
            int ret = sdkWrapper.createOneWindow(Integer.parseInt(createWindowInfo.wallCode), data);
            LogUtils.dTag(TAG, "createWindow: ", ret);
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "开启窗口失败");
            }
            // Converts the same bean object passed to the SDK, so any fields the SDK filled in are
            // carried into the result; the single-element list gives exactly one window back.
            List<TVWindowInfo> window = TVWindowInfo.convertByVMS(new ArrayList<WindowInfoBean>(Arrays.asList(data)));
            return window.get(0);
        });
    }

    @Override
    public Observable<BaseResponse> closeWindow(String tvWallCode, String windowCode) {
        return Observable.fromCallable(() -> {
            // The window code is parsed as a long, unlike the int window ids used elsewhere in
            // this class.
            int i = sdkWrapper.closeWindow(Integer.parseInt(tvWallCode), Long.parseLong(windowCode));
            LogUtils.dTag(TAG, "closeWindow: ", i,tvWallCode, windowCode);
            if (0 != i) {
                throw new ResultException(String.valueOf(i), "关闭窗口失败");
            }
            return BaseResponse.createSuccess();
        });
    }

    public Observable<BaseResponse> closeWindow2(String tvWallCode, WindowInfoBean data) {
        return Observable.fromCallable(() -> {
            // Closes one window through the batch call by wrapping the bean in a one-element array
            // with a count of 1.
            WindowInfoBean[] windows = {data};
            int i = sdkWrapper.closeBatchWindow(60,Integer.parseInt(tvWallCode), 1, windows);
            LogUtils.dTag(TAG, "closeWindow2: ", i);
            if (0 != i) {
                throw new ResultException(String.valueOf(i), "关闭窗口失败");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> closeAllWindows(String tvWallCode) {
        return Observable.fromCallable(() -> {
            // The windows to close are read from the wall's current scene detail; its return code
            // is not checked.
            SceneDetailInfoBean sceneDetailInfoBean = new SceneDetailInfoBean();
            sdkWrapper.getSceneInfo(Integer.parseInt(tvWallCode), sceneDetailInfoBean);
            ArrayList<WindowInfoBean> windowInfoList = sceneDetailInfoBean.windowInfoList;
            // An empty window list returns success without calling the batch close.
            if (windowInfoList.size() == 0) {
                return BaseResponse.createSuccess();
            }
            int i = sdkWrapper.closeBatchWindow(60,Integer.parseInt(tvWallCode),
                    windowInfoList.size(), windowInfoList.toArray(new WindowInfoBean[windowInfoList.size()]));
            LogUtils.dTag(TAG, "closeAllWindows: ", i);
            if (0 != i) {
                throw new ResultException(String.valueOf(i), "关闭窗口失败");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> openBatchWindow(BatchCreateWindow batchCreateWindow) {
        return Observable.fromCallable(new Callable<BaseResponse>() {
            @Override
            public BaseResponse call() throws Exception {
                // Builds one bean per requested window, named "1", "2" and so on by position, and
                // fills in the layer and corner coordinates from the request.
                WindowInfoBean[] windowInfoBeen = new WindowInfoBean[batchCreateWindow.windowsInfo.size()];
                for (int i = 0; i < batchCreateWindow.windowsInfo.size(); i++) {
                    WindowInfo windowInfo = batchCreateWindow.windowsInfo.get(i);
                    WindowInfoBean data = new WindowInfoBean();
                    // Fixed window id, pane mode, transparency and modify command are applied to
                    // every new window; only the name, layer and corners vary.
                    data.setWindowID(0xffffff);
                    data.setWindowName("" + (i + 1));
                    data.setWindowPaneMod(100);
                    //活动窗口层级
                    data.setWindowLayer(windowInfo.level);
                    data.setWindowTransparency(0);
                    data.setWindowModifyCmd(0xFFFF);
                    //  窗口左上角位置信息
                    data.setWindowAreaTopLeftX(windowInfo.position.topLeftX);
                    data.setWindowAreaTopLeftY(windowInfo.position.topLeftY);
                    //  窗口右下角位置信息
                    data.setWindowAreaBottomRightX(windowInfo.position.bottomRightX);
                    data.setWindowAreaBottomRightY(windowInfo.position.bottomRightY);
                    windowInfoBeen[i] = data;
                }
                // The window count passed to the SDK is taken from windowNum as given, while the
                // array length comes from windowsInfo.
                int i = sdkWrapper.createBatchWindow(20,Integer.parseInt(batchCreateWindow.wallCode), batchCreateWindow.windowNum, windowInfoBeen);
                if (i != 0) {
                    throw new ResultException(String.valueOf(i), "批量创建窗口失败");
                }
                return BaseResponse.createSuccess();
            }
        });
    }

    @Override
    public Observable<PollListResp> pollList(String code) {
        // Answers locally with an empty poll list.
        return Observable.fromCallable(() -> new PollListResp());
    }

    @Override
    public Observable<List<SequenceInfoBean>> sequenceList(String wallCode) {
        return Observable.fromCallable(() -> {
            ArrayList<SequenceInfoBean> sequenceInfoBeanList = new ArrayList<>();
            // The wall code is not used; the SDK's full sequence list is returned as is, and its
            // return code is not checked.
            sdkWrapper.getSequenceList(sequenceInfoBeanList);
            return sequenceInfoBeanList;
        });
    }

    @Override
    public Observable<SceneResponse> saveScenes(String wallCode, int sceneId, String sceneName) {
        return Observable.fromCallable(() -> {
            int wallIdInt = Integer.parseInt(wallCode);
            SceneResponse res = new SceneResponse();
            int ret;
            // Scene id 0 creates a new scene marked as the current, active one and reads the id
            // the SDK assigned back from the bean; any other id saves the wall's state into that
            // existing scene.
            if (sceneId == 0) {
                SceneInfoBean info = new SceneInfoBean();
                //电视墙
                info.setWallID(wallIdInt);
                // 场景Id, 0表示新建场景
                info.setSceneID(sceneId);
                //场景序号
                info.setSceneOrderNo(0);
                info.setSceneStatus(1);
                info.setIsCurrentScene(1);
                //场景名称
                info.setSceneName(sceneName);
                //新建
                ret = sdkWrapper.createScene(wallIdInt, info);
                //新建场景,sceneId获取
                res.sceneId = info.getSceneID();
            } else {
                //保存
                res.sceneId = sceneId;
                // For an existing scene the response echoes the given id, since no bean is filled
                // here.
                ret = sdkWrapper.saveScene(Integer.parseInt(wallCode), sceneId);
            }
            if (0 == ret) {
                return res;
            } else {
                res.setErrCode(ret);
                res.setErrMsg(ret + "");
                throw new ResultException(res.getErrorCode(), res.getErrorMsg(), res, "");
            }
        });
    }

    @Override
    public Observable<SceneResponse> saveNewScenes(String wallCode, int sceneId, String sceneName) {
        // Unlike saveScenes, this always creates a scene and then saves the wall's state into it.
        return Observable.fromCallable(() -> {
            int wallIdInt = Integer.parseInt(wallCode);
            SceneResponse res = new SceneResponse();
            int ret;

            SceneInfoBean info = new SceneInfoBean();
            //电视墙
            info.setWallID(wallIdInt);
            // 场景Id, 0表示新建场景
            info.setSceneID(sceneId);
            //场景序号
            info.setSceneOrderNo(0);
            info.setSceneStatus(1);
            info.setIsCurrentScene(1);
            //场景名称
            info.setSceneName(sceneName);


            // For id 0 the scene is created as neither active nor current, and the id assigned by
            // the SDK is then saved; ret keeps createScene's result, so the outcome depends on the
            // creation step.
            if(sceneId == 0){
                info.setSceneStatus(0);
                info.setIsCurrentScene(0);
                ret = sdkWrapper.createScene(wallIdInt, info);
                res.sceneId = info.getSceneID();
                // The save uses res.sceneId, so it must follow the read-back of the new id from
                // the bean.
                sdkWrapper.saveScene(Integer.parseInt(wallCode), res.sceneId);
            }else{
                // For a nonzero id the bean is created with that id, marked active and current,
                // and a creation failure throws before the save is tried.
                ret = sdkWrapper.createScene(wallIdInt, info);
                if (ret != 0) {
                    res.setErrCode(ret);
                    res.setErrMsg(ret + "");
                    throw new ResultException(res.getErrorCode(), res.getErrorMsg(), res, "");
                }
                ret = sdkWrapper.saveScene(Integer.parseInt(wallCode), info.getSceneID());
                res.sceneId = info.getSceneID();
            }

            // In the nonzero-id branch ret holds the save result here; in the id-0 branch it holds
            // the create result.
            if (0 == ret) {
                return res;
            } else {
                res.setErrCode(ret);
                res.setErrMsg(ret + "");
                throw new ResultException(res.getErrorCode(), res.getErrorMsg(), res, "");
            }
        });
    }


    @Override
    public Observable<BaseResponse> stopMonitor(MonitorStartRequest monitorStartRequest) {
        return Observable.fromCallable(() -> {
            LogUtils.dTag(TAG, "stopMonitor: ", monitorStartRequest.wndId, monitorStartRequest.paneId);
            // The pane id is passed as received, with no offset, unlike startMonitor, which
            // converts a 1-based pane number.
            int ret = sdkWrapper.stopRealPlay(Integer.parseInt(monitorStartRequest
                            .tVWallCode),     //电视墙id
                    Integer.parseInt(monitorStartRequest.wndId),       //窗口id
                    monitorStartRequest.paneId);  //pane 索引   0开始

            BaseResponse resp = new BaseResponse();
            if (0 == ret) {
                return resp;
            } else {
                resp.setErrCode(ret);
                resp.setErrMsg(ret + "");
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }
        });
    }

    @Override
    public Observable<BaseResponse> startMonitor(MonitorStartRequest monitorStartRequest) {
        return Observable.fromCallable(() -> {
            // monitorCode holds the window id and a 1-based pane number separated by '!'; "12!3"
            // gives window 12, pane index 2. A code with no '!' makes the pane lookup fail with an
            // index error.
            String[] wndLst = monitorStartRequest.monitorCode.split("!");
            int wallId = Integer.parseInt(monitorStartRequest
                    .tVWallCode);     //电视墙id
            int windowId = Integer.parseInt(wndLst[0]);    //窗口id
            // The 1-based pane number is turned into the 0-based pane index the SDK calls use.
            int paneId = Integer.parseInt(wndLst[1]) - 1;       //pane 索引   0开始
            // The stop result is not checked, so an idle pane does not block the start that
            // follows.
            sdkWrapper.stopRealPlay(wallId, windowId, paneId);  //预先停止一次

            int ret = sdkWrapper.startRealPlay(
                    wallId,
                    windowId,
                    paneId,
                    Integer.parseInt(monitorStartRequest.cameraCode), //通道元素id
                    monitorStartRequest.streamType,                             //码流id
                    1,
                    1
            );

            BaseResponse baseResponse = new BaseResponse();
            // Three outcomes: success, or device offline, or channel offline, returns normally,
            // and any other code throws with the SDK's message. Device offline adds its code and
            // message to the returned response, while channel offline returns a plain response.
            if (0 != ret && ret != VMSError.NETDEV_E_DEV_NOT_ONLINE.getErrorCode() && ret != VMSError.NETDEV_E_CHL_OFFLINE.getErrorCode()) { //设备不在线
                baseResponse.setErrCode(ret);
                baseResponse.setErrMsg(VMSError.parseCode(ret));
                throw new ResultException(baseResponse.getErrorCode(), baseResponse.getErrorMsg(), baseResponse, "");
            } else if (ret == VMSError.NETDEV_E_DEV_NOT_ONLINE.getErrorCode()) {
                baseResponse.setErrCode(ret);
                baseResponse.setErrMsg(VMSError.parseCode(ret));
            }
            return baseResponse;
        });

    }

    @Override
    public Observable<AbilityBean> getCapability(String deviceId) {
        return Observable.fromCallable(() -> {
            DeviceCapabilitySetBean device = new DeviceCapabilitySetBean();
            // The capability query's return code is not checked, so a failure converts whatever
            // the bean holds.
            sdkWrapper.getDeviceCapabilitySet(Integer.parseInt(deviceId), device);
            return AbilityBean.convertVMS(device);
        });
    }

    @Override
    public Observable<BaseResponse> setSequenceCfg(SequenceCond sequenceCond) {
        return Observable.fromCallable(() -> {
            // When a previous sequence id is given, a stop is sent for it first on the same wall
            // and resource, and its result is not checked; the requested command follows either
            // way.
            if (sequenceCond.preSeqId != null) {
                // 先发送停止命令
                sdkWrapper.setSequenceCfg(
                        sequenceCond.wallID,
                        sequenceCond.preSeqId,
                        sequenceCond.resType,
                        sequenceCond.resID,
                        SequenceCond.SeqCmdType.STOP.getType()
                );
            }
            int ret = sdkWrapper.setSequenceCfg(
                    sequenceCond.wallID,
                    sequenceCond.seqID,
                    sequenceCond.resType,
                    sequenceCond.resID,
                    sequenceCond.seqCmd.getType()
            );
            BaseResponse baseResponse = new BaseResponse();
            if (0 != ret) {
                baseResponse.setErrCode(ret);
                baseResponse.setErrMsg(VMSError.parseCode(ret));
                throw new ResultException(baseResponse.getErrorCode(), baseResponse.getErrorMsg(), baseResponse, "");
            }
            return baseResponse;
        });
    }

    @Override
    public Observable<BaseResponse> setGroupSequenceCfg(SequenceCond sequenceCond) {
        return Observable.fromCallable(() -> {
            int ret;
            // Group status and sequence command are issued in mirrored order: start enables the
            // group (1) and then starts the sequence, while any other command is sent with
            // sequence id 0 and then the group is disabled (0). A failure in the first step throws
            // before the second.
            if (sequenceCond.seqCmd == SequenceCond.SeqCmdType.START) {
                ret = sdkWrapper.setGroupSeqStatus(sequenceCond.wallID, sequenceCond.resID, 1);
                if (0 != ret) {
                    throw new ResultException(String.valueOf(ret), "GroupSequenceCfg error");
                }
                ret = sdkWrapper.setSequenceCfg(sequenceCond.wallID, sequenceCond.seqID,
                        sequenceCond.resType, sequenceCond.resID, sequenceCond.seqCmd.getType());
            } else {
                // The sequence id from the request is replaced by 0 for every command except
                // start.
                ret = sdkWrapper.setSequenceCfg(sequenceCond.wallID, 0,
                        sequenceCond.resType, sequenceCond.resID, sequenceCond.seqCmd.getType());

                if (0 != ret) {
                    throw new ResultException(String.valueOf(ret), "stop seq error");
                }
                ret = sdkWrapper.setGroupSeqStatus(sequenceCond.wallID, sequenceCond.resID, 0);
            }
            BaseResponse baseResponse = new BaseResponse();
            if (0 != ret) {
                baseResponse.setErrCode(ret);
                baseResponse.setErrMsg(ret + "");
                throw new ResultException(baseResponse.getErrorCode(), baseResponse.getErrorMsg(), baseResponse, "");
            }
            return baseResponse;
        });
    }

    @Override
    public Observable<BaseResponse> apiStartA8Switch(A8SwitchRequest a8SwitchRequest) {
        return Observable.fromCallable(()->new BaseResponse());
    }

    @Override
    public Observable<BaseResponse> setMonitorDormancy(MonitorDormancyRequest switchPowerReq) {
        return Observable.fromCallable(() -> {
            // The wall code is parsed; the manual operate type is sent to the SDK unchanged.
            int ret = sdkWrapper.manualSwitchPower(Integer.parseInt(switchPowerReq.TVWallCode),switchPowerReq.ManualOperateType);

            BaseResponse resp = new BaseResponse();
            if (0 == ret) {
                return resp;
            } else {
                resp.setErrCode(ret);
                resp.setErrMsg(ret + "");
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }
        });
    }

    @Override
    public Observable<StreamUrlResp> queryStreamUrl(int channelId) {
        return Observable.fromCallable(() -> {
            MutableStringBean ms = new MutableStringBean();
            ChannelInfoBean channelInfoBean = new ChannelInfoBean();
            // Chooses the stream from the channel's detail: SMOOTH if it is offered, otherwise SD,
            // otherwise index 0. E.g. a channel that offers only SD gets SD's index.
            sdkWrapper.getChannelDetailInfo(channelId, channelInfoBean);
            Integer streamType = 0;
            Set<StreamType> streams = new HashSet<>();
            for (StreamFormatBean bean : channelInfoBean.streamFormatList) {
                StreamType streamType1 = StreamType.parseByIndex(bean.streamIndex);
                streams.add(streamType1);
            }

            // SMOOTH is checked first, so it wins when a channel offers both.
            if (streams.contains(StreamType.SMOOTH)) {
                streamType = StreamType.SMOOTH.getIndex();
            } else if (streams.contains(StreamType.SD)) {
                streamType = StreamType.SD.getIndex();
            }
            int ret = sdkWrapper.getStreamUrl(channelId,streamType,ms);
            StreamUrlResp resp = new StreamUrlResp();
            if (0 == ret) {
                resp.url = ms.getValue();
                return resp;
            } else {
                resp.setErrCode(ret);
                resp.setErrMsg(ret + "");
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }
        });
    }

    @Override
    public Observable<StreamUrlResp> queryStreamUrl(String channelId, int streamType){
        return Observable.fromCallable(() -> {
            MutableStringBean ms = new MutableStringBean();
            // The caller picks the stream type directly, so no channel detail is fetched.
            int ret = sdkWrapper.getStreamUrl(Integer.parseInt(channelId),streamType,ms);
            StreamUrlResp resp = new StreamUrlResp();
            if (0 == ret) {
                resp.url = ms.getValue();
                return resp;
            } else {
                resp.setErrCode(ret);
                resp.setErrMsg(ret + "");
                throw new ResultException(resp.getErrorCode(), resp.getErrorMsg(), resp, "");
            }
        });
    }

    /**
     * Answers locally with success; no stream is built through the SDK.
     */
    @Override
    public Observable<BaseResponse> streamBuild() {
        //默认添加成功
        return Observable.fromCallable(()->BaseResponse.createSuccess());
    }

    @Override
    public Observable<BaseResponse> stopPlay(String channelCode){
        return Observable.fromCallable(()->BaseResponse.createSuccess());
    }

    @Override
    public Observable<List<SourceBean>> channelByDeviceId(String deviceId) {
        return Observable.fromCallable(()->{
            ArrayList<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
            int devId = Integer.parseInt(deviceId);
            // A device id of -1 is sent as 0, the same mapping apiQueryTVWall uses; the channel
            // query's return code is not checked.
            sdkWrapper.getLocalChannel(devId == -1 ? 0 : devId, channelInfoBeans);
            return SourceBean.convertByChannels(channelInfoBeans);
        });
    }

    @Override
    public Observable<BaseResponse> ptzController(String code, int controlType, int controlSpeed) {
        return Observable.fromCallable(() -> {
            // The camera code is parsed to an int channel id; the control type and speed are sent
            // unchanged.
            int ret = sdkWrapper.ptzControl(
                    Integer.parseInt(code),
                    controlType,
                    controlSpeed
            );
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "ptzController error");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<ChannelInfoBean> channelDetail(int channelID) {
        return Observable.fromCallable(() -> {
            ChannelInfoBean infoBean = new ChannelInfoBean();
            sdkWrapper.getChannelDetailInfo(channelID, infoBean);
            return infoBean;
        });
    }

    @Override
    public Observable<BaseResponse> modifyPaneBind(MonitorStartRequest monitorStartRequest) {
        return Observable.fromCallable(() -> {

            // Operate code 1 first stops playback on the pane before the binding changes; other
            // codes change the binding without stopping.
            if (monitorStartRequest.operateCode == 1) {
                // 先停止该 pane 的播放
                sdkWrapper.stopRealPlay(Integer.parseInt(monitorStartRequest
                                .tVWallCode),     //电视墙id
                        Integer.parseInt(monitorStartRequest.wndId),       //窗口id
                        monitorStartRequest.paneId);  //pane 索引   0开始
            }

            // The camera code is parsed to an int and the pane id is sent as received.
            int ret = sdkWrapper.modifyPaneBind(
                    Integer.parseInt(monitorStartRequest.tVWallCode),
                    Integer.parseInt (monitorStartRequest.wndId),
                    monitorStartRequest.paneId,
                    Integer.parseInt(monitorStartRequest.cameraCode),
                    monitorStartRequest.streamType,
                    monitorStartRequest.operateCode
            );
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "modifyPaneBind error");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> zoomSplit(ZoomSplitRequest request) {
        return Observable.fromCallable(() -> {
            // The split command enum is turned into the SDK's int value by getCmd.
            int ret = sdkWrapper.zoomSplit(
                    request.wallId,
                    request.windowId,
                    request.splitIndex,
                    request.cmd.getCmd()
            );
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "zoomSplit error");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> deleteScene(String tvWallCode, int sceneId) {
        return Observable.fromCallable(() -> {
            // The wall code is parsed; the scene id is sent unchanged.
            int ret = sdkWrapper.deleteScenes(Integer.parseInt(tvWallCode), sceneId);
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "zoomSplit error");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> updateSceneName(SceneRequest request) {
        return Observable.fromCallable(() -> {
            // Only the wall, scene id and name are set on the bean; other scene fields are left at
            // their defaults.
            SceneInfoBean info = new SceneInfoBean();
            info.setWallID(Integer.parseInt(request.getTVWallCode()));
            info.setSceneID(request.getSceneID());
            info.setSceneName(request.getSceneName());
            int ret = sdkWrapper.modifySceneName(info);
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "update scene name error");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> a8SwitchRequest(A8SwitchRequest a8SwitchRequest) {
        return null;
    }

    @Override
    public void setNotifyListener(SDKWrapper.NotifyListener listener) {
        // The listener is handed to the wrapper, so SDK notifications go to it directly rather
        // than through an Observable.
        sdkWrapper.setNotifyListener(listener);
    }

    @Override
    public Observable<BaseResponse> cleanUp(){
        return Observable.fromCallable(() -> {
            // Cleanup runs on subscription; success is returned whatever the cleanup does.
            sdkWrapper.cleanUp();
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> deleteOrg(String orgId){
        return Observable.fromCallable(() -> BaseResponse.createSuccess());
    }

    @Override
    public Observable<List<KeyboardKeyboardCamera>> queryKeyboardCameraList() {
        return Observable.fromCallable(() -> {
            ArrayList<KeyboardCameraBean> keyboardCameraBeans = new ArrayList<>();
            // The query's return code is not checked; the keyboard camera beans are converted as
            // filled.
            sdkWrapper.queryKeyboardCameraList(keyboardCameraBeans);
            List<KeyboardKeyboardCamera> keyboardKeyboardCameras = KeyboardKeyboardCamera.convertByVMS(keyboardCameraBeans);
            return keyboardKeyboardCameras;
        });
    }

    @Override
    public Observable<ChannelRecordDay> queryChannelRecord(QueryRecordMonthRequest queryRecordMonthRequest) {
        return Observable.fromCallable(() -> {
            LogUtils.dTag(TAG, "queryChannelRecord: ", "channelID = [" + queryRecordMonthRequest.channelId
                    + "], year = [" + queryRecordMonthRequest.year + "], month = [" + queryRecordMonthRequest.month + "]");

            ChannelRecordDay channelRecordDay = new ChannelRecordDay();
            // The status list is created before the call so the bean the SDK fills always has a
            // non-null list; the SDK's return code is not checked.
            channelRecordDay.szVideoStatus = new ArrayList<>();
            sdkWrapper.queryChannelRecord(queryRecordMonthRequest.channelId, queryRecordMonthRequest.year, queryRecordMonthRequest.month
                    , channelRecordDay);
            LogUtils.dTag(TAG, "queryChannelRecord: ", channelRecordDay);
            return channelRecordDay;
        });
    }

    @Override
    public Observable<ArrayList<RecordFileBean>> queryChannelRecordFile(QueryChannelRecordFileRequest queryChannelRecordFileRequest) {
        return Observable.fromCallable(() -> {
            ArrayList<RecordFileBean> recordFileBeanArrayList = new ArrayList<RecordFileBean>();
            // Runs the same day range query twice, for record types 1 and 2, and merges the
            // results in that order.
            for (int type = 1; type < 3; type++) {
                ArrayList<RecordFileBean> recordFileBeans = new ArrayList<>();
                Calendar calendar = queryChannelRecordFileRequest.calendar;
                // Bounds are the start and end of the request's calendar day in epoch seconds; the
                // division by 1000 drops any milliseconds that getStartTime leaves on the start
                // time.
                sdkWrapper.findRecordFiles(queryChannelRecordFileRequest.channelId, getStartTime(calendar.getTime()).getTime() / 1000,
                        getEndOfDay(calendar.getTime()).getTime() / 1000, type, recordFileBeans);
                for (RecordFileBean bean : recordFileBeans) {
                    // Each bean is tagged with the type it was queried under, so the merged list
                    // still tells the two types apart.
                    bean.type = type;
                }
                if (CollectionUtils.isNotEmpty(recordFileBeans)) {
                    recordFileBeanArrayList.addAll(recordFileBeans);
                }
            }
            return recordFileBeanArrayList;
        });
    }

    @Override
    public Observable<BaseResponse> transDCPlayBackToWall(DCPlayBackToWallParams DCPlayBackToWallParams) {
        return Observable.fromCallable(() -> {
            // The wall and window codes are parsed to ints; the channel, number, time range, URL
            // and location are sent unchanged.
            int ret = sdkWrapper.transDCPlayBackToWall(
                    Integer.parseInt(DCPlayBackToWallParams.wallCode),
                    DCPlayBackToWallParams.getChannelId(),
                    Integer.parseInt(DCPlayBackToWallParams.windowCode),
                    DCPlayBackToWallParams.getNo(),
                    DCPlayBackToWallParams.getBeginTime(),
                    DCPlayBackToWallParams.getEndDate(),
                    DCPlayBackToWallParams.url,
                    DCPlayBackToWallParams.location
            );
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "transDCPlayBackToWall error");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<String> queryRecordFileByStartTime(QueryRecordFileByStartTime queryRecordFileByStartTime) {
        return Observable.fromCallable(()->{
            // Returns the SDK's string directly; a null result makes fromCallable signal an error
            // instead of a value.
            return sdkWrapper.findPlayUrlByPlayTime(queryRecordFileByStartTime.channelId,queryRecordFileByStartTime.startTime,
                    queryRecordFileByStartTime.endTime,queryRecordFileByStartTime.cursorValue,queryRecordFileByStartTime.position);
        });
    }

    /**
     * Sets hour, minute and second to zero in the default time zone; milliseconds keep the value
     * they had in the input date.
     */
    public static Date getStartTime(Date date) {
        Calendar dateStart = Calendar.getInstance();
        dateStart.setTime(date);
        dateStart.set(Calendar.HOUR_OF_DAY, 0);
        dateStart.set(Calendar.MINUTE, 0);
        dateStart.set(Calendar.SECOND, 0);
        return dateStart.getTime();
    }

    /**
     * Sets the time to 23:59:59.999 of the same day in the default time zone, so the range covers
     * the whole day.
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

    @Override
    public Observable<BaseResponse> subscribeAlarm(SubscribeAlarmRequest request) {
        return Observable.fromCallable(() -> {
            // The request's contents are not used; the SDK call registers the alarm callback, and
            // a nonzero code throws.
            int ret = sdkWrapper.alarmCallBack();
            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "ptzController error");
            }
            return BaseResponse.createSuccess();
        });
    }

    @Override
    public Observable<BaseResponse> unSubscribeAlarm() {
        // Answers locally with success; no SDK call is made.
        return Observable.fromCallable(() -> BaseResponse.createSuccess());
    }

    public Observable<BaseResponse> stopSeq(String wallId, String windowId) {
        return Observable.fromCallable(() -> {

            // Sends the configure call with a final argument of 0 for the parsed wall and window
            // ids; a nonzero code throws.
            int ret = sdkWrapper.configSequence(   Integer.parseInt(wallId), Integer.parseInt(windowId),0);

            if (0 != ret) {
                throw new ResultException(String.valueOf(ret), "ptzController error");
            }
            return BaseResponse.createSuccess();
        });
    }
}
