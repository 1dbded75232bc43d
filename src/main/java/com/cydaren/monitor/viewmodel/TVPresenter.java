/*
 * Builds request objects for video-wall operations and sends them to the server ApiFactory
 * currently points at. Where the two server kinds need different fields or endpoints, it branches
 * on isVMS. A caller observes the returned LiveData and sees nothing on failure, because failures
 * take the error path instead of posting. Within a window, pane stops are chained with concat so
 * they go out one after another, and stopAll chains whole windows the same way.
 */
package com.cydaren.monitor.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.AbilityBean;
import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.model.StreamType;
import com.dallefen.api.model.TVWallDetail;
import com.dallefen.api.model.TVWindowInfo;
import com.dallefen.api.model.TVWindowInfo.PanInfo;
import com.dallefen.api.request.A8SwitchRequest;
import com.dallefen.api.request.BatchCreateWindow;
import com.dallefen.api.request.CreateWindowRequest;
import com.dallefen.api.request.DCPlayBackToWallParams;
import com.dallefen.api.request.MonitorDormancyRequest;
import com.dallefen.api.request.MonitorStartRequest;
import com.dallefen.api.request.QueryChannelRecordFileRequest;
import com.dallefen.api.request.QueryRecordFileByStartTime;
import com.dallefen.api.request.QueryRecordMonthRequest;
import com.dallefen.api.request.SequenceCond;
import com.dallefen.api.request.UpdateWindowReq;
import com.dallefen.api.request.WindowInfo;
import com.dallefen.api.request.ZoomCommand;
import com.dallefen.api.request.ZoomSplitRequest;
import com.dallefen.api.request.ZoomWindowRequest;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.SceneResponse;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.dallefen.sdk3.model.RecordFileBean;
import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.component.OpenWindowComponent.PanWindow;
import com.cydaren.monitor.utils.ScreenConversionUtils.ScreenSize;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wall, window, pane and playback requests for the current server. Reads run on the io
 * scheduler; commands that change the wall go through commonTransformer2, so they reach the
 * server in the order they were made. Results are posted to a new LiveData per call; errors go to
 * onError unless the caller passes its own consumer.
 */
public class TVPresenter extends BasePresenter {

