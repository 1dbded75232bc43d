/*
 * Holds the LiveData fields through which screens sharing one TVWallViewModel pass wall state and
 * UI events: the current wall and scene, poll and sequence status, keyboard keys, network changes,
 * channel drags and selections, camera control and stream status. It contains no logic. Each
 * getter returns the same field instance every time, so whoever posts and whoever observes meet on
 * that object. The nested classes are plain value holders carried as payloads.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.model.TVWindowInfo;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.component.OpenWindowComponent;

public class TVWallViewModel extends ViewModel {

    /**
     * The drag and add channels use SingleLiveEvent instead of plain MutableLiveData;
     * getAddLiveData hands its SingleLiveEvent out typed as MutableLiveData.
     */
    private SingleLiveEvent<DargChannel> channelLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent<DargChannel> addLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent<NVRViewBean> addChannel = new SingleLiveEvent<>();
    private MutableLiveData<WallInfo> curWallLiveData = new MutableLiveData<>();
    private MutableLiveData<ChangeYunKongMo> yunKongLiveData = new MutableLiveData<>();
    //当前场景id
    private MutableLiveData<Integer> currentSeneId = new MutableLiveData<>();
    //当前的轮询信息
    private MutableLiveData<String> processPoll = new MutableLiveData<>();
    private MutableLiveData<WallPollStatus> wallPollStatus = new MutableLiveData<>();
    private MutableLiveData<WallSeqStatus> wallSeqStatus = new MutableLiveData<>();
    /**
     * Read through getWallSeqChange, so a search for the getter name will not find this field
     * name.
     */
    private MutableLiveData<Boolean> wallReqChange = new MutableLiveData<>();
    /**
     * Separate from curWallLiveData and exposed as getWallInfoRefresh.
     */
    private MutableLiveData<WallInfo> wallInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> keyboardMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> networkChange = new MutableLiveData<>();
    private MutableLiveData<Boolean> showSaveNewScene = new MutableLiveData<>();
    private MutableLiveData<OpenWindowComponent> openWindowComponent = new MutableLiveData<>();
    private MutableLiveData<NVRViewBean> channelSelect = new MutableLiveData<>();
    private MutableLiveData<NVRViewBean> ptzControll = new MutableLiveData<>();
    private MutableLiveData<StreamStatus> streamStatusMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<OpenWindowComponent> getOpenWindowComponent() {
        return openWindowComponent;
    }

    public MutableLiveData<NVRViewBean> getChannelSelect() {
        return channelSelect;
    }

    public MutableLiveData<NVRViewBean> getPtzControll() {
        return ptzControll;
    }

    public SingleLiveEvent<DargChannel> getChannelLiveData() {
        return channelLiveData;
    }

    public MutableLiveData<DargChannel> getAddLiveData() {
        return addLiveData;
    }

    public SingleLiveEvent<NVRViewBean> getAddChannel() {
        return addChannel;
    }

    public MutableLiveData<ChangeYunKongMo> getYunKongLiveData() {
        return yunKongLiveData;
    }

    public MutableLiveData<Boolean> getShowSaveNewScene() {
        return showSaveNewScene;
    }

    public MutableLiveData<WallInfo> getCurWallLiveData() {
        return curWallLiveData;
    }

    public MutableLiveData<Integer> getCurrentSeneId() {
        return currentSeneId;
    }

    public MutableLiveData<String> getProcessPoll() {
        return processPoll;
    }

    public MutableLiveData<WallPollStatus> getWallPollStatus() {
        return wallPollStatus;
    }

    public MutableLiveData<WallSeqStatus> getWallSeqStatus() {
        return wallSeqStatus;
    }

    public MutableLiveData<Boolean> getWallSeqChange() {
        return wallReqChange;
    }

    public MutableLiveData<Boolean> getNetworkChange() {
        return networkChange;
    }

    public MutableLiveData<WallInfo> getWallInfoRefresh() {
        return wallInfoMutableLiveData;
    }

    public MutableLiveData<StreamStatus> getStreamStatus() {
        return streamStatusMutableLiveData;
    }

    public MutableLiveData<Integer> getKeyboard() {
        return keyboardMutableLiveData;
    }

    /**
     * Payload for the camera control toggle: a show flag, the wall code and the camera's PanInfo.
     */
    public static class ChangeYunKongMo {

        public boolean show;
        public String wallCode;
        public TVWindowInfo.PanInfo camUnitInfo;

        /**
         * The camCode argument is stored in camUnitInfo, and it is a PanInfo, not a code string.
         */
        public ChangeYunKongMo(boolean show, String wallCode, TVWindowInfo.PanInfo camCode) {
            this.show = show;
            this.wallCode = wallCode;
            this.camUnitInfo = camCode;
        }
    }

    /**
     * Carries an x, y position together with the NVRViewBean it refers to.
     */
    public static class DargChannel {
        public int x;
        public int y;
        public NVRViewBean nvrViewBean;

        public DargChannel(int x, int y, NVRViewBean nvrViewBean) {
            this.x = x;
            this.y = y;
            this.nvrViewBean = nvrViewBean;
        }

        /**
         * Prints only x and y, under the label AddChannel; nvrViewBean is left out.
         */
        @Override
        public String toString() {
            return "AddChannel{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    /**
     * Every numeric field is a boxed Integer, so any of them may be null and readers must check
     * before unboxing.
     */
    public static class WallSeqStatus {
        public String wallCode;
        public Integer wallSeqNo;
        public String wallSeqName;
        public Integer wallStatus;
        public Integer bindId;

        /**
         * The argument order (wallCode first) differs from the field declaration order, so match
         * arguments by name when constructing.
         */
        public WallSeqStatus(String wallCode, Integer wallSeqNo, String wallSeqName, Integer wallStatus, Integer bindId) {
            this.wallSeqNo = wallSeqNo;
            this.wallSeqName = wallSeqName;
            this.wallStatus = wallStatus;
            this.wallCode = wallCode;
            this.bindId = bindId;

        }
    }

    /**
     * Two independent flags; pollStatus is stored whatever hasPoll is.
     */
    public static class WallPollStatus {
        public boolean hasPoll;
        public boolean pollStatus;

        public WallPollStatus(boolean hasPoll, boolean pollStatus) {
            this.hasPoll = hasPoll;
            this.pollStatus = pollStatus;
        }
    }

    /**
     * Identifies a stream by window id and camera id, with a playing flag.
     */
    public static class StreamStatus {
        public String windowId;
        public String camId;
        public boolean isPlay;

        public StreamStatus(String windowId, String camId, boolean isPlay) {
            this.windowId = windowId;
            this.camId = camId;
            this.isPlay = isPlay;
        }
    }
}
