/*
 * Java front end to a set of native video libraries, loaded once when the class is first
 * initialized. Most public methods are native calls for live view, playback, patrol sequences,
 * scenes, TV-wall windows, channel and organisation queries, and login; they return an int status
 * or, for the URL lookups, a String. Native code reports events back through the three public
 * nativeNotify* methods. Each of these forwards to a listener stored in a field by its setter, and
 * drops the event if no listener is set. The *Ex methods are thin Java entry points over the
 * renderer and lifecycle natives.
 */
package com.dallefen.sdk3;

import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.dallefen.sdk3.model.DeviceCapabilitySetBean;
import com.dallefen.sdk3.model.DeviceInfoBean;
import com.dallefen.sdk3.model.KeyboardCameraBean;
import com.dallefen.sdk3.model.LoginModel;
import com.dallefen.sdk3.model.MutableLongBean;
import com.dallefen.sdk3.model.MutableStringBean;
import com.dallefen.sdk3.model.OrgInfoBean;
import com.dallefen.sdk3.model.PlayHandleBean;
import com.dallefen.sdk3.model.PreviewInfoBean;
import com.dallefen.sdk3.model.RecordFileBean;
import com.dallefen.sdk3.model.SceneDetailInfoBean;
import com.dallefen.sdk3.model.SceneInfoBean;
import com.dallefen.sdk3.model.SequenceInfoBean;
import com.dallefen.sdk3.model.VideoSourcesInfoBean;
import com.dallefen.sdk3.model.WindowInfoBean;
import com.dallefen.sdk3.model.tvwall.TVWallInfoBean;

import java.util.ArrayList;

public class SDKWrapper {

    public long mNativePlayer = 0;

    /**
     * Module code that nativeNotify compares against; only events carrying this value reach the
     * decode listener.
     */
    private static final int PLAY_MODULE = 0;
    private static final int ALARM_MODULE = 1;

    /**
     * Package-private and set through setNotifyListener; while it is null, resource-change
     * callbacks are silently ignored.
     */
    NotifyListener notifyListener;
    private OnNotifyDecodeVideoDataSuccessListener onNotifyDecodeVideoDataSuccessListener;
    private OnNotifyExceptionListener onNotifyExceptionListener;

    static {
        System.loadLibrary("MP4");
        System.loadLibrary("MP2");
        System.loadLibrary("dspvideomjpeg");
        System.loadLibrary("NDPlayer");

        System.loadLibrary("NDRSA");
        System.loadLibrary("crypto");
        System.loadLibrary("ssl");
        System.loadLibrary("curl");
        System.loadLibrary("mXML");
        System.loadLibrary("RM_Module");
        System.loadLibrary("RSA");

        System.loadLibrary("Discovery");
        System.loadLibrary("CloudSDK");
        System.loadLibrary("NDRtmp");
        System.loadLibrary("CloudSDK");
        System.loadLibrary("NetDEVSDK");
        System.loadLibrary("NDRender");
        System.loadLibrary("sdk3");
    }


    public native int cleanUp();

    /**
     * Forwards straight to the public native initialize() and returns its status unchanged.
     */
    public int initializeEx() {
        return initialize();
    }

    /**
     * The angle is passed to the native renderer as given, with no range check in Java.
     */
    public int rendererRenderEx(int angle) {
        return rendererRender(angle);
    }

    /**
     * Forwards the viewport width and height, in that order, to the private native
     * setRendererViewport.
     */
    public int setRendererViewportEx(int w, int h) {
        return setRendererViewport(w, h);
    }

    public int initializeRendererEx() {
        return initializeRenderer();
    }

    public int destroyEx() {
        return destroy();
    }

    private native int initializeRenderer();

    private native int rendererRender(int angle);

    private native int setRendererViewport(int dwWidth, int dwHeight);

    public void setNotifyListener(NotifyListener listener) {
        this.notifyListener = listener;
    }

    /**
     * Called from the native side; only the action and resource ID are passed on, and lUserID is
     * not forwarded to the listener.
     */
    public void nativeNotifyResChangeEventCallBack(int udwAction, int udwResID, long lUserID) {
        if (notifyListener != null) {
            notifyListener.notifyResChange(udwAction, udwResID);
        }
    }