    public TVPresenter(ApiLifecycleBack lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Subscribes at once, so the request is made whether or not anyone observes the returned
     * LiveData. postValue lets the result be set from whatever thread the transformer finishes on.
     */
    private <T> MutableLiveData<T> read(Observable<T> observable) {
        MutableLiveData<T> live = new MutableLiveData<>();
        observable.compose(commonTransformer())
                .subscribe(live::postValue, this::onError);
        return live;
    }

    /**
     * Works like read, but goes through commonTransformer2 and uses the caller's error consumer.
     * The LiveData stays empty when the call fails.
     */
    private <T> MutableLiveData<T> command(Observable<T> observable, Consumer<Throwable> error) {
        MutableLiveData<T> live = new MutableLiveData<>();
        observable.compose(commonTransformer2())
                .subscribe(live::postValue, error);
        return live;
    }

    /**
     * The default for commands, where failures go to onError.
     */
    private <T> MutableLiveData<T> command(Observable<T> observable) {
        return command(observable, this::onError);
    }

    public MutableLiveData<List<WallInfo>> loadTvList() {
        return read(ApiFactory.getCurrentServer().tvWallList());
    }

    public MutableLiveData<TVWallDetail> loadTvInfo(String wallCode, String deviceId) {
        return read(ApiFactory.getCurrentServer().apiQueryTVWall(wallCode, deviceId));
    }

    /**
     * VM passes the wall's devCode, VMS the device id.
     */
    public MutableLiveData<AbilityBean> ablility(String code) {
        return read(ApiFactory.getCurrentServer().getCapability(code));
    }

    /**
     * spanCode is "window!pane" with a 1-based pane number.
     */
    public MutableLiveData<BaseResponse> monitorStart(String camCode, String spanCode, String wallId, StreamType streamType) {
        // streamType is sent as its index, while camCode, spanCode and wallId go unchanged into
        // the matching request fields.
        MonitorStartRequest request = new MonitorStartRequest();
        request.cameraCode = camCode;
        request.monitorCode = spanCode;
        request.tVWallCode = wallId;
        request.streamType = streamType.getIndex();
        return command(ApiFactory.getCurrentServer().startMonitor(request));
    }

    public MutableLiveData<BaseResponse> monitorStop(String wallCode, OpenWindowComponent window, PanWindow panWindow) {
        // Reuses the same pane request that stopWindow builds, so a single stop and a window stop
        // address the pane the same way.
        return command(ApiFactory.getCurrentServer().stopMonitor(paneRequest(wallCode, window, panWindow)));
    }

    /**
     * VM sends monitorCode as the span code, VMS the window id and 0-based pane index.
     */
    private MonitorStartRequest paneRequest(String wallCode, OpenWindowComponent window, PanWindow panWindow) {
        // The value from getCamCodeByIndex serves as the 0-based pane index: it is sent as paneId
        // as is and plus 1 in monitorCode. For example, 2 in window W gives monitorCode W!3 and
        // paneId 2.
        int pane = window.getCamCodeByIndex(panWindow.no);
        MonitorStartRequest request = new MonitorStartRequest();
        request.tVWallCode = wallCode;
        request.monitorCode = window.getWindowCode() + "!" + (pane + 1);
        request.wndId = window.getWindowCode();
        request.paneId = pane;
        return request;
    }

    public MutableLiveData<BaseResponse> apiStartA8Switch(String switchCode, String spanCode, String wallId) {
        A8SwitchRequest request = new A8SwitchRequest();
        request.setTVWallCode(wallId);
        request.setSwitchResCode(switchCode);
        request.setMonitorCode(spanCode);
        // The switch stop in stopWindow also sends operate code 0, but to the a8SwitchRequest
        // endpoint rather than apiStartA8Switch.
        request.setOperateCode(0);
        return command(ApiFactory.getCurrentServer().apiStartA8Switch(request));
    }

    /**
     * The caller builds the whole request, including its operate code.
     */
    public MutableLiveData<BaseResponse> stopSwitch(A8SwitchRequest request) {
        return command(ApiFactory.getCurrentServer().a8SwitchRequest(request));
    }

    public MutableLiveData<BaseResponse> setSequence(SequenceCond sequenceCond) {
        return command(ApiFactory.getCurrentServer().setSequenceCfg(sequenceCond));
    }

    public MutableLiveData<BaseResponse> setGroupSeq(SequenceCond sequenceCond) {
        return command(ApiFactory.getCurrentServer().setGroupSequenceCfg(sequenceCond));
    }

    /**
     * VMS creates from the window's SDK bean, VM from its WindowInfo, both in remote coordinates.
     */
    public MutableLiveData<TVWindowInfo> createWindow(OpenWindowComponent window, ScreenSize size, Consumer<Throwable> error) {
        CreateWindowRequest request = new CreateWindowRequest();
        request.wallCode = window.getWallCode();
        if (ApiFactory.isVMS()) {
            request.vmsWindow = window.convertToVMSWindow(size);
        } else {
            request.windowInfo = window.convertToWindowInfo(size);
        }
        // The caller's consumer replaces onError, so the caller can react to a failed create
        // itself.
        return command(ApiFactory.getCurrentServer().createWindow(request), error);
    }

    public MutableLiveData<BaseResponse> closeWindow(OpenWindowComponent window, String wallCode, ScreenSize size) {
        return closeWindowAndError(window, wallCode, size, this::onError);
    }

    public MutableLiveData<BaseResponse> closeWindowAndError(OpenWindowComponent window, String wallCode, ScreenSize size, Consumer<Throwable> error) {
        // VMS closes through the VMS server with the window converted at this screen size; VM
        // needs only the wall code and the window code.
        Observable<BaseResponse> close = ApiFactory.isVMS()
                ? ApiFactory.getVMSServer().closeWindow2(wallCode, window.convertToVMSWindow(size))
                : ApiFactory.getCurrentServer().closeWindow(wallCode, window.getWindowCode());
        return command(close, error);
    }

    public MutableLiveData<BaseResponse> closeAllWindow(String wallCode) {
        return command(ApiFactory.getCurrentServer().closeAllWindows(wallCode));
    }

    public MutableLiveData<BaseResponse> openBatchWindow(String wallCode, List<OpenWindowComponent> windows, ScreenSize size) {
        // Every window is converted with the same screen size. The count sent is the list size, so
        // an empty list sends a batch of 0.
        List<WindowInfo> windowInfos = new ArrayList<>();
        for (OpenWindowComponent window : windows) {
            windowInfos.add(window.convertToWindowInfo(size));
        }
        return command(ApiFactory.getCurrentServer().openBatchWindow(new BatchCreateWindow(wallCode, windowInfos.size(), windowInfos)));
    }

    /**
     * VMS changes only the pane mode; VM sends the whole window with its new split type.
     */
    public MutableLiveData<BaseResponse> splitWindow(String wallCode, OpenWindowComponent window, ScreenSize size) {
        if (ApiFactory.isVMS()) {
            // The VMS wall code must parse as an integer, or NumberFormatException is thrown
            // before any request is made.
            return command(ApiFactory.getVMSServer().splitWindow(Integer.parseInt(wallCode), window.convertToVMSWindowBySplit()));
        }
        // VM sends the same update request that updateWindowByWindowComponent sends.
        return command(ApiFactory.getCurrentServer().updateWindow(updateRequest(wallCode, window, size)));
    }

    /**
     * The LiveData from command is dropped, so callers see only failures, through onError.
     */
    public void updateWindowByWindowComponent(String wallCode, OpenWindowComponent window, ScreenSize size) {
        command(ApiFactory.getCurrentServer().updateWindow(updateRequest(wallCode, window, size)));
    }

    private UpdateWindowReq updateRequest(String wallCode, OpenWindowComponent window, ScreenSize size) {
        UpdateWindowReq request = new UpdateWindowReq();
        request.wallId = wallCode;
        // Fills windowInfoBean on VMS and windowInfo on VM, leaving the other field unset.
        if (ApiFactory.isVMS()) {
            request.windowInfoBean = window.convertToVMSWindow(size);
        } else {
            request.windowInfo = window.convertToWindowInfo(size);
        }
        return request;
    }

    /**
     * Zooms the pane to fill its window on the wall (zoomOn) or puts it back.
     */
    public void swapPanPreview(OpenWindowComponent window, boolean zoomOn, PanWindow panWindow, ScreenSize size) {
        ZoomSplitRequest request = new ZoomSplitRequest();
        request.cmd = zoomOn ? ZoomCommand.ZoomOn : ZoomCommand.ZoomOff;
        // Uses the same 0-based pane index as paneRequest; VM sends this index plus 1 as its zoom
        // split number.
        request.splitIndex = window.getCamCodeByIndex(panWindow.no);
        if (ApiFactory.isVMS()) {
            // VMS identifies the window by integer wall and window ids, so both codes must be
            // numeric or parsing throws.
            request.wallId = Integer.parseInt(window.getWallCode());
            request.windowId = Integer.parseInt(window.getWindowCode());
        } else {
            // VM repeats the whole window description taken from WindowInfo and adds the zoom
            // fields to it.
            WindowInfo info = window.convertToWindowInfo(size);
            ZoomWindowRequest vmRequest = new ZoomWindowRequest();
            vmRequest.setTVWallCode(info.tvWallCode);
            vmRequest.setWindowCode(info.windowCode);
            vmRequest.setPosition(info.position);
            vmRequest.setLevel(info.level);
            vmRequest.setTransparency(info.transparency);
            vmRequest.setSplitType(info.splitType);
            vmRequest.setCamUnitInfo(info.camUnitInfo);
            vmRequest.setZoomSplitNum(request.splitIndex + 1);
            // The zoom mode is the command's own code, so ZoomOn and ZoomOff map to whatever
            // values ZoomCommand defines.
            vmRequest.setZoomMode(request.cmd.getCmd());
            request.vmRequest = vmRequest;
        }
        // Nothing is returned; failures reach onError.
        command(ApiFactory.getCurrentServer().zoomSplit(request));
    }

    /**
     * Takes everything in the window off the wall.
     */
    public MutableLiveData<BaseResponse> downCam(OpenWindowComponent window) {
        return command(stopWindow(window.getWallCode(), window));
    }

    public MutableLiveData<BaseResponse> stopAll(String wallCode, List<OpenWindowComponent> windows) {
        List<Observable<BaseResponse>> stops = new ArrayList<>();
        for (OpenWindowComponent window : windows) {
            stops.add(stopWindow(wallCode, window));
        }
        // concat subscribes to each window's stop only after the previous one completes, and an
        // error ends the chain, so later windows are not stopped. last keeps the final response,
        // and an empty window list yields the success default.
        return command(Observable.concat(stops).last(BaseResponse.createSuccess()).toObservable());
    }

    /**
     * A VMS window sequence is stopped whole. Otherwise each pane with a resource is stopped in
     * turn: on VMS the panes still live (sessionType not 0), on VM panes with a camera code, a
     * switch pane through the A8 switch stop. Success when there is nothing to stop.
     */
    private Observable<BaseResponse> stopWindow(String wallCode, OpenWindowComponent window) {
        if (ApiFactory.isVMS() && window.isSeq()) {
            // For stopAll, wallCode is the method argument, while downCam passes the window's own
            // wall code.
            return ApiFactory.getVMSServer().stopSeq(wallCode, window.getWindowCode());
        }
        List<Observable<BaseResponse>> stops = new ArrayList<>();
        // Panes are visited, and therefore stopped, in the order getPanWindow returns them.
        for (PanWindow panWindow : window.getPanWindow()) {
            PanInfo panInfo = window.getCamCode(panWindow);
            // The ternary picks the test by server kind. A VM pane whose code is
            // INVALID_CAMERA_CODE is skipped, whereas a VMS pane with sessionType 2 is stopped
            // whatever its code.
            if (panInfo == null || (ApiFactory.isVMS() ? panInfo.sessionType == 0
                    : TextUtils.isEmpty(panInfo.code) || PanInfo.INVALID_CAMERA_CODE.equals(panInfo.code))) {
                continue;
            }
            MonitorStartRequest request = paneRequest(wallCode, window, panWindow);
            // A pane whose code is this literal is treated as a switch. It is stopped through
            // a8SwitchRequest with the pane's monitor code and operate code 0, rather than through
            // stopMonitor.
            if ("INVALID_SWITCH_RES_CODE".equals(panInfo.code)) {
                A8SwitchRequest switchRequest = new A8SwitchRequest();
                switchRequest.setTVWallCode(wallCode);
                switchRequest.setMonitorCode(request.monitorCode);
                switchRequest.setOperateCode(0);
                stops.add(ApiFactory.getCurrentServer().a8SwitchRequest(switchRequest));
            } else {
                stops.add(ApiFactory.getCurrentServer().stopMonitor(request));
            }
        }
        // Panes are stopped one after another, and the last pane's response stands for the whole
        // window; an error on one pane stops the rest.
        return Observable.concat(stops).last(BaseResponse.createSuccess()).toObservable();
    }

    /**
     * The selected pane's records for the day of calendar.
     */
    public MutableLiveData<ArrayList<RecordFileBean>> queryRecordFile(OpenWindowComponent window, Calendar calendar) {
        // The window must have a PanInfo, or the next line throws NullPointerException. Its code
        // and channel id identify the recording source, and calendar is passed as is, so its date
        // picks the day.
        PanInfo panInfo = window.getCamCode();
        QueryChannelRecordFileRequest request = new QueryChannelRecordFileRequest();
        request.camCode = panInfo.code;
        request.channelId = panInfo.channelID;
        request.calendar = calendar;
        return read(ApiFactory.getCurrentServer().queryChannelRecordFile(request));
    }

    /**
     * Times are in seconds. location selects the record type.
     */
    public MutableLiveData<String> queryRecordFileByStartTime(OpenWindowComponent window, long startTime, long endTime, long cursorValue, int location) {
        PanInfo panInfo = window.getCamCode();
        QueryRecordFileByStartTime request = new QueryRecordFileByStartTime();
        request.camCode = panInfo.code;
        request.channelId = panInfo.channelID;
        request.startTime = startTime;
        request.endTime = endTime;
        request.cursorValue = cursorValue;
        // location is sent in the request's position field.
        request.position = location;
        return read(ApiFactory.getCurrentServer().queryRecordFileByStartTime(request));
    }

    /**
     * month is 1-based.
     */
    public MutableLiveData<ChannelRecordDay> queryChannelRecord(OpenWindowComponent window, int year, int month) {
        PanInfo panInfo = window.getCamCode();
        QueryRecordMonthRequest request = new QueryRecordMonthRequest();
        request.camCode = panInfo.code;
        request.channelId = panInfo.channelID;
        request.year = year;
        // month goes out unchanged, so a Calendar.MONTH value needs 1 added first.
        request.month = month;
        return read(ApiFactory.getCurrentServer().queryChannelRecord(request));
    }

    public MutableLiveData<BaseResponse> transDCPlayBackToWall(DCPlayBackToWallParams params) {
        return command(ApiFactory.getCurrentServer().transDCPlayBackToWall(params));
    }

    public MutableLiveData<SceneResponse> saveScenes(String wallCode, int sceneId, String sceneName) {
        // saveScenes and saveNewScenes send the same three values through different endpoints, and
        // both go through command.
        return command(ApiFactory.getCurrentServer().saveScenes(wallCode, sceneId, sceneName));
    }

    public MutableLiveData<SceneResponse> saveNewScenes(String wallCode, int sceneId, String sceneName) {
        return command(ApiFactory.getCurrentServer().saveNewScenes(wallCode, sceneId, sceneName));
    }

    /**
     * ManualOperateType 1 powers the wall on, 0 off.
     */
    public MutableLiveData<BaseResponse> switchPower(String wallCode, boolean powerOn) {
        MonitorDormancyRequest request = new MonitorDormancyRequest();
        request.TVWallCode = wallCode;
        request.ManualOperateType = powerOn ? 1 : 0;
        return command(ApiFactory.getCurrentServer().setMonitorDormancy(request));
    }
}