    // 解码成功回调。
    public void nativeNotify(int nMudule, int lUserParam, long lAlarmHandle, String pMessage, String pAlarmInfo) {
        // Only module 0 is handled; any other module value, and the lUserParam, pMessage and
        // pAlarmInfo arguments, are ignored. lAlarmHandle becomes the handle given to the
        // listener.
        if (nMudule == PLAY_MODULE) { // 播放模块回调。
            if (onNotifyDecodeVideoDataSuccessListener != null) {
                onNotifyDecodeVideoDataSuccessListener.nativeNotifyDecodeVideoDataSuccess(lAlarmHandle);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops decode notifications from being delivered.
     */
    public void setOnNotifyDecodeVideoDataSuccessListener(OnNotifyDecodeVideoDataSuccessListener listener) {
        this.onNotifyDecodeVideoDataSuccessListener = listener;
    }

    public OnNotifyDecodeVideoDataSuccessListener getOnNotifyDecodeVideoDataSuccessListener() {
        return onNotifyDecodeVideoDataSuccessListener;
    }


    // 播放模块初始化。
    public native int init();

    public native int initialize();

    // 播放模块释放。
    public native int destroy();

    //----------------------------------------------------
    // Realplay
    //----------------------------------------------------
    // 播放模块创建播放窗口。
    public native int realPlay(PreviewInfoBean pPreviewInfo);

    // 播放模块释放播放窗口。
    public native int stopPlay();

    // 查看模块 切换播放显示模式。
    public native int setPlayState(int nState);

    /**
     * Takes a start and end time as longs plus an auth string and play mode, and returns an int
     * status like the other natives.
     */
    public native int transDCPlayBackToWall(int dwWallID, int dwPaneID, int protocol, int lChannelID, long lStartTime, long lEndTime, String pAuth, int nPlayMode);

    //----------------------------------------------------
    // alarm
    //----------------------------------------------------
    // 播放模块订阅报警。
    public native int alarmCallBack();

    //----------------------------------------------------
    // sequence
    //----------------------------------------------------
    public native int getSequenceList(ArrayList<SequenceInfoBean> pSequenceInfoList);

    public native int setGroupSeqStatus(int dwGroupID, int dwState, int dwSubGroup);

    public native int setSequenceCfg(int dwGroupID, int dwState, int dwInterval, int useCustomLevel, int dwIntervalLevel);

    public native int configSequence(int dwGroupID, int dwState, int dwInterval);


    //----------------------------------------------------
    // keyboardcontrol
    //----------------------------------------------------
    public native int queryKeyboardCameraList(ArrayList<KeyboardCameraBean> pKeyboardCameraList);

    //----------------------------------------------------
    // scene
    //----------------------------------------------------
    public native int createScene(int dwSceneType, SceneInfoBean pSceneInfo);

    public native int getScenesList(int lIndexFrom, ArrayList<SceneInfoBean> pSceneInfoList);

    public native int deleteScenes(int dwUserId, int dwSceneId);

    public native int setCurrentScenes(int dwUserId, int dwSceneId, int dwTVWallID);

    public native int saveScene(int dwUserId, int dwSceneId);

    public native int modifySceneName(SceneInfoBean pSceneInfo);

    public native int getSceneInfo(int dwSceneID, SceneDetailInfoBean pSceneDetailInfo);

    //----------------------------------------------------
    // TVwall
    //----------------------------------------------------
    public native int getTVWallList(ArrayList<TVWallInfoBean> pTVWallList);  //获取电视墙列表


    //----------------------------------------------------
    // win-preview
    //----------------------------------------------------
    public native int getVOChannel(int dwVideoType, ArrayList<ChannelInfoBean> pChannelInfoList);

    public native int getLocalChannel(int dwVideoType, ArrayList<ChannelInfoBean> pChannelInfoList);

    public native int startRealPlay(int lWindowHandle, int dwVoID, int dwChannelID, int protocol, int direct, int lParam, int dwVideoType);

    public native int stopRealPlay(int lWindowHandle, int dwVoID, int dwChannelID);

    public native int manualSwitchPower(int dwDeviceID, int dwValue);

    public native int bindSingleLive(VideoSourcesInfoBean pVideoSource);

    public native int deleteBindSingleLive(VideoSourcesInfoBean pVideoSource);

    public native int splitWindow(int dwDisplayStyle, int dwVoid, int dwChannelId);

    public native int zoomSplit(int dwVoID, int dwChantype, int wndmode, int dwWindowID);

    public native int ptzControl(int dwChannel, int dwDirection, int dwSpeed);

    //----------------------------------------------------
    // video
    //----------------------------------------------------
    public native int queryChannelRecord(int dwChannelID, int dwDate, int dwRecordType, ChannelRecordDay pChannelRecordDay);

    public native int findRecordFiles(int dwChannelID, long dwStartTime, long dwEndTime, int year, ArrayList<RecordFileBean> pRecordFileList);

    /**
     * Unlike findPlayUrl, this takes the channel ID and protocol as longs and adds a record type,
     * and it also returns the URL as a String instead of a status code.
     */
    public native String findPlayUrlByPlayTime(long dwChannelID, long dwStartTime, long dwEndTime, long protocol, int recordtype);

    public native String findPlayUrl(int dwChannelID, long dwStartTime, long dwEndTime, int protocol);

    //----------------------------------------------------
    // tv wall
    //----------------------------------------------------
    public native int createBatchWindow(int dwScreenID, int dwVirtureScreenID, int dwWindowCount, WindowInfoBean[] pWindowInfo);

    public native int createOneWindow(int dwScreenID, WindowInfoBean pWindowInfo);

    public native int modifyWindow(int dwScreenID, WindowInfoBean pWindowInfo);

    public native int closeWindow(int dwScreenID, long llWindowHandle);

    public native int modifyPaneBind(int dwScreenID, int dwVirtureScreenID, int dwPaneID, int direct, int lParam, int lChannelID);

    public native int closeBatchWindow(int dwScreenID, int dwVirtureScreenID, int dwWindowCount, WindowInfoBean[] pWindowInfo);

    //----------------------------------------------------
    // config-org-person
    //----------------------------------------------------
    public native int getOrgInfoList(ArrayList<OrgInfoBean> pOrgInfoList);

    public native int getDeviceInfoList(int dwOrgID, ArrayList<DeviceInfoBean> pDeviceInfoList);

    public native int getChannelsByOrgIDAndDevIDList(int nDeviceID, int nOrgID, ArrayList<ChannelInfoBean> pChannelInfoList);

    public native int getDeviceCapabilitySet(int lDeviceID, DeviceCapabilitySetBean pDeviceCapabilitySet);

    public native int getChannelDetailInfo(int dwChannelID, ChannelInfoBean pChannelDetailInfo);

    // 登录、码流地址、登出。
    public native int loginLocal(LoginModel pLoginConfig, MutableLongBean pUserId);

    public native int getStreamUrl(int dwChannelType, int dwStreamType, MutableStringBean pStreamUrl);

    public native int logout();

    // 翻页查询通道信息。
    public native int pageOfChannels(int nPage, int nPageSize, ArrayList<ChannelInfoBean> pChannelInfareaayList);

    // 按组织ID查询组织信息。
    public native int queryOrgById(int lOrgID, ArrayList<OrgInfoBean> devinfo);


    /**
     * Within this class only nativeNotifyDecodeVideoDataSuccess is invoked, from nativeNotify. The
     * play and stop callbacks take a PlayHandleBean, and onPlayFail also takes an error code.
     */
    public interface OnNotifyDecodeVideoDataSuccessListener {
        public void nativeNotifyDecodeVideoDataSuccess(long handle);

        public void onPlaySuccess(PlayHandleBean playHandle);

        public void onPlayFail(PlayHandleBean playHandle, int error_code);

        public void onStopSuccess(PlayHandleBean playHandle);
    }

    /**
     * Receives the action and resource ID from nativeNotifyResChangeEventCallBack.
     */
    public interface NotifyListener {

        public void notifyResChange(int action, int resId);
    }

    //设备状态改变等异常回调
	public void nativeNotifyExceptionCallBack(int dwType, long lUserID, long lHandle)
	{
		// Only type 32768 triggers a callback; every other type falls through the switch with no
		// effect.
		switch (dwType) {
        case 32768://通道状态
        {
            if (onNotifyExceptionListener != null) {
                // The listener receives no arguments, so lUserID and lHandle are lost and the
                // receiver must query the device state itself.
                onNotifyExceptionListener.onDeviceStatusChange();
            }
            break;
        }
		}
	}

    public OnNotifyExceptionListener getOnNotifyExceptionListener() {
        return onNotifyExceptionListener;
    }

    /**
     * Replacing or clearing the listener takes effect for the next native exception callback.
     */
    public void setOnNotifyExceptionListener(OnNotifyExceptionListener listener) {
        this.onNotifyExceptionListener = listener;
    }

    public interface OnNotifyExceptionListener {
        public void onDeviceStatusChange();
    }
}
