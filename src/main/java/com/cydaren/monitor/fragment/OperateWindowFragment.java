/*
 * Runs the operating screen for one TV wall. It loads the wall layout and its open windows from
 * the server and maps them from remote wall coordinates onto the on-screen wall view. It then
 * turns user actions into presenter calls: channel drops, pane splits, merges, resolution changes,
 * sequences, polls, playback and scenes. Many server round-trips end in doRequest, which reloads
 * the wall detail and ability set; initData and refreshSize then rebuild the window views.
 * currentWindow holds the selected window and is shared by the control, playback and keyboard
 * handlers. backMap and recoverCamUnit keep per-window playback and down-wall recovery state
 * across reloads, and view-model observers live from onResume to onPause.
 */
package com.cydaren.monitor.fragment;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.AbilityBean;
import com.dallefen.api.bean.ResType;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.bean.TvType;
import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.model.StreamType;
import com.dallefen.api.model.TVWallDetail;
import com.dallefen.api.model.TVWindowInfo;
import com.dallefen.api.params.ProcessPollParams;
import com.dallefen.api.params.SceneListParams;
import com.dallefen.api.params.StartSceneParams;
import com.dallefen.api.request.A8SwitchRequest;
import com.dallefen.api.request.DCPlayBackToWallParams;
import com.dallefen.api.request.SequenceCond;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.PollListResp;
import com.dallefen.api.resp.StreamUrlResp;
import com.dallefen.sdk3.VMSError;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.dallefen.sdk3.model.RecordFileBean;
import com.cydaren.api.exception.ResultException;
import com.cydaren.monitor.R;
import com.cydaren.monitor.WindowProvider;
import com.cydaren.monitor.base.BaseFragment;
import com.cydaren.monitor.bean.VideoBean;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.component.OnControlListener;
import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.databinding.FragmentMainBinding;
import com.cydaren.monitor.databinding.ItemPanWindowBinding;
import com.cydaren.monitor.databinding.PopResolutionBinding;
import com.cydaren.monitor.dialog.CommonDialog;
import com.cydaren.monitor.dialog.MyDatePickerDialog;
import com.cydaren.monitor.dialog.PlayBackDialog;
import com.cydaren.monitor.dialog.SaveScenesDialog;
import com.cydaren.monitor.event.KeyWordEvent;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.GridSpaceItemDecoration;
import com.cydaren.monitor.utils.MyItemClickListener;
import com.cydaren.monitor.utils.ScreenConversionUtils;
import com.cydaren.monitor.utils.WallLayoutUtils;
import com.cydaren.monitor.utils.WallType;
import com.cydaren.monitor.view.OpenWindowManagerView;
import com.cydaren.monitor.view.OpenWindowMergeView;
import com.cydaren.monitor.viewmodel.ChannelPresenter;
import com.cydaren.monitor.viewmodel.PollPresenter;
import com.cydaren.monitor.viewmodel.ScenePresenter;
import com.cydaren.monitor.viewmodel.TVPresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;
import com.cydaren.monitor.widget.PlaybackView;
import com.cydaren.monitor.widget.wall.TVBackgroundWallLayout;
import com.cydaren.monitor.widget.wall.WallLayoutParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.norletia.common.util.util.ALog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperateWindowFragment extends BaseFragment implements OpenWindowComponent.OnOpenWindowListener, OnControlListener, OpenWindowMergeView.OpenWindowMergeListener, OpenWindowManagerView.OpenWindowManagerListener, SaveScenesDialog.OnSaveScenesListener, PlayBackDialog.OnPlayBackDialogListener, MyDatePickerDialog.OnMyDatePickerDialogListener, PlaybackView.OnPlayBackListener {
    private static final String TAG = "PlaceholderFragment";
    /**
     * Argument key under which newInstance stores the WallInfo parcel and onCreate reads it back.
     */
    private static final String TV_TYPE = "TV_TYPE";

    /**
     * Remote coordinate extent of one wall cell. fromSize is the column and row counts times this,
     * so a 3 by 2 wall has a remote size of 30240 by 20160. refreshMergeView divides remote window
     * sizes by it to count the cells a window covers.
     */
    public static final int WALL_ITEM_VM_SIZE = 10080;
    private TVPresenter presenter;
    CustomPopWindow popupWindow;

    /**
     * Playback state saved per window when playback is confirmed, stored in backMap under
     * getWindowKey. refreshBySelect and onItemPanSelect read it to restore the playback bar's
     * date, record list, cursor time and centre flag, and onTimeChange moves beginTime to the last
     * seek position.
     */
    public static class BackInfo {
        private Calendar calendar;
        private long beginTime;
        private long endDate;
        /**
         * Holds the window component the playback dialog was opened for, not a numeric id.
         */
        private OpenWindowComponent channelId;
        private ArrayList<RecordFileBean> recordFileList;
        private boolean checked;
    }

    private String wallCode;

    private Map<String, List<RecordFileBean>> cacheRecordFile = new HashMap<>();
    /**
     * Camera info saved by a non-VMS down-wall, keyed by getWindowSpanCode. onUnOrDownWall uses an
     * entry to put the same camera back up, and refreshBySelect and onItemPanSelect use it to
     * enable the recover control. Entries are removed when a channel is dropped on that pane or
     * the camera goes back up.
     */
    private Map<String, TVWindowInfo.PanInfo> recoverCamUnit = new HashMap<>();
    /**
     * Split layouts offered in the pane popup, rebuilt by refreshAbilityBean and sorted by VMS
     * type number. PanWindowAdapter positions index straight into this list, so the popup and the
     * click handler must agree on its order.
     */
    private List<WallLayoutParams> supportPanTypes = new ArrayList<>();
    PanWindowAdapter panWindowAdapter;
    /**
     * True while a channel is being dragged over the wall. While it is set, onWindowDataUpdate
     * sends no window geometry to the server. It is cleared on drop, after addChannel's server
     * response, and on each initData.
     */
    boolean isChannelIng = false;
    private TVWallDetail wallDetail;
    /**
     * Remote wall size in server units, which is column and row counts times WALL_ITEM_VM_SIZE. It
     * is passed to presenter calls that convert local rectangles back to remote ones, and used as
     * the source size when server rectangles are mapped onto the screen.
     */
    ScreenConversionUtils.ScreenSize fromSize;

    private TVWallViewModel tvWallViewModel;

    private PollPresenter pollPresenter;
    private FragmentMainBinding binding;

    private OpenWindowComponent currentWindow;

    private AbilityBean abilityBean;
    private TvType tvType;

    PlayBackDialog playBackDialog;
    /**
     * On-screen wall size in pixels, set in refreshSize. Server window rectangles are mapped from
     * fromSize to this before window views are built.
     */
    ScreenConversionUtils.ScreenSize toSize;

    /**
     * Allowance for divider lines in checkMerge: neighbouring selected windows may be up to three
     * times this further apart than one window's width or height.
     */
    private float lineSize = 1f;
    Timer timer = null;
    /**
     * isInit becomes true after the first posted window rebuild in refreshSize; until then the
     * wall info is always reposted to the view model. isPost, set through setPostViewModel, forces
     * one more repost and is reset after it.
     */
    boolean isInit = false;
    boolean isPost = false;
    /**
     * Playback state per window, keyed by getWindowKey; presence of a key, together with
     * sessionType 2 on the pane, is what isBack treats as playback mode.
     */
    private Map<String, BackInfo> backMap = new HashMap<>();
    CustomPopWindow resolutionPop;
    PopResolutionBinding popResolutionBinding;
    View lastResolutionView;
    /**
     * Cached window position of fmContentView, read once after layout. Drag and drop coordinates
     * arrive in window space and are shifted by it into wall-content space.
     */
    int[] location;
    SaveScenesDialog saveScenesDialog;
    private RecyclerView panWindowListView;
    TimerTask timerTask;
    // 键盘编码
    private String keyboardCameraNum = "";
    private ChannelPresenter channelPresenter;
    /**
     * Whole-wall sequence number from the wall detail; non-null means isWallSeq is true, which
     * blocks channel drops and routes the down, stop and on/off actions to wall-level sequence
     * commands.
     */
    private Integer wallSeqNo;
    private Integer wallStatus;
    private TVWallViewModel.WallSeqStatus wallSeqStatus;
    /**
     * Poll item that requestWallPoll found with status 1 or 2, or null; onPollClick toggles it and
     * refreshPollItem reports it to the view model.
     */
    private PollListResp.ResultDTO.InfosDTO.PollItemInfoDTO pollItemInfoDTO;
    /**
     * Set by onRefreshClick so that the next refreshWindowChange also recomputes the layer order
     * of the windows, then reset there.
     */
    boolean isRefresh = false;
    private Integer bindId;
    private String wallSeqName;
    private WallInfo tvWallInfo;
    private ScenePresenter scenePresenter;

    public TVWallViewModel.WallSeqStatus getWallSeqStatus() {
        return wallSeqStatus;
    }

    /**
     * Stores the WallInfo as a Parcelable argument so the fragment can be re-created by the system
     * with the same wall; onCreate reads it back.
     */
    public static OperateWindowFragment newInstance(WallInfo infoList) {
        OperateWindowFragment fragment = new OperateWindowFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TV_TYPE, infoList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TVPresenter(this);
        scenePresenter = new ScenePresenter(this);
        pollPresenter = new PollPresenter(this);
        channelPresenter = new ChannelPresenter(this);
        tvWallViewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
        if (getArguments() != null) {
            tvWallInfo = getArguments().getParcelable(TV_TYPE);
            wallCode = ApiFactory.isVMS() ? tvWallInfo.id : tvWallInfo.wallCode;
            tvType = tvWallInfo.deviceType;
        }
    }

    private boolean isWallSeq() {
        return wallSeqNo != null;
    }

    /**
     * Builds the task that clears the typed camera number two seconds after the last digit key. It
     * runs on the Timer thread, so it posts to the main looper. The identity check drops a run
     * from a task that a newer key press has replaced, so the latest task alone clears the digits
     * and cancels the timer.
     */
    private void initTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                final TimerTask task = this;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (timerTask != task) {
                        return;
                    }
                    keyboardCameraNum = "";
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                });
            }
        };
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.controlComponent.setControlListener(this);
        initView();
        initListener();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        doRequest();
        tvWallViewModel.getProcessPoll().observe(this, s -> {
            doRequest();
        });
        tvWallViewModel.getWallSeqChange().observe(this, aBoolean -> {
            doRequest();
        });
        tvWallViewModel.getCurrentSeneId().observe(this, integer -> {
            // The local WallInfo takes the new scene id before the reload, so later reads of
            // tvWallInfo see the scene that was switched to.
            tvWallInfo.sceneId = integer;
            doRequest();
        });
        // Drag in progress: marks isChannelIng and hit-tests the window under the pointer, which
        // highlights it in the manager, but adds no channel. Nothing happens while a wall sequence
        // runs.
        tvWallViewModel.getChannelLiveData().observe(this, addChannel -> {
            binding.openWindowManager.post(new Runnable() {
                @Override
                public void run() {
                    isChannelIng = true;
                    if (isWallSeq()) {
                        return;
                    }
                    // Posted so fmContentView has been laid out before its window position is
                    // read. A drop at window point (500, 300) with the content at (100, 80) is
                    // tested at (400, 220).
                    binding.fmContentView.post(() -> {
                        if (location == null) {
                            location = new int[2];
                            binding.fmContentView.getLocationInWindow(location);
                        }
                        // 这个是真正的区域
                        int x = addChannel.x - location[0];
                        int y = addChannel.y - location[1];
                        getChannelOpenWindowComponent(x, y);
                    });
                }
            });
        });
        // Adds the dragged channel to the selected window; ignored while nothing is selected.
        tvWallViewModel.getAddChannel().observe(this, new Observer<NVRViewBean>() {
            @Override
            public void onChanged(NVRViewBean nvrViewBean) {
                if (currentWindow != null) {
                    addChannel(nvrViewBean, currentWindow);
                }
            }
        });
        // Drop: ends the drag and converts the drop point to wall-content coordinates. If a window
        // lies under the point, the channel goes into its selected pane. Otherwise a new single
        // window is opened on the wall cell under the point and the channel is added once the
        // server has created it.
        tvWallViewModel.getAddLiveData().observe(this, addChannel -> {
            binding.fmContentView.post(() -> {
                isChannelIng = false;
                if (isWallSeq()) {
                    return;
                }
                if (location == null) {
                    location = new int[2];
                    binding.fmContentView.getLocationInWindow(location);
                }
                // 这个是真正的区域
                int x = addChannel.x - location[0];
                int y = addChannel.y - location[1];
                OpenWindowComponent channelOpenWindowComponent = getChannelOpenWindowComponent(x, y);

                if (channelOpenWindowComponent != null) {
                    addChannel(addChannel.nvrViewBean, channelOpenWindowComponent);
                } else {
                    // 单独开窗
                    RectF targetRect = binding.viewLayout.getWallItemRectF(x, y);
                    // getWallItemRectF gives null when the point lies on no wall cell; the drop is
                    // then only logged.
                    if (targetRect != null) {
                        showLoading();
                        openSingleWindow(targetRect, openWindowComponent -> {
                            currentWindow = openWindowComponent;
                            refreshBySelect(openWindowComponent);
                            hideLoading();
                            addChannel(addChannel.nvrViewBean, openWindowComponent);
                        });
                    } else {
                        LogUtils.dTag(TAG, "monitorStatus: ", "not select ", x, y);
                    }
                }
            });
        });
    }

    /**
     * Hit-tests a content point against the zoomed wall. The matrix maps content coordinates to
     * view coordinates as (x * zoom - scrollX, y * zoom - scrollY), so with zoom 2 and scrollX 100
     * a window edge at x 60 is seen at x 20. A negative coordinate means the pointer is left of or
     * above the content: all selections are cleared and null is returned.
     */
    private OpenWindowComponent getChannelOpenWindowComponent(int x, int y) {
        OpenWindowComponent channelOpenWindowComponent = null;
        if (x >= 0 && y >= 0) {
            Matrix revertMatrix = new Matrix();
            revertMatrix.postScale(binding.zoom.getCurrentZoom(), binding.zoom.getCurrentZoom());
            revertMatrix.postTranslate(-binding.zoom.getScrollX(), -binding.zoom.getScrollY());
            channelOpenWindowComponent = binding.openWindowManager.checkSelect(revertMatrix, x, y);
        } else {
            binding.openWindowManager.cancelAllSelect(false);
        }
        return channelOpenWindowComponent;
    }

    /**
     * Raises the target window to the top, makes it current, stops a local preview on its selected
     * pane and drops that pane's recovery entry, then starts the resource by type. The pane is
     * read once at entry, and that same pane is used for the span code and the later local update.
     */
    private void addChannel(NVRViewBean nvrViewBean, OpenWindowComponent channelOpenWindowComponent) {
        OpenWindowComponent.PanWindow panWindow = channelOpenWindowComponent.getCurrentSelectPan();
        isChannelIng = false;
        binding.openWindowManager.placement(channelOpenWindowComponent);
        currentWindow = channelOpenWindowComponent;
        // 停掉之前的流
        if (channelOpenWindowComponent.getCurrentSelectPan() != null) {
            if (channelOpenWindowComponent.getCurrentSelectPan().isPlaying()) {
                channelOpenWindowComponent.stopPlay(channelOpenWindowComponent.getCurrentSelectPan());
            }
            recoverCamUnit.remove(getWindowSpanCode(channelOpenWindowComponent, channelOpenWindowComponent.getCurrentSelectPan()));
        }
        if (nvrViewBean.resType == ResType.Camera) {
            StreamType streamType = StreamType.DEFAULT;
            DataManager.getInstance().queryCode(nvrViewBean.code);
            // Windows split into more than four panes take SD when the camera has at least two
            // streams and HD otherwise; four or fewer panes take HD. A 9-pane window with
            // streamNum 2 gets SD, and a 4-pane window gets HD. The DEFAULT start value is
            // overwritten in both branches.
            if (channelOpenWindowComponent.getWallLayoutParams().getTotalSize() > 4) {
                streamType = nvrViewBean.streamNum >= 2 ? StreamType.SD : StreamType.HD;
            } else {
                streamType = StreamType.HD;
            }
            presenter.monitorStart(nvrViewBean.code, getWindowSpanCode(channelOpenWindowComponent, panWindow), wallCode, streamType).observe(this, baseResponse -> {
                isChannelIng = false;
                // Under VMS the whole wall is reloaded to show the result; otherwise the pane is
                // updated locally and the window is posted to the view model.
                if (ApiFactory.isVMS()) {
                    doRequest();
                } else {
                    channelOpenWindowComponent.upCamera(nvrViewBean, panWindow);
                    binding.controlComponent.checkWindowShow(channelOpenWindowComponent);
                    tvWallViewModel.getOpenWindowComponent().postValue(channelOpenWindowComponent);
                }

            });
        } else if (nvrViewBean.resType == ResType.Switch) {
            presenter.apiStartA8Switch(nvrViewBean.code, getWindowSpanCode(channelOpenWindowComponent, panWindow), tvWallInfo.id).observe(this, baseResponse -> {
                isChannelIng = false;
                if (ApiFactory.isVMS()) {
                    doRequest();
                } else {
                    channelOpenWindowComponent.upSwitch(nvrViewBean, panWindow);
                    binding.controlComponent.checkWindowShow(channelOpenWindowComponent);
                    binding.controlComponent.setCameStatus(channelOpenWindowComponent, true);
                }
            });
        } else if (nvrViewBean.resType == ResType.Sequence) {
            // Starts sequence nvrViewBean.code in this window; when the window already runs a
            // sequence, its id is sent as preSeqId. Wall id, window code and sequence code go
            // through Integer.parseInt, which throws NumberFormatException on non-numeric text.
            SequenceCond sequenceCond = new SequenceCond();
            sequenceCond.wallID = Integer.parseInt(tvWallInfo.id);
            sequenceCond.resID = Integer.parseInt(channelOpenWindowComponent.getWindowCode());
            sequenceCond.resType = 0;
            sequenceCond.seqCmd = SequenceCond.SeqCmdType.START;
            sequenceCond.seqID = Integer.parseInt(nvrViewBean.code);
            sequenceCond.preSeqId = channelOpenWindowComponent.isSeq() ? Integer.valueOf(channelOpenWindowComponent.getSeq().sequenceID) : null;
            presenter.setSequence(sequenceCond).observe(this, baseResponse -> doRequest());
        }

    }

    private void doRequest() {
        // Chains loadTvInfo and then the ability query; initData needs both results. The ability
        // is keyed by the device code from the wall detail for non-VMS and by the wall's device id
        // for VMS, and an empty device id is sent as "0". The loading indicator shown here is
        // hidden in refreshSize. The poll request below is sent at once, without waiting for the
        // wall detail.
        LogUtils.dTag(TAG, "doRequest: ", OperateWindowFragment.this);
        showLoading();
        presenter.loadTvInfo(wallCode, !TextUtils.isEmpty(tvWallInfo.deviceId) ? tvWallInfo.deviceId : "0").observe(OperateWindowFragment.this, wallDetailInfo -> {
            presenter.ablility(!ApiFactory.isVMS() ? wallDetailInfo.devCode : tvWallInfo.deviceId).observe(OperateWindowFragment.this, new Observer<AbilityBean>() {
                @Override
                public void onChanged(AbilityBean abilityBean) {
                    initData(wallDetailInfo, abilityBean);
                }
            });
        });

        // 轮询计划
        requestWallPoll();
    }

    /**
     * Non-VMS only. Poll groups with sceneID 0 are skipped. The first item with status 1 or 2
     * becomes the tracked poll item. A list with no running or paused item clears it.
     */
    private void requestWallPoll() {
        // The search returns at the first match, so later groups are not looked at.
        // refreshPollItem runs on each path, including an empty list, so the view model also
        // learns that the poll has ended.
        if (!ApiFactory.isVMS()) {
            pollPresenter.pollList(wallCode).observe(OperateWindowFragment.this, pollPlanListResp -> {
                PollListResp.ResultDTO result = pollPlanListResp.getResult();
                this.pollItemInfoDTO = null;
                if (CollectionUtils.isEmpty(result.getInfos())) {
                    refreshPollItem();
                    return;
                }
                for (PollListResp.ResultDTO.InfosDTO infos : result.getInfos()) {
                    if (infos.getSceneID() == 0) {
                        continue;
                    }
                    for (PollListResp.ResultDTO.InfosDTO.PollItemInfoDTO pollItemInfoDTO : infos.getPollItemInfo()) {
                        // 正在轮询
                        if (pollItemInfoDTO.getPollResStatus() == 1 || pollItemInfoDTO.getPollResStatus() == 2) {
                            this.pollItemInfoDTO = pollItemInfoDTO;
                            refreshPollItem();
                            return;
                        }
                    }
                }
                refreshPollItem();
            });
        }
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof ResultException) {
            ResultException resultException = (ResultException) error;
            if (resultException.errCode.equals("4881")) {
                return;
            }
        }
        super.onError(error);
    }

    /**
     * Posts whether a poll item exists and whether its status is 1. Status 1 gives (true, true)
     * and status 2 gives (true, false). onPollClick uses the same status to choose processType 4
     * or 5.
     */
    private void refreshPollItem() {
        if (pollItemInfoDTO != null) {
            tvWallViewModel.getWallPollStatus().postValue(new TVWallViewModel.WallPollStatus(true, pollItemInfoDTO.getPollResStatus() == 1));
        } else {
            tvWallViewModel.getWallPollStatus().postValue(new TVWallViewModel.WallPollStatus(false, false));
        }
    }

    public boolean isInit() {
        return isInit;
    }

    private void initData(TVWallDetail detailResp, AbilityBean bean) {
        // A non-empty pane-type list in the wall detail replaces the one in the ability set before
        // refreshAbilityBean parses it.
        this.abilityBean = bean;
        if (!TextUtils.isEmpty(detailResp.supportPaneTypes)) {
            bean.supportPaneTypes = detailResp.supportPaneTypes;
        }
        isChannelIng = false;
        this.wallDetail = detailResp;
        // 先刷新能力集
        refreshControllerView();
        refreshAbilityBean();

        // Hides the merge view each time initData runs, so a reload ends any merge session shown
        // on screen.
        binding.openWindowMergeView.hide();
        wallSeqNo = detailResp.seqNo;
        wallSeqName = detailResp.seqName;
        wallStatus = detailResp.sequenceStatus;
        bindId = detailResp.bindId;
        // The sequence state is posted with the wall code, so listeners can tell which wall it
        // belongs to.
        wallSeqStatus = new TVWallViewModel.WallSeqStatus(wallCode, wallSeqNo, wallSeqName, wallStatus, detailResp.bindId);
        tvWallViewModel.getWallSeqStatus().postValue(wallSeqStatus);
        binding.controlComponent.checkWindowShow(null);
        refreshWallSeqNo();

        refreshSize();
        // 刷新所有窗口
        List<String> camCodes = new ArrayList<>();
        for (TVWindowInfo windowInfo : detailResp.windowInfos) {
            for (TVWindowInfo.PanInfo panInfo : windowInfo.panInfos) {
                if (!StringUtils.isEmpty(panInfo.code) && !camCodes.contains(panInfo.code)) {
                    if (!panInfo.code.contains("INVALID_")) {
                        camCodes.add(panInfo.code);
                    }
                }
            }
        }
        // 获取通道信息
        if (!ApiFactory.isVMS()) {
            DataManager.getInstance().currentSourceBeans.clear();
            for (String camCode : camCodes) {
                DataManager.getInstance().queryCode(camCode);
            }
        }

    }

    /**
     * For each window larger than one wall cell in remote units, builds the single-cell windows it
     * would split back into. The map becomes the manager's saved merge map, which onMergeClick
     * checks to tell whether a selected window is merged. Remote 20160 by 10080 gives ws 2 and hs
     * 1, so two cells are built. A window exactly 10080 square is not listed, since the test is
     * strictly greater.
     */
    private void refreshMergeView() {
        Map<OpenWindowComponent, List<OpenWindowComponent>> map = new HashMap<>();
        TVBackgroundWallLayout.ItemSize itemSize = binding.viewLayout.getItemSize();
        List<OpenWindowComponent> windowComponents = binding.openWindowManager.getWindows();
        for (OpenWindowComponent windowComponent : windowComponents) {
            final RectF rectF = windowComponent.convertToRemoteRect(fromSize);
            final int width = (int) rectF.width();
            final int height = (int) rectF.height();
            if (width > WALL_ITEM_VM_SIZE || height > WALL_ITEM_VM_SIZE) {
                final int ws = width / WALL_ITEM_VM_SIZE;
                final int hs = height / WALL_ITEM_VM_SIZE;
                List<OpenWindowComponent> components = new ArrayList<>();
                final OpenWindowComponent openWindowComponent = getOpenWindowComponent(new RectF(windowComponent.getRect().left, windowComponent.getRect().top, windowComponent.getRect().left + itemSize.width, windowComponent.getRect().top + itemSize.height));
                // When neither axis reaches two whole cells, such as 15000 by 10080, the window
                // stands for a single cell at its top-left corner.
                if (ws <= 1 && hs <= 1) {
                    components.add(openWindowComponent);
                } else {
                    final RectF rect = windowComponent.getRect();
                    for (int w = 0; w < ws; w++) {
                        for (int h = 0; h < hs; h++) {
                            final float x = rect.left + itemSize.width * w;
                            final float y = rect.top + itemSize.height * h;
                            final RectF winowdRect = new RectF();
                            winowdRect.left = x;
                            winowdRect.right = itemSize.width + x;
                            winowdRect.top = y;
                            winowdRect.bottom = winowdRect.top + itemSize.height;
                            final OpenWindowComponent itemWindow = getOpenWindowComponent(winowdRect);
                            components.add(itemWindow);
                        }
                    }
                }
                LogUtils.dTag("initMergeView", ws + "x" + hs, components.size());
                map.put(windowComponent, components);
            }

        }

        binding.openWindowManager.setSaveMergeComponent(map);
    }

    /**
     * Builds an unsaved single-pane window (WallLayout_TYPE_1) on a local rectangle. It has no
     * window code yet, so updateWindow ignores it until the server assigns one.
     */
    private OpenWindowComponent getOpenWindowComponent(RectF winowdRect) {
        final OpenWindowComponent openWindowComponent = new OpenWindowComponent(requireContext());
        openWindowComponent.setResultRectF(winowdRect);
        openWindowComponent.setOpenWindowListener(OperateWindowFragment.this);
        openWindowComponent.setWallCode(wallCode);
        openWindowComponent.setWallLayoutParams(WallLayoutUtils.WallLayout_TYPE_1);
        return openWindowComponent;
    }

    /**
     * 根据当前窗口信息刷新，比对新增或者删除
     *
     * @param windowComponents
     */
    private void refreshWindowChange(List<OpenWindowComponent> windowComponents) {
        LogUtils.dTag(TAG, "refreshWindowChange: ", "windowComponents = [" + windowComponents.size() + "]");
        // 刷新窗口相关信息
        List<OpenWindowComponent> addWindow = new ArrayList<>();
        for (OpenWindowComponent windowComponent : windowComponents) {
            // Windows are matched by window code. Existing views are updated in place with the new
            // properties rather than recreated, and unknown codes are queued for addition.
            OpenWindowComponent openWindowComponent = binding.openWindowManager.finWindowById(windowComponent.getWindowCode());
            if (openWindowComponent == null) {
                addWindow.add(windowComponent);
            } else {
                // 刷新属性
                openWindowComponent.refreshByNewWindow(windowComponent);
            }
        }
        // 本地窗口
        List<OpenWindowComponent> windows = binding.openWindowManager.getWindows();
        // 需要移除的窗口
        for (OpenWindowComponent window : windows) {
            // A local window missing from the server list is deselected before removal, so the
            // manager's selection state holds no removed view.
            OpenWindowComponent windowById = findWindowById(windowComponents, window.getWindowCode());
            if (windowById == null) {
                if (window.isSelect()) {
                    binding.openWindowManager.unSelect(window);
                }
                binding.openWindowManager.removeWindow(window);
            } else {
                // 如果之前是选中，则刷新一下，可能轮询 或者预案 照成 cam 变化
                if (window.isSelect()) {
                    // A selected window that still exists has its controls refreshed, because a
                    // poll or scene may have changed its camera.
                    refreshBySelect(window);
                }
            }
        }

        // New windows are added in one batch after removals, in the order they arrived, which
        // refreshSize sorts by layer.
        if (addWindow.size() > 0) {
            binding.openWindowManager.addBatchWindow(addWindow);
        }
        if (isRefresh) {
            isRefresh = false;
            binding.openWindowManager.refreshIndexLevel();
        }
        // The current window is reposted even when unchanged, so view-model listeners resync after
        // each reload.
        tvWallViewModel.getOpenWindowComponent().postValue(currentWindow);

    }

    @Override
    public void showBizErrorMsg(Throwable throwable) {
        LogUtils.dTag(TAG, "showBizErrorMsg: ", "throwable = [" + throwable.getMessage() + "]");
        super.showBizErrorMsg(throwable);
        if (throwable instanceof ResultException) {
            ResultException resultException = (ResultException) throwable;
            if (StringUtils.equals(resultException.errCode, "4661") || StringUtils.equals(resultException.errCode, "4683")) {
                if (currentWindow != null) {
                    showLoading();
                    OpenWindowComponent window = currentWindow;
                    window.setSelect(false);
                    unSelectView(window);
                    this.currentWindow = null;
                    // 强制关闭
                    presenter.closeWindowAndError(window, wallCode, fromSize, throwable1 -> {
                        hideLoading();
                        binding.openWindowManager.removeWindow(window);
                    }).observe(this, baseResponse -> {
                        hideLoading();
                        binding.openWindowManager.removeWindow(window);
                    });
                }
            }
        }
    }

    /**
     * Linear search of a window list by window code; returns null when no code matches.
     */
    private OpenWindowComponent findWindowById(List<OpenWindowComponent> windowComponents, String windowCode) {
        for (OpenWindowComponent windowComponent : windowComponents) {
            if (StringUtils.equals(windowComponent.getWindowCode(), windowCode)) {
                return windowComponent;
            }
        }
        return null;
    }

    /**
     * Shows the sequence banner with its name while a wall sequence runs and hides it otherwise.
     * The touch listener returns true, so touches on the name label are consumed there.
     */
    private void refreshWallSeqNo() {
        binding.controlComponent.setWallSeqNo(wallSeqNo, wallStatus);
        if (wallSeqNo != null) {
            binding.fmSeqStatus.setVisibility(View.VISIBLE);
            binding.tvSeqName.setText(wallSeqName);
            binding.fmSeqStatus.requestDisallowInterceptTouchEvent(true);
            binding.tvSeqName.setOnTouchListener((v, event) -> true);
        } else {
            binding.fmSeqStatus.setVisibility(View.GONE);
        }
    }


    private void refreshAbilityBean() {
        // Parses the comma-separated VMS type numbers into layouts. The set drops duplicates, so a
        // list naming the same type twice yields one entry. For non-VMS, layouts missing from
        // VM_TYPE_LIST are dropped. An empty list leaves supportPanTypes as it was, and a
        // non-numeric entry makes Integer.parseInt throw.
        if (abilityBean.supportPaneTypes.length() > 0) {
            String[] split = abilityBean.supportPaneTypes.split(",", -1);
            Set<WallLayoutParams> set = new HashSet<>();
            for (String s : split) {
                WallLayoutParams wallLayoutParams = WallType.vmsTypeOf(Integer.parseInt(s)).getWallLayoutParams();
                if (!ApiFactory.isVMS()) {
                    // wallLayoutParams 必须存在 在 自定义里  硬件是不支持 手机端有的分屏的
                    if (WallLayoutUtils.VM_TYPE_LIST.contains(wallLayoutParams)) {
                        set.add(wallLayoutParams);
                    }
                } else {
                    set.add(wallLayoutParams);
                }
            }
            supportPanTypes.clear();
            supportPanTypes.addAll(set);
            Collections.sort(supportPanTypes, (o1, o2) -> Integer.compare(WallType.vmsTypeOf(o1), WallType.vmsTypeOf(o2)));
        }
        if (panWindowAdapter != null) {
            panWindowAdapter.notifyDataSetChanged();
        }
        // Posted so the manager has its laid-out size. The remote minimum window size is scaled by
        // view size over fromSize: a view 1000 px wide on a two-column wall (fromSize.w 20160)
        // turns a minimum width of 2016 into 100 px. A null minimum becomes 0.
        binding.openWindowManager.post(() -> {
            Integer minWindowHeight = abilityBean.minWindowHeight;
            Integer minWindowWidth = abilityBean.minWindowWidth;
            float minHeight = minWindowHeight != null ? minWindowHeight : 0f;
            float minWidth = minWindowWidth != null ? minWindowWidth : 0f;
            RectF rectF = new RectF(0, 0, minWidth, minHeight);
            float scaleW = binding.openWindowManager.getWidth() * 1.0f / fromSize.w;
            float scaleH = binding.openWindowManager.getHeight() * 1.0f / fromSize.h;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleW, scaleH);
            matrix.mapRect(rectF);
            binding.openWindowManager.setMinWindowSize(rectF.width(), rectF.height());
        });

    }

    private void refreshControllerView() {
        // A windowRoamingCapabilities of 0 makes the wall FIXED, and any other value makes it
        // ROAMING. This replaces the deviceType from the arguments. FIXED blocks dragging,
        // double-tap fullscreen and window updates, and together with VMS it blocks opening,
        // batch-opening and closing all windows.
        binding.controlComponent.setData(abilityBean);
        tvType = abilityBean.windowRoamingCapabilities == 0 ? TvType.FIXED : TvType.ROAMING;
    }


    /**
     * Builds the view for a server window: local rectangle, window code, pane list, screen info,
     * and the split layout parsed from the screen info.
     */
    private OpenWindowComponent createWindowRect(TVWindowInfo screenInfo, List<TVWindowInfo.PanInfo> camUnitInfo, RectF rectF) {
        final OpenWindowComponent openWindowComponent = new OpenWindowComponent(requireContext());
        openWindowComponent.setResultRectF(rectF);
        openWindowComponent.setWallCode(wallCode);
        openWindowComponent.setOpenWindowListener(OperateWindowFragment.this);
        openWindowComponent.setWindowCode(screenInfo.windowId);
        openWindowComponent.setCameraInfo(camUnitInfo);
        openWindowComponent.setScreenInfo(screenInfo);
        openWindowComponent.setWallLayoutParams(WallLayoutUtils.parseSplitType(screenInfo));
        return openWindowComponent;
    }

    private void initView() {
        binding.controlComponent.setTvType(tvType);
        binding.controlComponent.setTvView(binding.viewLayout);
        binding.backView.setOnPlayBackListener(this);
        binding.openWindowManager.setWallCode(wallCode);
        // 初始化数据
        fromSize = new ScreenConversionUtils.ScreenSize(tvWallInfo.columnCnt * WALL_ITEM_VM_SIZE, tvWallInfo.rowCnt * WALL_ITEM_VM_SIZE);
        binding.controlComponent.setFromSize(fromSize);
        binding.backView.setRightText(getString(R.string.live_situation), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperateWindowFragment.this.backMap.remove(getWindowKey(currentWindow));
                if (currentWindow.getCurrentSelectPan().isBackPlaying()) {
                    currentWindow.stopPlay(currentWindow.getCurrentSelectPan());
                }
                String key = getWindowSpanCode(currentWindow, currentWindow.getCurrentSelectPan());
                TVWindowInfo.PanInfo panWinowByPan = currentWindow.getPanWinowByPan(currentWindow.getCurrentSelectPan());
                upCam(key, panWinowByPan, currentWindow);
                refreshBySelect(currentWindow);
            }
        });

    }

    public interface CallBack<T> {
        void apply(T windowComponent);
    }

    /**
     * Fits the wall into its parent at the wall's overall aspect ratio, cell width times columns
     * over cell height times rows. Cells of 1920 by 1080 on a 3 by 2 wall give 5760 / 2160 = 2.67.
     * A 1000 by 600 parent gets 1000 by 375; in a 1000 by 300 parent, 375 is too tall, so the wall
     * becomes 800 by 300. With a zero cell size, the sizes and toSize keep their earlier values.
     */
    private void refreshSize() {
        hideLoading();
        if (tvWallInfo.width != 0 && tvWallInfo.height != 0) {
            // 获取屏幕大小
            float raito = tvWallInfo.width * tvWallInfo.columnCnt * 1.0f / (tvWallInfo.height * tvWallInfo.rowCnt);
            ViewGroup.LayoutParams layoutParams = binding.fmWallParent.getLayoutParams();
            int height = binding.fmWallParent.getHeight();
            int width = binding.fmWallParent.getWidth();
            if (raito > 1f) {
                // 宽>高
                height = (int) (binding.fmWallParent.getWidth() / raito);
                if (height > binding.fmWallParent.getHeight()) {
                    // 超出，取最大是适配
                    height = binding.fmWallParent.getHeight();
                    width = (int) (height * raito);
                }
            } else {
                width = (int) (binding.fmWallParent.getHeight() * raito);
                if (width > binding.fmWallParent.getWidth()) {
                    // 超出，取最大是适配
                    width = binding.fmWallParent.getWidth();
                    height = (int) (binding.fmWallParent.getWidth() / raito);
                }
            }
            // 从远程坐标->局部坐标->新的局部坐标
            layoutParams.width = width;
            layoutParams.height = height;
            binding.fmWallParent.invalidate();
            fromSize = new ScreenConversionUtils.ScreenSize(tvWallInfo.columnCnt * WALL_ITEM_VM_SIZE, tvWallInfo.rowCnt * WALL_ITEM_VM_SIZE);
            toSize = new ScreenConversionUtils.ScreenSize(width, height);
            // Without a wall detail there are no windows to build, so the sized path stops here.
            if (wallDetail == null) {
                return;
            }
        }
        // Posted so the parent has its new layout before windows are rebuilt. The wall info is
        // reposted when the screen is not initialized, when isPost forces it, or when the wall
        // name changed. tvWallInfo is then replaced by the server's copy, so later row and column
        // counts come from the server.
        binding.fmWallParent.post(() -> {
            List<TVWindowInfo> tvWindowInfo = wallDetail.windowInfos;
            if (wallDetail.wallInfo != null) {
                if (tvWallInfo == null || !isInit || isPost || !TextUtils.equals(tvWallInfo.wallName, wallDetail.wallInfo.wallName)) {
                    tvWallViewModel.getWallInfoRefresh().postValue(wallDetail.wallInfo);
                }
                tvWallInfo = wallDetail.wallInfo;
            }
            isPost = false;
            isInit = true;
            // 初始化尺寸
            binding.viewLayout.setWallLayoutParams(tvWallInfo, WallLayoutParams.create(tvWallInfo.rowCnt, tvWallInfo.columnCnt));

            int maxLayer = 0;
            // Starting bounds for the layer range: any window's layer replaces 10086 as the
            // minimum, and 0 stays the maximum when no window passes the check.
            int minLayer = 10086;
            // 显示 窗口
            if (tvWindowInfo != null && tvWindowInfo.size() > 0) {
                List<OpenWindowComponent> windowComponents = new ArrayList<>();
                // 屏幕
                for (TVWindowInfo screenInfo : tvWindowInfo) {
                    final RectF rectF = new RectF(screenInfo.topLeftX, screenInfo.topLeftY, screenInfo.bottomRightX, screenInfo.bottomRightY);
                    // Windows with zero width or height are skipped and get no view.
                    if (rectF.width() == 0 || rectF.height() == 0) {
                        continue;
                    }
                    ScreenConversionUtils.mapRectF(rectF, fromSize, toSize);
                    OpenWindowComponent windowRect = createWindowRect(screenInfo, screenInfo.panInfos, rectF);
                    windowRect.setIndex(screenInfo.windowLayer);
                    windowComponents.add(windowRect);
                    maxLayer = Math.max(maxLayer, screenInfo.windowLayer);
                    minLayer = Math.min(screenInfo.windowLayer, minLayer);
                }
                // Sorted by ascending layer, so new windows reach addBatchWindow from the bottom
                // layer up.
                Collections.sort(windowComponents, (o1, o2) -> Integer.compare(o1.getIndex(), o2.getIndex()));
                binding.openWindowManager.setMaxLayer(maxLayer);
                binding.openWindowManager.setMinLayer(minLayer);
                // 创建窗口
                refreshWindowChange(windowComponents);

            } else {
                // 所有窗口设定为 0
                binding.openWindowManager.removeAllWindow();
            }
        });

    }



    private void initListener() {
        binding.openWindowMergeView.setOpenWindowMergeListener(this);
        binding.openWindowManager.setOpenWindowManagerListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyWordEvent event) {
        int keyValue = event.keyValue;
        // 数字键输入摄像机编号
        if (keyValue >= 7 && keyValue <= 18) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            initTimerTask();
            timer.schedule(timerTask, 2000);
            if (keyValue != 16) {
                if (keyValue == 17) {
                    keyboardCameraNum += "0";
                } else if (keyValue == 18) {
                    keyboardCameraNum = "";
                } else {
                    keyboardCameraNum += (keyValue - 6);
                }
            }
        }
        // Once digits exist, any key shows them in a centred toast, the confirm key included.
        if (!StringUtils.isEmpty(keyboardCameraNum)) {
            ToastUtils toastUtils = new ToastUtils().setGravity(Gravity.CENTER, 0, 0);
            toastUtils.show(keyboardCameraNum);
            //回车键进行输入完成确定
            if (event.keyValue == 5) {
                // The typed number is looked up in keyboardCameraMap. VMS resolves the source from
                // the local cache; other servers query the camera by code on the IO thread, add it
                // to DataManager and then drop it into the selected window. A returned source with
                // an empty code stops the action.
                String sourceBeanByCode = DataManager.getInstance().keyboardCameraMap.get(keyboardCameraNum);
                if (currentWindow != null && !StringUtils.isEmpty(sourceBeanByCode)) {
                    if (ApiFactory.isVMS()) {
                        SourceBean sourceBean = DataManager.getInstance().getSourceBeanByCode(sourceBeanByCode);
                        if (sourceBean != null && StringUtils.isEmpty(sourceBean.code)) {
                            return;
                        }
                        if (currentWindow != null && sourceBean != null) {
                            addChannel(NVRViewBean.convertBySourceBean(sourceBean), currentWindow);
                        }
                    } else {
                        showLoading();
                        ApiFactory.getCurrentServer().queryCamWithCode(sourceBeanByCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sourceBean1 -> {
                            hideLoading();
                            if (sourceBean1 != null && StringUtils.isEmpty(sourceBean1.code)) {
                                return;
                            }
                            DataManager.getInstance().addSource(sourceBean1);

                            if (currentWindow != null && sourceBean1 != null) {
                                addChannel(NVRViewBean.convertBySourceBean(sourceBean1), currentWindow);
                            }
                        }, error -> {
                            hideLoading();
                            ALog.eTag(TAG, error.getLocalizedMessage());
                        });
                    }

                }
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (currentWindow != null) {
            unSelect(currentWindow);
        }
        binding.openWindowManager.stopOtherPlay(null);
        tvWallViewModel.getChannelLiveData().removeObservers(this);
        tvWallViewModel.getAddLiveData().removeObservers(this);
        tvWallViewModel.getProcessPoll().removeObservers(this);
        tvWallViewModel.getCurrentSeneId().removeObservers(this);
        tvWallViewModel.getWallSeqChange().removeObservers(this);
        tvWallViewModel.getAddChannel().removeObservers(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * After confirmation, takes every child of the manager as an OpenWindowComponent, so the
     * manager must hold only such views. Each window's local playback is stopped, then the server
     * is told to stop them all and the wall is reloaded.
     */
    public void closeAll() {
        new CommonDialog(getContext(), getString(R.string.close_all_hint), () -> {
            List<OpenWindowComponent> openWindowComponents = new ArrayList<>();
            for (int i = 0; i < binding.openWindowManager.getChildCount(); i++) {
                OpenWindowComponent openWindowComponent = (OpenWindowComponent) binding.openWindowManager.getChildAt(i);
                openWindowComponents.add(openWindowComponent);
                // 停止播放
                openWindowComponent.stopAllPlay();
            }
            showLoading();
            presenter.stopAll(wallCode, openWindowComponents).observe(OperateWindowFragment.this, baseResponse -> {
                hideLoading();
                doRequest();
            });
        }).show();
    }


    /**
     * Makes the next posted window rebuild in refreshSize send the wall info to the view model
     * again.
     */
    public void setPostViewModel(boolean isPost) {
        this.isPost = isPost;
    }

    @Override
    public void onCalendarClick(PlayBackDialog playBackDialog, OpenWindowComponent channelId, Calendar calendar) {
        new MyDatePickerDialog(getContext(), channelId, calendar, this).show();
    }

    @Override
    public void onCalendarClick(Calendar calendar) {
        if (currentWindow != null && currentWindow.getCamCode() != null) {
            new MyDatePickerDialog(getContext(), currentWindow, calendar, this).show();
        }
    }

    @Override
    public void onFindRecordsByCal(Calendar calendar) {
        presenter.queryRecordFile(currentWindow, calendar).observe(this, new Observer<ArrayList<RecordFileBean>>() {
            @Override
            public void onChanged(ArrayList<RecordFileBean> recordFileBeans) {
                if (playBackDialog != null) {
                    playBackDialog.setData(calendar, recordFileBeans);
                }

            }
        });
    }

    @Override
    public void onTimeChange(long cursorValue) {
        if (currentWindow != null && currentWindow.getCamCode() != null) {
            VideoBean videoBean = null;
            if (binding.backView.getVideoBeans() != null) {
                for (VideoBean bean : binding.backView.getVideoBeans()) {
                    if (cursorValue >= bean.startTime && cursorValue <= bean.endTime) {
                        videoBean = bean;
                    }
                }
            }
            if (videoBean != null) {
                LogUtils.dTag(TAG, "onTimeChange: ", "cursorValue = [" + cursorValue + "]");
                long beginTime = cursorValue / 1000;
                long endDate = videoBean.endTime / 1000;
                int recordFileBean = videoBean.location;
                presenter.queryRecordFileByStartTime(currentWindow, beginTime, endDate, cursorValue / 1000, recordFileBean).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        LogUtils.dTag(TAG, "rtspUrl: ", url);
                        List<TVWindowInfo.PanInfo> camUnitInfo = currentWindow.getCamUnitInfo();
                        OpenWindowComponent.PanWindow currentSelectPan = currentWindow.getCurrentSelectPan();
                        int camCodeByIndex = currentWindow.getCamCodeByIndex(currentSelectPan.no);
                        if (camUnitInfo.size() > camCodeByIndex) {
                            TVWindowInfo.PanInfo camCode = camUnitInfo.get(camCodeByIndex);
                            camCode.sessionType = 2;
                            camCode.backUrl = url;
                        }
                        currentWindow.stopAllPlay();
                        currentWindow.playStream(currentWindow.getCamCode());
                        DCPlayBackToWallParams dcPlayBackToWallParams = new DCPlayBackToWallParams();
                        dcPlayBackToWallParams.wallCode = tvWallInfo.wallCode;
                        dcPlayBackToWallParams.windowCode = currentWindow.getWindowCode();
                        dcPlayBackToWallParams.url = url;
                        dcPlayBackToWallParams.channelId = currentWindow.getCamCode().channelID;
                        dcPlayBackToWallParams.camCode = ApiFactory.isVMS() ? currentWindow.getCamCode().channelID + "" : currentWindow.getCamCode().code;
                        // The pane number is the pane's own number under VMS, and the camera index
                        // plus one otherwise, the same numbering getWindowSpanCode uses.
                        dcPlayBackToWallParams.no = ApiFactory.isVMS() ? currentWindow.getCurrentSelectPan().no : currentWindow.getCamCodeByIndex(currentWindow.getCurrentSelectPan().no) + 1;
                        dcPlayBackToWallParams.beginTime = beginTime;
                        dcPlayBackToWallParams.endDate = endDate;
                        dcPlayBackToWallParams.location = recordFileBean;
                        if (!ApiFactory.isVMS()) {
                            dcPlayBackToWallParams.userInfo = DataManager.getInstance().userInfo;
                        }

                        BackInfo backInfo = backMap.get(getWindowKey(currentWindow));
                        presenter.transDCPlayBackToWall(dcPlayBackToWallParams).observe(OperateWindowFragment.this, baseResponse -> {
                            if (backInfo != null) {
                                backInfo.beginTime = cursorValue;
                            }
                        });
                    }
                });

            } else {
                // A cursor outside every recorded segment stops the local playback and shows a
                // toast.
                currentWindow.stopAllPlay();
                ToastUtils.showLong("当前位置暂无回放");
            }

        }
    }

    @Override
    public void onCheckedChanged(boolean checked) {
    }

    @Override
    public void onConfirmBackDate(PlayBackDialog playBackDialog, Calendar calendar, OpenWindowComponent channelId, long beginTime, long endDate, String recordUrl, ArrayList<RecordFileBean> recordFileBeans, boolean checked) {
        // 播放回放，需要保存当前的 channelid。 pandisplay 没有变化
        if (currentWindow == null) {
            return;
        }
        DCPlayBackToWallParams dcPlayBackToWallParams = new DCPlayBackToWallParams();
        dcPlayBackToWallParams.wallCode = tvWallInfo.wallCode;
        dcPlayBackToWallParams.windowCode = currentWindow.getWindowCode();
        dcPlayBackToWallParams.camCode = currentWindow.getCamCode().code;
        dcPlayBackToWallParams.url = recordUrl;
        dcPlayBackToWallParams.location = checked ? 1 : 2;
        dcPlayBackToWallParams.channelId = channelId.getCamCode().channelID;
        dcPlayBackToWallParams.no = ApiFactory.isVMS() ? currentWindow.getCurrentSelectPan().no : currentWindow.getCamCodeByIndex(currentWindow.getCurrentSelectPan().no) + 1;
        dcPlayBackToWallParams.beginTime = beginTime / 1000;
        dcPlayBackToWallParams.endDate = endDate / 1000;
        if (!ApiFactory.isVMS()) {
            dcPlayBackToWallParams.userInfo = DataManager.getInstance().userInfo;
        }
        presenter.transDCPlayBackToWall(dcPlayBackToWallParams).observe(this, new OperateWindowBackDateObserver(this, playBackDialog, recordUrl, endDate, channelId, calendar, beginTime, recordFileBeans, checked));
    }

    /**
     * Runs once the wall accepted the playback, from OperateWindowBackDateObserver.
     */
    void onBackDatePlayed(PlayBackDialog playBackDialog, String recordUrl, long endDate, OpenWindowComponent channelId, Calendar calendar, long beginTime, ArrayList<RecordFileBean> recordFileBeans, boolean checked, BaseResponse baseResponse) {
        if (playBackDialog != null) {
            playBackDialog.dismiss();
        }
        List<TVWindowInfo.PanInfo> camUnitInfo = currentWindow.getCamUnitInfo();
        OpenWindowComponent.PanWindow currentSelectPan = currentWindow.getCurrentSelectPan();
        int index = currentWindow.getCamCodeByIndex(currentSelectPan.no);
        if (camUnitInfo.size() > index) {
            TVWindowInfo.PanInfo panInfo = camUnitInfo.get(index);
            panInfo.sessionType = 2;
            panInfo.backUrl = recordUrl;
        }
        currentWindow.playStream(currentWindow.getCamCode());
        currentWindow.invalidate();

        BackInfo backInfo = new BackInfo();
        backInfo.endDate = endDate;
        backInfo.channelId = channelId;
        backInfo.calendar = calendar;
        backInfo.beginTime = beginTime;
        backInfo.recordFileList = recordFileBeans;
        backInfo.checked = checked;
        backMap.put(getWindowKey(currentWindow), backInfo);
        refreshBySelect(currentWindow);
        onTimeChange(beginTime);
    }

    @Override
    public void onPlayBackClick() {
        if (currentWindow != null && currentWindow.getCamCode() != null) {
            showLoading();
            presenter.queryRecordFile(currentWindow, Calendar.getInstance()).observe(this, new Observer<ArrayList<RecordFileBean>>() {
                @Override
                public void onChanged(ArrayList<RecordFileBean> recordFileBeans) {
                    hideLoading();
                    playBackDialog = new PlayBackDialog(getActivity(), currentWindow, recordFileBeans, OperateWindowFragment.this);
                    playBackDialog.show();
                }
            });

        }
    }

    @Override
    public void onPlayBackSeekTo(OpenWindowComponent channelId, long startTime, long endDate, long cursorValue, int location) {
        // 查询 再开启回放
        presenter.queryRecordFileByStartTime(channelId, startTime, endDate, cursorValue, location).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (playBackDialog != null) {
                    playBackDialog.playStream(s);
                }
            }
        });

    }

    /**
     * The picker's month is 1-based, as the server's is.
     */
    @Override
    public void onMonthChange(MyDatePickerDialog myDatePickerDialog, OpenWindowComponent channelId, int year, int month) {
        // Only VMS asks for the days that have recordings; on other servers the picker gets no day
        // marks.
        if (ApiFactory.isVMS()) {
            presenter.queryChannelRecord(channelId, year, month).observe(this, new Observer<ChannelRecordDay>() {
                @Override
                public void onChanged(ChannelRecordDay channelRecordDay) {
                    myDatePickerDialog.setChannelRecordDay(year, month, channelRecordDay);
                }
            });
        }
    }

    @Override
    public void onDateSelect(MyDatePickerDialog myDatePickerDialog, OpenWindowComponent channelId, Calendar calendar) {
        // 查询 再开启回放
        presenter.queryRecordFile(channelId, calendar).observe(this, new Observer<ArrayList<RecordFileBean>>() {
            @Override
            public void onChanged(ArrayList<RecordFileBean> recordFileBeans) {
                myDatePickerDialog.dismiss();
                if (playBackDialog != null && playBackDialog.isShowing()) {
                    playBackDialog.setData(calendar, recordFileBeans, false);
                    playBackDialog.setSelectTime(calendar);
                } else {
                    binding.backView.setData(calendar, recordFileBeans, false);
                    binding.backView.setSelectTime(calendar.getTimeInMillis());
                }
            }
        });
    }

    /**
     * Refused for FIXED walls under VMS, and when one more window would pass maxWindowsNums: with
     * 16 windows and a maximum of 16, 17 > 16 is refused. The window is added and selected locally
     * before the server answers. A failure removes the view again. On success the server rectangle
     * is mapped to the parent's pixel size, and code and panes are set before the callback and
     * selection refresh.
     */
    public void openSingleWindow(RectF initRectF, CallBack<OpenWindowComponent> openWindowComponentCallBack) {
        if (tvType == TvType.FIXED && ApiFactory.isVMS()) {
            hideLoading();
            return;
        }
        if ((binding.openWindowManager.getChildCount() + 1) > abilityBean.maxWindowsNums) {
            showToastMsg(R.string.max_windows);
            hideLoading();
            return;
        }
        OpenWindowComponent openWindowComponent = new OpenWindowComponent(requireContext());
        openWindowComponent.setOpenWindowListener(this);
        openWindowComponent.setWallCode(wallCode);
        currentWindow = openWindowComponent;
        initWindowResult(openWindowComponent, initRectF);
        openWindowComponent.setWallLayoutParams(WallLayoutUtils.WallLayout_TYPE_1);
        binding.openWindowManager.addOpenWindowComponent(openWindowComponent);
        binding.openWindowManager.setSelectWindow(openWindowComponent);
        showLoading();
        presenter.createWindow(openWindowComponent, fromSize, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.dTag(TAG, "createError: ", "throwable = [" + throwable + "]");
                hideLoading();
                showBizErrorMsg(throwable);
                binding.openWindowManager.removeWindow(openWindowComponent);
            }
        }).observe(this, screenInfo -> {
            hideLoading();
            if (screenInfo != null) {
                final RectF rectF = new RectF(screenInfo.topLeftX, screenInfo.topLeftY, screenInfo.bottomRightX, screenInfo.bottomRightY);
                ScreenConversionUtils.mapRectF(rectF, fromSize, new ScreenConversionUtils.ScreenSize(binding.fmWallParent.getWidth(), binding.fmWallParent.getHeight()));
                openWindowComponent.setCameraInfo(screenInfo.panInfos);
                openWindowComponent.setWindowCode(screenInfo.windowId);
                openWindowComponent.setResultRectF(rectF);
                if (openWindowComponentCallBack != null) {
                    openWindowComponentCallBack.apply(openWindowComponent);
                }
                currentWindow = openWindowComponent;
                refreshBySelect(openWindowComponent);
            }
        });
    }


    /**
     * 设置结果区域
     *
     * @param openWindowComponent
     * @param initRectF
     */
    private void initWindowResult(OpenWindowComponent openWindowComponent, RectF initRectF) {
        // Without a rectangle, the new window takes the grid cell indexed by the current window
        // count, so the fourth window goes to cell index 3.
        int currentWindowIndex = binding.openWindowManager.getCurrentWindowSize();
        WallLayoutParams wallLayoutParams = binding.viewLayout.getWallLayoutParams();
        if (initRectF == null) {
            RectF targetRect = binding.viewLayout.getItemRectF(currentWindowIndex, wallLayoutParams.getRow(), wallLayoutParams.getCol());
            openWindowComponent.setResultRectF(targetRect);
        } else {
            openWindowComponent.setResultRectF(initRectF);
        }
    }

    @Override
    public void onSelect(OpenWindowComponent openWindowComponent) {
        LogUtils.dTag(TAG, "onSelect: ", openWindowComponent);
        if (currentWindow != null) {
            if (currentWindow != openWindowComponent) {
                cancelGyro();
            }
        } else {
            cancelGyro();
        }

        refreshBySelect(openWindowComponent);
        binding.openWindowManager.setSelectWindow(openWindowComponent);
        // 记录选择总数
        WindowProvider.getInstance().setCurrentWindowId(openWindowComponent.getWindowCode());
        tvWallViewModel.getOpenWindowComponent().postValue(openWindowComponent);
        updateWindow(openWindowComponent);
    }


    @Override
    public void unSelect(OpenWindowComponent openWindowComponent) {
        LogUtils.dTag(TAG, "unSelect: ", "openWindowComponent = [" + openWindowComponent + "]");
        unSelectView(openWindowComponent);
        onWindowDataUpdate(openWindowComponent);

    }

    /**
     * The shared selection state is cleared only when this window is the current one, including
     * the cached camera info and the posted selection. Gyro cancel and the view's deselection
     * happen in both cases.
     */
    private void unSelectView(OpenWindowComponent openWindowComponent) {
        if (currentWindow == openWindowComponent) {
            currentWindow = null;
            // 缓存无效
            DataManager.getInstance().camUnitInfo = null;
            binding.controlComponent.unSelect();
            // 记录选择总数
            WindowProvider.getInstance().unSelectWindow();
            tvWallViewModel.getOpenWindowComponent().postValue(null);
        }
        cancelGyro();
        openWindowComponent.setSelect(false);
        binding.openWindowManager.unSelect(openWindowComponent);
    }


    /**
     * 根据选中的窗口数据，去刷新所有的状态
     *
     * @param openWindowComponent
     */
    private void refreshBySelect(OpenWindowComponent openWindowComponent) {
        currentWindow = openWindowComponent;
        DataManager.getInstance().camUnitInfo = currentWindow.getCamCode();
        binding.controlComponent.checkWindowShow(openWindowComponent);
        // Playback mode requires a camera on the pane, a backMap entry and sessionType 2; the bar
        // is then restored from the saved BackInfo.
        final boolean isBack = currentWindow.getCamCode() != null && isBack(currentWindow);
        if (isBack) {
            binding.fmBottom.setVisibility(View.GONE);
            binding.fmBack.setVisibility(View.VISIBLE);
            BackInfo backInfo = backMap.get(getWindowKey(currentWindow));
            binding.backView.setChangeCenter(backInfo.checked);
            binding.backView.setData(backInfo.calendar, backInfo.recordFileList, false);
            binding.backView.setSelectTime(backInfo.beginTime);
        } else {
            binding.fmBottom.setVisibility(View.VISIBLE);
            binding.fmBack.setVisibility(View.GONE);
        }
        // Under VMS the on-wall status comes from the sequence state or from whether the selected
        // pane's camera is starting.
        if (ApiFactory.isVMS()) {
            if (openWindowComponent.isSeq()) {
                binding.controlComponent.setCameStatus(openWindowComponent, openWindowComponent.isSeqStart());
            } else {
                if (openWindowComponent.isCamStarting(currentWindow.getCurrentSelectPan())) {
                    binding.controlComponent.setCameStatus(openWindowComponent, true);
                } else {
                    binding.controlComponent.setCameStatus(openWindowComponent, false);
                }
            }

        } else {
            // Non-VMS order of checks: sequence state, then a resource present, then a recovery
            // entry for the pane, then one for the whole window code, and otherwise off.
            if (openWindowComponent.isSeq()) {
                binding.controlComponent.setCameStatus(openWindowComponent, openWindowComponent.isSeqStart());
            } else if (binding.controlComponent.hasResource(openWindowComponent)) {
                binding.controlComponent.setCameStatus(openWindowComponent, true);
            } else if (recoverCamUnit.get(getWindowSpanCode(openWindowComponent, openWindowComponent.getCurrentSelectPan())) != null) {
                binding.controlComponent.setCameStatus(openWindowComponent, false);
                // 有恢复
                binding.controlComponent.enableByRecover();
            } else if (recoverCamUnit.get(openWindowComponent.getWindowCode()) != null) {
                binding.controlComponent.setCameStatus(openWindowComponent, false);
                // 有恢复
                binding.controlComponent.enableByRecover();
            } else {
                binding.controlComponent.setCameStatus(openWindowComponent, false);
            }
        }

    }

    /**
     * True only when the window has a camera, a backMap entry exists for it and the pane is in
     * playback (sessionType 2).
     */
    private boolean isBack(OpenWindowComponent openWindowComponent) {
        final TVWindowInfo.PanInfo camCode = openWindowComponent.getCamCode();
        if (camCode != null) {
            boolean containsKey = backMap.containsKey(getWindowKey(openWindowComponent));
            return containsKey && openWindowComponent.getCamCode().sessionType == 2;
        } else {
            return false;
        }
    }

    /**
     * Joins layer index, panel id and channel id, so layer 3, panel 1, channel 12 gives "3_1_12".
     * The key depends on the layer index, so after a layer change the same window maps to a
     * different key. It needs a non-null camera on the window.
     */
    private String getWindowKey(OpenWindowComponent openWindowComponent) {
        return String.format("%s_%s_%s", openWindowComponent.getIndex(), openWindowComponent.getCamCode().panelID, openWindowComponent.getCamCode().channelID);
    }


    @Override
    public void onDoubleTap(OpenWindowComponent openWindowComponent, RectF rectF) {
        if (tvType == TvType.FIXED) {
            return;
        }
        // 全屏
        if (currentWindow == null || currentWindow != openWindowComponent) {
            onSelect(openWindowComponent);
        }
        if (currentWindow.getReductionRectF() != null) {
            openWindowComponent.setResultRectF(new RectF(currentWindow.getReductionRectF()));
            currentWindow.setReductionRectF(null);
        } else {
            RectF windowMaxRect = binding.viewLayout.getWindowMaxRect(rectF);
            if (windowMaxRect != null) {
                currentWindow.setReductionRectF(rectF);
                currentWindow.setResultRectF(windowMaxRect);
            }
        }
        updateWindow(openWindowComponent);
    }

    @Override
    public void onWindowDataUpdate(OpenWindowComponent openWindowComponent) {
        LogUtils.dTag(TAG, "onWindowDataUpdate: ", isChannelIng);
        if (!isChannelIng) {
            updateWindow(openWindowComponent);
        }
    }

    @Override
    public boolean canDrag(OpenWindowComponent openWindowComponent) {
        return tvType == TvType.ROAMING;
    }

    @Override
    public void onItemPanSelect(OpenWindowComponent component, OpenWindowComponent.PanWindow pos) {
        if (currentWindow == null) {
            return;
        }
        tvWallViewModel.getOpenWindowComponent().postValue(component);
        binding.controlComponent.checkWindowShow(component);
        if (ApiFactory.isVMS()) {
            final boolean isBack = isBack(currentWindow);
            if (isBack) {
                binding.fmBottom.setVisibility(View.GONE);
                binding.fmBack.setVisibility(View.VISIBLE);
                BackInfo backInfo = backMap.get(getWindowKey(currentWindow));
                binding.backView.setChangeCenter(backInfo.checked);
                binding.backView.setData(backInfo.calendar, backInfo.recordFileList, false);
                binding.backView.setSelectTime(backInfo.beginTime);
            } else {
                binding.fmBottom.setVisibility(View.VISIBLE);
                binding.fmBack.setVisibility(View.GONE);
            }
            if (component.isSeq()) {
                binding.controlComponent.setCameStatus(component, component.isSeqStart());
            } else {
                if (component.isCamStarting()) {
                    binding.controlComponent.setCameStatus(component, true);
                } else {
                    binding.controlComponent.setCameStatus(component, false);
                }

            }
        } else {
            // 如果是vm 则需要判断轮询
            if (component.isPolling()) {
                binding.controlComponent.startPolling();
            } else if (component.isSeq()) {
                binding.controlComponent.setCameStatus(component, component.isSeqStart());
            } else if (binding.controlComponent.hasResource(component)) {
                binding.controlComponent.setCameStatus(component, true);
            } else if (recoverCamUnit.get(getWindowSpanCode(component, component.getCurrentSelectPan())) != null) {
                binding.controlComponent.setCameStatus(component, false);
                // 有恢复
                binding.controlComponent.enableByRecover();
            } else if (recoverCamUnit.get(component.getWindowCode()) != null) {
                binding.controlComponent.setCameStatus(component, false);
                // 有恢复
                binding.controlComponent.enableByRecover();
            } else {
                binding.controlComponent.setCameStatus(component, false);
            }
        }

    }

    @Override
    public void onStreamPlay(OpenWindowComponent openWindowComponent, OpenWindowComponent.PanWindow panWindow) {
        if (currentWindow == openWindowComponent) {
            if (currentWindow.selectPan() == panWindow) {
                tvWallViewModel.getStreamStatus().postValue(new TVWallViewModel.StreamStatus(openWindowComponent.getWindowCode(), currentWindow.getCamCode().code, true));
                binding.controlComponent.checkWindowShow(openWindowComponent);
                binding.openWindowManager.stopOtherPlay(openWindowComponent);
            }
        }
    }

    @Override
    public void onStreamStop(OpenWindowComponent openWindowComponent, OpenWindowComponent.PanWindow panWindow) {
        if (currentWindow == openWindowComponent) {
            if (currentWindow.selectPan() == panWindow) {
                tvWallViewModel.getStreamStatus().postValue(new TVWallViewModel.StreamStatus(openWindowComponent.getWindowCode(), currentWindow.getCamCode().code, false));
                binding.controlComponent.checkWindowShow(openWindowComponent);
            }
        }
    }

    @Override
    public void onSwapPanPreview(OpenWindowComponent.PanWindow panWindow) {
        presenter.swapPanPreview(currentWindow, true, panWindow, fromSize);
    }

    @Override
    public void cancelPreviewPan(OpenWindowComponent.PanWindow panWindow) {
        presenter.swapPanPreview(currentWindow, false, panWindow, fromSize);
    }

    @Override
    public void onLevelChange(OpenWindowComponent currentWindow) {
        onWindowDataUpdate(this.currentWindow);
    }

    /**
     * Windows without a code have not been created on the server yet, and FIXED walls take no
     * geometry changes, so both are skipped.
     */
    private void updateWindow(OpenWindowComponent openWindowComponent) {
        if (TextUtils.isEmpty(openWindowComponent.getWindowCode())) {
            return;
        }
        if (tvType == TvType.FIXED) {
            return;
        }
        presenter.updateWindowByWindowComponent(wallCode, openWindowComponent, fromSize);
    }

    /**
     * Clears windows and selection locally only; the server is not contacted.
     */
    public void cleanWindow() {
        binding.openWindowManager.removeAllWindow();
        currentWindow = null;
    }

    /**
     * Not offered on FIXED VMS walls. After confirmation the server closes every window, and the
     * local views are cleared without a reload.
     */
    public void closeAllWindowClick() {
        if (tvType == TvType.FIXED && ApiFactory.isVMS()) {
            return;
        }
        new CommonDialog(getContext(), getString(R.string.close_all_window_hint), () -> {
            showLoading();
            presenter.closeAllWindow(wallCode).observe(OperateWindowFragment.this, baseResponse -> {
                hideLoading();
                cleanWindow();
            });
        }).show();

    }

    public void fixedBatchClick() {
        // Builds one window per wall cell, rows by columns, locally. The server first closes all
        // windows and then opens the batch, after which the wall is reloaded. Unlike
        // openBatchWindow, there is no maxWindowsNums check here.
        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.open_batch_window_hint), new CommonDialog.Listener() {
            @Override
            public void onConfirm() {
                LogUtils.dTag(TAG, "onConfirm: ", tvWallInfo.columnCnt, tvWallInfo.rowCnt);
                WallLayoutParams wallLayoutParams = new WallLayoutParams(tvWallInfo.rowCnt, tvWallInfo.columnCnt);
                showLoading();
                List<OpenWindowComponent> openWindowComponents = binding.openWindowManager.createBatchWindow(wallLayoutParams, tvType, OperateWindowFragment.this);
                presenter.closeAllWindow(wallCode).observe(OperateWindowFragment.this, baseResponse -> {
                    presenter.openBatchWindow(wallCode, openWindowComponents, fromSize).observe(OperateWindowFragment.this, aBoolean -> {
                        doRequest();
                    });
                });
            }
        });
        commonDialog.show();
    }

    public AbilityBean getAbilityBean() {
        return abilityBean;
    }

    public void openBatchWindow(WallLayoutParams wallLayoutParams) {
        // Refused for FIXED VMS walls. The window-count limit is checked after confirmation
        // against the layout's total size, and the server closes all windows before opening the
        // batch.
        if (tvType == TvType.FIXED && ApiFactory.isVMS()) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.open_batch_window_hint), new CommonDialog.Listener() {
            @Override
            public void onConfirm() {
                if (wallLayoutParams.getTotalSize() > abilityBean.maxWindowsNums) {
                    showToastMsg(R.string.max_windows);
                    return;
                }
                showLoading();
                List<OpenWindowComponent> openWindowComponents = binding.openWindowManager.createBatchWindow(wallLayoutParams, tvType, OperateWindowFragment.this);
                presenter.closeAllWindow(wallCode).observe(OperateWindowFragment.this, baseResponse -> {
                    presenter.openBatchWindow(wallCode, openWindowComponents, fromSize).observe(OperateWindowFragment.this, aBoolean -> {
                        doRequest();
                    });
                });
            }
        });
        commonDialog.show();
    }

    /**
     * Zooming and window editing are exclusive: with scaling on, the manager stops taking window
     * gestures.
     */
    public void enableScaleWindow(boolean isScaleWindow) {
        binding.zoom.setCanScale(isScaleWindow);
        binding.openWindowManager.setEnabled(!isScaleWindow);
    }


    @Override
    public void onControlCloseClick() {
        LogUtils.dTag(TAG, "onControlCloseClick: ", "");
        if (currentWindow != null) {
            new CommonDialog(getContext(), getString(R.string.close_window_hint), () -> {
                showLoading();
                OpenWindowComponent openWindowComponent = currentWindow;
                unSelectView(openWindowComponent);
                openWindowComponent.stopAllPlay();
                currentWindow = null;
                presenter.closeWindow(openWindowComponent, wallCode, fromSize).observe(OperateWindowFragment.this, baseResponse -> {
                    hideLoading();
                    binding.openWindowManager.removeWindow(openWindowComponent);
                });
            }).show();
        } else {
            showToastMsg(R.string.please_select_window);
        }
    }


    @Override
    public void onResolutionClick(View view) {
        LogUtils.dTag(TAG, "onResolutionClick: ");
        Set<StreamType> streamTypes = currentWindow != null && currentWindow.getCamCode() != null ? currentWindow.getCamCode().streamTypes : null;
        if (!ApiFactory.isVMS() && currentWindow != null && currentWindow.getCamCode() != null && !TextUtils.isEmpty(currentWindow.getCamCode().code)) {
            SourceBean sourceBeanByCode = DataManager.getInstance().getSourceBeanByCode(currentWindow.getCamCode().code);
            int streamNum = sourceBeanByCode.streamNum;
            streamTypes = StreamType.createByStreamNum(streamNum);
            LogUtils.dTag(TAG, "onResolutionClick: ", streamNum);
        }
        if (currentWindow != null && currentWindow.getCamCode() != null && streamTypes != null) {

            if (resolutionPop != null) {
                resolutionPop.dissmiss();
            }
            popResolutionBinding = PopResolutionBinding.inflate(getLayoutInflater());
            resolutionPop = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(popResolutionBinding.getRoot()).create();
            popResolutionBinding.tvSd.setOnClickListener(v -> {
                changeResolution(v, StreamType.SD);
            });
            popResolutionBinding.tvSmooth.setOnClickListener(v -> {
                changeResolution(v, StreamType.SMOOTH);
            });
            popResolutionBinding.tvHd.setOnClickListener(v -> {
                changeResolution(v, StreamType.HD);
            });
            popResolutionBinding.tvSd.setVisibility(streamTypes.contains(StreamType.SD) ? View.VISIBLE : View.GONE);
            popResolutionBinding.tvHd.setVisibility(streamTypes.contains(StreamType.HD) ? View.VISIBLE : View.GONE);
            popResolutionBinding.tvSmooth.setVisibility(streamTypes.contains(StreamType.SMOOTH) ? View.VISIBLE : View.GONE);
            popResolutionBinding.tvSd.setSelected(false);
            popResolutionBinding.tvSmooth.setSelected(false);
            popResolutionBinding.tvHd.setSelected(false);
            TVWindowInfo.PanInfo camCode = currentWindow.getCamCode();
            StreamType streamIndex1 = camCode.streamIndex;
            switch (streamIndex1) {
                case SD:
                    popResolutionBinding.tvSd.setSelected(true);
                    break;
                case HD:
                    popResolutionBinding.tvHd.setSelected(true);
                    break;
                case SMOOTH:
                    popResolutionBinding.tvSmooth.setSelected(true);
                    break;

            }
            LinearLayout linearLayout = popResolutionBinding.getRoot();
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            linearLayout.measure(w, h);
            int measuredHeight = linearLayout.getMeasuredHeight();
            resolutionPop.showAsDropDown(view, ConvertUtils.dp2px(15), -(view.getHeight() + measuredHeight));
        }
    }

    /**
     * Marks the chosen entry and restarts the monitor on the selected pane with the new stream
     * type. When the response arrives, the controls are updated, and a running preview is
     * restarted through playStreamClick. The popup closes at once, before the response.
     */
    private void changeResolution(View v, StreamType streamType) {
        if (lastResolutionView != null) {
            lastResolutionView.setSelected(false);
        }
        v.setSelected(true);
        lastResolutionView = v;
        TVWindowInfo.PanInfo camCode = currentWindow.getCamCode();
        showLoading();
        currentWindow.setStreamType(streamType);
        presenter.monitorStart(camCode.code, getWindowSpanCode(currentWindow, currentWindow.getCurrentSelectPan()), wallCode, streamType).observe(this, baseResponse -> {
            hideLoading();
            binding.controlComponent.setResolutionSteamType(currentWindow, currentWindow.getCamCode(), streamType);
            if (currentWindow.getCurrentSelectPan() != null) {
                if (currentWindow.getCurrentSelectPan().isPlaying()) {
                    currentWindow.stopAllPlay();
                    playStreamClick();
                }
            }
        });
        if (resolutionPop != null) {
            resolutionPop.dissmiss();
        }
    }

    @Override
    public void onControlPaneClick(View view) {

        if (currentWindow != null) {
            showPanPop(view);
        }
    }

    private void showPanPop(View view) {
        // The popup is built once and reused. A click is posted to run after touch handling: it
        // applies the layout to the selected window, highlights the entry and asks the server to
        // split the window, then refreshes the controls. Before showing, the highlight follows the
        // window's current layout, or -1 when that layout is not offered.
        if (panWindowListView == null) {
            panWindowAdapter = new PanWindowAdapter();
            panWindowListView = new RecyclerView(getContext());
            int padding = ConvertUtils.dp2px(10);
            panWindowListView.setPadding(padding, padding, padding, padding);
            panWindowListView.setBackgroundResource(R.drawable.radius_black);
            panWindowListView.addOnItemTouchListener(new MyItemClickListener(panWindowListView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    panWindowListView.post(() -> {
                        WallLayoutParams wallLayoutParams = supportPanTypes.get(vh.getLayoutPosition());
                        currentWindow.setWallLayoutParams(wallLayoutParams);
                        panWindowAdapter.selectIndex = vh.getAdapterPosition();
                        panWindowAdapter.notifyDataSetChanged();
                        binding.controlComponent.changePanRes(wallLayoutParams);
                        presenter.splitWindow(wallCode, currentWindow, fromSize).observe(OperateWindowFragment.this, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(BaseResponse baseResponse) {
                                refreshBySelect(currentWindow);
                            }
                        });
                    });

                }
            });
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(WallLayoutUtils.getUISpanCount(), ConvertUtils.dp2px(6), ConvertUtils.dp2px(10));
            panWindowListView.setLayoutManager(new GridLayoutManager(getContext(), WallLayoutUtils.getUISpanCount()));
            panWindowListView.addItemDecoration(gridSpaceItemDecoration);
            panWindowListView.setAdapter(panWindowAdapter);
            popupWindow = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(panWindowListView).create();
        }
        panWindowAdapter.selectIndex = supportPanTypes.indexOf(currentWindow.getWallLayoutParams());
        panWindowAdapter.notifyDataSetChanged();
        popupWindow.showAsDropDown(view, 0, -(view.getHeight() + popupWindow.getHeight()));
    }

    @Override
    public boolean onGyroClick() {
        LogUtils.dTag(TAG, "onGyroClick: ");
        if (currentWindow == null) {
            showToastMsg(R.string.please_select_window);
            return false;
        }
        final TVWindowInfo.PanInfo camCode = currentWindow.getCamCode();
        if (camCode == null || TextUtils.isEmpty(camCode.code)) {
            showToastMsg(R.string.window_no_res);
            return false;
        }
        tvWallViewModel.getYunKongLiveData().postValue(new TVWallViewModel.ChangeYunKongMo(true, wallCode, camCode));
        return true;
    }

    @Override
    public void cancelGyro() {
        binding.controlComponent.setYunkongSelect(false);
        tvWallViewModel.getYunKongLiveData().postValue(new TVWallViewModel.ChangeYunKongMo(false, wallCode, null));
    }

    @Override
    public void onUnOrDownWall() {
        if (isWallSeq()) {
            stopWallSeq();
            return;
        }

        if (currentWindow != null) {
            if (currentWindow.isSeq() && !currentWindow.isSeqStart()) {
                SequenceCond sequenceCond = new SequenceCond();
                sequenceCond.wallID = Integer.parseInt(tvWallInfo.id);
                sequenceCond.resID = Integer.parseInt(currentWindow.getWindowCode());
                sequenceCond.resType = 0;
                sequenceCond.seqCmd = SequenceCond.SeqCmdType.START;
                sequenceCond.seqID = currentWindow.getSeq().sequenceID;
                presenter.setSequence(sequenceCond).observe(OperateWindowFragment.this, baseResponse -> {
                    hideLoading();
                    currentWindow.startSeq();
                    refreshBySelect(currentWindow);
                });
            } else if (ApiFactory.isVMS()) {
                if (currentWindow.isSeq() || currentWindow.isCamStarting(currentWindow.getCurrentSelectPan())) {
                    downCam(currentWindow);
                } else {
                    String key = getWindowSpanCode(currentWindow, currentWindow.getCurrentSelectPan());
                    TVWindowInfo.PanInfo panWinowByPan = currentWindow.getPanWinowByPan(currentWindow.getCurrentSelectPan());
                    upCam(key, panWinowByPan, currentWindow);
                }
            } else {
                String key = getWindowSpanCode(currentWindow, currentWindow.getCurrentSelectPan());
                TVWindowInfo.PanInfo panInfo = recoverCamUnit.get(key);
                showLoading();
                if (panInfo != null) {
                    upCam(key, panInfo, currentWindow);
                } else {
                    downCam(currentWindow);
                }
            }

        }
    }

    /**
     * Status 1 sends PAUSE and other statuses send CONTINUE. The command uses resType 1 with
     * bindId, whereas window commands use resType 0 with the window code. The wall is reloaded
     * afterwards.
     */
    private void stopWallSeq() {
        showLoading();
        SequenceCond sequenceCond = new SequenceCond();
        sequenceCond.seqCmd = wallStatus == 1 ? SequenceCond.SeqCmdType.PAUSE : SequenceCond.SeqCmdType.CONTINUE;
        sequenceCond.resType = 1;
        sequenceCond.resID = bindId;
        sequenceCond.wallID = Integer.parseInt(wallCode);
        sequenceCond.seqID = wallSeqNo;
        presenter.setSequence(sequenceCond).observe(this, baseResponse -> doRequest());
    }

    /**
     * 上序列
     */
    private void upSeq(String key, int udwResId) {
        SequenceCond sequenceCond = new SequenceCond();
        sequenceCond.wallID = Integer.parseInt(tvWallInfo.id);
        sequenceCond.resID = Integer.parseInt(key);
        sequenceCond.resType = 0;
        sequenceCond.seqCmd = SequenceCond.SeqCmdType.START;
        sequenceCond.seqID = udwResId;
        presenter.setSequence(sequenceCond).observe(OperateWindowFragment.this, baseResponse -> {
            hideLoading();
            recoverCamUnit.remove(key);
            doRequest();
            refreshBySelect(currentWindow);
        });
    }

    /**
     * Restarts the camera with the stream type stored on the pane info. A device-offline error
     * shows its message and stops. Otherwise the camera's code, name and status go into the pane
     * slot chosen by getCamCodeByIndex, marked live (sessionType 1), the status turns on and the
     * recovery entry is dropped.
     */
    private void upCam(String key, TVWindowInfo.PanInfo panInfo, final OpenWindowComponent windowComponent) {
        presenter.monitorStart(panInfo.code, getWindowSpanCode(currentWindow, windowComponent.getCurrentSelectPan()), wallCode, panInfo.streamIndex).observe(OperateWindowFragment.this, baseResponse -> {
            hideLoading();
            if (baseResponse.getErrorCode() != null) {
                if (baseResponse.getErrCode() == VMSError.NETDEV_E_DEV_NOT_ONLINE.getErrorCode()) {
                    ToastUtils.showShort(baseResponse.getErrMsg());
                    return;
                }
            }

            List<TVWindowInfo.PanInfo> camUnitInfo = windowComponent.getCamUnitInfo();
            OpenWindowComponent.PanWindow currentSelectPan = windowComponent.getCurrentSelectPan();
            int index = windowComponent.getCamCodeByIndex(currentSelectPan.no);
            if (camUnitInfo.size() > index) {
                TVWindowInfo.PanInfo camCode = camUnitInfo.get(index);
                camCode.code = panInfo.code;
                camCode.name = panInfo.name;
                camCode.status = panInfo.status;
                camCode.sessionType = 1;
            }
            windowComponent.invalidate();
            binding.controlComponent.checkWindowShow(windowComponent);
            binding.controlComponent.setCameStatus(windowComponent, true);
            recoverCamUnit.remove(key);
        });
    }

    public WallInfo getTvWallInfo() {
        return tvWallInfo;
    }

    /**
     * Builds "windowCode!paneNumber", with the pane number 1-based from getCamCodeByIndex: window
     * "12" with pane index 0 gives "12!1".
     */
    private String getWindowSpanCode(OpenWindowComponent component, OpenWindowComponent.PanWindow panWindow) {
        return String.format("%s!%s", component.getWindowCode(), component.getCamCodeByIndex(panWindow.no) + 1);
    }

    /**
     * A sequence window is paused. A non-VMS switch resource is stopped and its pane cleared. A
     * pane with a real camera code is taken off the wall, then handled for VM or VMS. With none of
     * these, no request is sent.
     */
    private void downCam(OpenWindowComponent windowComponent) {
        LogUtils.dTag(TAG, "onUnOrDownWall: ", "");
        if (windowComponent.isSeq()) {
            showLoading();
            SequenceCond sequenceCond = new SequenceCond();
            sequenceCond.seqCmd = SequenceCond.SeqCmdType.PAUSE;
            sequenceCond.resType = 0;
            sequenceCond.resID = Integer.parseInt(windowComponent.getWindowCode());
            sequenceCond.wallID = Integer.parseInt(wallCode);
            sequenceCond.seqID = windowComponent.getSeq().sequenceID;
            presenter.setSequence(sequenceCond).observe(OperateWindowFragment.this, baseResponse -> {
                hideLoading();
                if (windowComponent.getSeq() != null) {
                    TVWindowInfo.PanInfo camCode = new TVWindowInfo.PanInfo();
                    camCode.udwResId = windowComponent.getSeq().sequenceID;
                    windowComponent.pauseSeq();
                    binding.controlComponent.checkWindowShow(windowComponent);
                    binding.controlComponent.setCameStatus(windowComponent, windowComponent.isSeqStart());
                    // stop
                    windowComponent.stopAllPlay();
                }

            });
        } else if (!ApiFactory.isVMS() && windowComponent.getCamCode() != null && TextUtils.equals(windowComponent.getCamCode().code, "INVALID_SWITCH_RES_CODE")) {
            A8SwitchRequest a8SwitchRequest = new A8SwitchRequest();
            a8SwitchRequest.setMonitorCode(windowComponent.getCamCode().code);
            a8SwitchRequest.setTVWallCode(wallCode);
            a8SwitchRequest.setMonitorCode(getWindowSpanCode(windowComponent, windowComponent.getCurrentSelectPan()));
            a8SwitchRequest.setOperateCode(0);
            // call stop switch
            showLoading();
            presenter.stopSwitch(a8SwitchRequest).observe(this, baseResponse -> {
                hideLoading();
                OpenWindowComponent.PanWindow selectPan = windowComponent.getCurrentSelectPan();
                windowComponent.cleanWindowCam(selectPan);
                // stop
                windowComponent.stopAllPlay();
                binding.controlComponent.checkWindowShow(windowComponent);
            });
        } else if (windowComponent.getCamCode() != null && !TextUtils.isEmpty(windowComponent.getCamCode().code) && !TextUtils.equals("INVALID_CAMERA_CODE", windowComponent.getCamCode().code)) {
            // 下墙
            OpenWindowComponent.PanWindow selectPan = windowComponent.getCurrentSelectPan();
            presenter.monitorStop(tvWallInfo.wallCode, windowComponent, selectPan).observe(OperateWindowFragment.this, baseResponse -> {
                hideLoading();
                if (!ApiFactory.isVMS()) {
                    downCamVM(windowComponent, selectPan);
                } else {
                    downCamVMS(windowComponent, selectPan);
                }
                // stop
                windowComponent.stopAllPlay();
            });
        }
    }

    private void downCamVMS(OpenWindowComponent windowComponent, OpenWindowComponent.PanWindow selectPan) {
        windowComponent.downCam(selectPan);
        binding.controlComponent.setCameStatus(windowComponent, false);
    }

    /**
     * Before the pane is cleared, its camera is saved under the pane's span code for recovery;
     * switch and poll placeholder codes are not saved. The recover control is enabled only when
     * something was saved.
     */
    private void downCamVM(OpenWindowComponent windowComponent, OpenWindowComponent.PanWindow selectPan) {
        boolean hasResource = true;
        // 记录下墙前的资源，用于恢复
        if (TextUtils.equals(windowComponent.getCamCode().code, "INVALID_SWITCH_RES_CODE") || TextUtils.equals(windowComponent.getCamCode().code, "INVALID_POLL_RES_CODE")) {
            hasResource = false;
        } else {
            TVWindowInfo.PanInfo camCode = windowComponent.getCamCode();

            TVWindowInfo.PanInfo panInfo = new TVWindowInfo.PanInfo();
            panInfo.name = camCode.name;
            panInfo.code = camCode.code;
            panInfo.status = camCode.status;
            recoverCamUnit.put(getWindowSpanCode(windowComponent, selectPan), panInfo);
        }
        windowComponent.downCam(selectPan);
        binding.controlComponent.checkWindowShow(windowComponent);
        if (hasResource) {
            binding.controlComponent.setCameStatus(windowComponent, false);
            // 有恢复
            binding.controlComponent.enableByRecover();
        }
    }

    @Override
    public void onRefreshClick() {
        doRequest();
        DataManager.getInstance().refreshKeyboardCamera();
        isRefresh = true;
    }

    @Override
    public void onDownClick() {
        if (isWallSeq()) {
            stopFullSeq();
        } else if (currentWindow != null && (currentWindow.getCamCode() != null || currentWindow.isSeq())) {
            presenter.downCam(currentWindow).observe(this, baseResponse -> {
                currentWindow.stopAllPlay();
                doRequest();
            });
        }
    }

    @Override
    public void stopSeqClick() {
        if (isWallSeq()) {
            stopFullSeq();
        } else {
            stopWndSeq();
        }
    }

    /**
     * Under VMS the window's sequence gets a STOP command and the window drops it locally. Other
     * servers go through downCam.
     */
    private void stopWndSeq() {
        if (ApiFactory.isVMS()) {
            SequenceCond sequenceCond = new SequenceCond();
            sequenceCond.seqCmd = SequenceCond.SeqCmdType.STOP;
            sequenceCond.resType = 0;
            sequenceCond.resID = Integer.parseInt(currentWindow.getWindowCode());
            sequenceCond.wallID = Integer.parseInt(wallCode);
            sequenceCond.seqID = currentWindow.getSeq().sequenceID;
            presenter.setSequence(sequenceCond).observe(OperateWindowFragment.this, baseResponse -> {
                hideLoading();

                if (currentWindow.getSeq() != null) {
                    TVWindowInfo.PanInfo camCode = new TVWindowInfo.PanInfo();
                    camCode.udwResId = currentWindow.getSeq().sequenceID;
                    currentWindow.downSeq();
                    binding.controlComponent.checkWindowShow(currentWindow);
                }

            });
        } else {
            downCam(currentWindow);
        }

    }

    /**
     * The resource id is bindId, or the numeric wall code when no binding exists. After the
     * response the controls are cleared and the reload waits two seconds.
     */
    private void stopFullSeq() {
        showLoading();
        SequenceCond sequenceCond = new SequenceCond();
        sequenceCond.seqCmd = SequenceCond.SeqCmdType.STOP;
        sequenceCond.resType = 1;
        sequenceCond.resID = bindId != null ? bindId : Integer.parseInt(wallCode);
        sequenceCond.wallID = Integer.parseInt(wallCode);
        sequenceCond.seqID = wallSeqNo;
        presenter.setGroupSeq(sequenceCond).observe(this, baseResponse -> {
            binding.controlComponent.unSelect();
            new Handler().postDelayed(() -> doRequest(), 2000);
        });
    }

    @Override
    public void onPlacementClick() {
        if (currentWindow != null) {
            binding.openWindowManager.placement(currentWindow);
        }
    }

    @Override
    public void onSinkClick() {
        if (currentWindow != null) {
            binding.openWindowManager.sink(currentWindow);
        }
    }

    public TvType getTvType() {
        return tvType;
    }

    @Override
    public void onMergeClick() {
        refreshMergeView();
        binding.openWindowMergeView.show();
        onMergeWindowSelect(binding.openWindowManager.getAllSelect(), binding.openWindowManager.getSaveMergeComponent());
        binding.openWindowManager.setOperateModel(OpenWindowManagerView.OperateModel.MERGE);
    }

    @Override
    public boolean playStreamClick() {
        if (currentWindow != null && currentWindow.getCamCode() != null) {
            if (!currentWindow.getCamCode().code.equals("INVALID_SWITCH_RES_CODE")) {
                if (ApiFactory.isVMS()) {
                    currentWindow.getCamCode().sessionType = 1;
                    currentWindow.playStream(currentWindow.getCamCode());
                } else {
                    Set<StreamType> streamTypes1 = currentWindow.getCamCode().streamTypes;
                    int index = StreamType.DEFAULT.getIndex();
                    if (streamTypes1.contains(StreamType.SMOOTH)) {
                        index = StreamType.SMOOTH.getIndex();
                    } else if (streamTypes1.contains(StreamType.SD)) {
                        index = StreamType.SD.getIndex();
                    } else if (streamTypes1.contains(StreamType.HD)) {
                        index = StreamType.HD.getIndex();
                    }
                    channelPresenter.streamUrl(currentWindow.getCamCode().code, index).observe(OperateWindowFragment.this, new Observer<StreamUrlResp>() {
                        @Override
                        public void onChanged(StreamUrlResp streamUrlResp) {
                            TVWindowInfo.PanInfo camCode = currentWindow.getCamCode();
                            camCode.backUrl = streamUrlResp.url;
                            currentWindow.playStream(camCode);

                        }
                    });
                }


            }
        }
        return false;
    }


    @Override
    public void saveMerge() {
        binding.openWindowManager.saveMergeComponent();
        binding.openWindowMergeView.hide();
        binding.openWindowManager.cancelAllSelect(true);
        binding.openWindowManager.setOperateModel(OpenWindowManagerView.OperateModel.SELECT);
    }

    @Override
    public void startMerge() {
        if (tvType == TvType.FIXED) {
            List<OpenWindowComponent> allSelect = binding.openWindowManager.getAllSelect();
            binding.openWindowManager.mergeComponent(allSelect);
            binding.openWindowMergeView.enableSaveMerge(true);
        }
    }

    @Override
    public void cancelMerge() {
        List<OpenWindowComponent> allSelect = binding.openWindowManager.getAllSelect();
        Map<OpenWindowComponent, List<OpenWindowComponent>> componentListMap = binding.openWindowManager.getAllTmpMergeMap();
        for (OpenWindowComponent openWindowComponent : allSelect) {
            if (componentListMap.containsKey(openWindowComponent)) {
                binding.openWindowManager.cancelMerge(openWindowComponent);
                binding.openWindowMergeView.enableSaveMerge(true);
            }
        }
    }

    @Override
    public void dismissMergeView() {
        binding.openWindowManager.cancelAllTmpMerge();
        binding.openWindowManager.setOperateModel(OpenWindowManagerView.OperateModel.SELECT);
        binding.openWindowManager.cancelAllSelect(true);
    }

    @Override
    public void onMergeWindowSelect(List<OpenWindowComponent> merge, Map<OpenWindowComponent, List<OpenWindowComponent>> componentListMap) {
        for (OpenWindowComponent openWindowComponent : merge) {
            if (componentListMap.containsKey(openWindowComponent)) {
                binding.openWindowMergeView.enableCancelMerge(true);
                binding.openWindowMergeView.enableStartMerge(false);
                binding.openWindowMergeView.enableSaveMerge(true);
                return;
            }
        }
        binding.openWindowMergeView.enableSaveMerge(false);
        binding.openWindowMergeView.enableCancelMerge(false);
        if (merge.size() < 2) {
            binding.openWindowMergeView.enableStartMerge(false);
            return;
        }
        binding.openWindowMergeView.enableStartMerge(checkMerge(merge));
    }

    @Override
    public void onUpdateLevel(OpenWindowComponent currentWindow) {
        onWindowDataUpdate(currentWindow);
    }

    @Override
    public void onSaveMerge(OpenWindowComponent openWindowComponent, List<OpenWindowComponent> tmpMergeComponent) {
        LogUtils.dTag(TAG, "onSaveMerge: ", openWindowComponent.getRect(), tmpMergeComponent.size());
        // 先停止所有的window
        for (OpenWindowComponent component : tmpMergeComponent) {
            presenter.closeWindow(component, wallCode, fromSize).observe(this, baseResponse -> {
                hideLoading();
                component.cleanAllWindowCam();
                binding.openWindowManager.removeWindow(component);
            });
        }
        presenter.createWindow(openWindowComponent, fromSize, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                binding.openWindowManager.removeWindow(openWindowComponent);
            }
        }).observe(this, screenInfo -> {
            if (screenInfo != null) {
                final RectF rectF = new RectF(screenInfo.topLeftX, screenInfo.topLeftY, screenInfo.bottomRightX, screenInfo.bottomRightY);
                ScreenConversionUtils.mapRectF(rectF, fromSize, new ScreenConversionUtils.ScreenSize(binding.fmWallParent.getWidth(), binding.fmWallParent.getHeight()));
                openWindowComponent.setCameraInfo(screenInfo.panInfos);
                openWindowComponent.setWindowCode(screenInfo.windowId);
                openWindowComponent.setResultRectF(rectF);
            }
        });
    }

    @Override
    public void onCancelMerge(OpenWindowComponent openWindowComponent, List<OpenWindowComponent> tmpMergeComponents) {
        LogUtils.dTag(TAG, "onCancelMerge: ", openWindowComponent, tmpMergeComponents.size());
        // 关掉当前窗口,新建其他窗口
        presenter.closeWindow(openWindowComponent, wallCode, fromSize).observe(this, baseResponse -> {
            hideLoading();
            binding.openWindowManager.removeWindow(openWindowComponent);
        });
        for (OpenWindowComponent tmpMergeComponent : tmpMergeComponents) {
            if (tmpMergeComponent.getParent() == null) {
                continue;
            }
            presenter.createWindow(tmpMergeComponent, fromSize, throwable -> {
                binding.openWindowManager.removeWindow(tmpMergeComponent);
            }).observe(this, screenInfo -> {
                if (screenInfo != null) {
                    final RectF rectF = new RectF(screenInfo.topLeftX, screenInfo.topLeftY, screenInfo.bottomRightX, screenInfo.bottomRightY);
                    ScreenConversionUtils.mapRectF(rectF, fromSize, new ScreenConversionUtils.ScreenSize(binding.fmWallParent.getWidth(), binding.fmWallParent.getHeight()));
                    tmpMergeComponent.setCameraInfo(screenInfo.panInfos);
                    tmpMergeComponent.setWindowCode(screenInfo.windowId);
                    tmpMergeComponent.setResultRectF(rectF);
                }
            });
        }

    }


    /**
     * The selection must form a full grid. Left and top edges within 2 dp count as one, and the
     * number of lefts times the number of tops must equal the window count. Two lefts and two tops
     * with four windows pass; an L of three windows gives 4 != 3 and fails. Adjacent sorted edges
     * may be at most the last window's width or height plus 3 * lineSize apart: with width 100,
     * lefts 0 and 103 pass but 0 and 104 fail.
     */
    private boolean checkMerge(List<OpenWindowComponent> allSelect) {
        List<Float> componentsW = new ArrayList<>();
        List<Float> componentsH = new ArrayList<>();
        float width = 0f;
        float height = 0f;
        for (int i = 0; i < allSelect.size(); i++) {
            // 收集左上角坐标
            RectF rect = allSelect.get(i).getRect();
            float left = rect.left;
            float top = rect.top;
            width = rect.width();
            height = rect.height();
            if (!findLike(componentsW, left)) {
                componentsW.add(left);
            }
            if (!findLike(componentsH, top)) {
                componentsH.add(top);
            }
        }
        if (componentsW.size() * componentsH.size() != allSelect.size()) {
            return false;
        }
        // 排序
        Collections.sort(componentsW, (o1, o2) -> o1.compareTo(o2));
        Collections.sort(componentsH, (o1, o2) -> o1.compareTo(o2));
        // 对比w
        for (int i = 1; i < componentsW.size(); i++) {
            Float aFloat = componentsW.get(i);
            if (aFloat - componentsW.get(i - 1) > width + lineSize * 3) {
                return false;
            }
        }
        for (int i = 1; i < componentsH.size(); i++) {
            Float aFloat = componentsH.get(i);
            if (aFloat - componentsH.get(i - 1) > height + lineSize * 3) {
                return false;
            }
        }
        return true;
    }

    /**
     * Treats two coordinates as the same edge when equal or less than 2 dp apart.
     */
    private boolean findLike(List<Float> componentsW, float left) {
        for (Float aFloat : componentsW) {
            if (aFloat == left) {
                return true;
            }
            if (Math.abs(aFloat - left) < ConvertUtils.dp2px(2)) {
                return true;

            }
        }
        return false;
    }


    // 保存预案
    public void saveScenes(boolean isSave) {
        // The dialog is created once and reused, with the scene id and name taken from DataManager
        // each time.
        if (saveScenesDialog == null) {
            saveScenesDialog = new SaveScenesDialog(requireContext());
            saveScenesDialog.setOnSaveScenesListener(this);
        }
        saveScenesDialog.setScenesId(DataManager.getInstance().currentSceneId, DataManager.getInstance().currentSceneName, isSave);
        if (!saveScenesDialog.isShowing()) {
            saveScenesDialog.show();
        }
    }

    @Override
    public void onSaveScenes(int sceneId, String name) {
        showLoading();
        presenter.saveScenes(wallCode, sceneId, name).observe(this, baseResponse -> {
            ToastUtils.showShort(R.string.save_scene_success);
            hideLoading();
        });

    }

    @Override
    public void onSaveNewScenes(int sceneId, String name) {
        SceneInfo sceneId1 = DataManager.getInstance().getSceneInfo(name);
        if (ApiFactory.isVMS() && sceneId1 != null) {
            new CommonDialog(getContext(), String.format(getString(R.string.replace_scene_hit), name), () -> {
                showLoading();
                presenter.saveScenes(wallCode, sceneId1.sceneId, name).observe(this, baseResponse -> {
                    // 开启预案
                    StartSceneParams startSceneParams = new StartSceneParams();
                    startSceneParams.tvWallCode = wallCode;
                    startSceneParams.sceneId = baseResponse.sceneId;
                    startSceneParams.status = 1;
                    scenePresenter.startScene(startSceneParams).observe(OperateWindowFragment.this, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse preCurrentSceneId) {
                            ToastUtils.showShort(R.string.save_scene_success);
                            Handler handler = new Handler();
                            handler.postDelayed(() -> tvWallViewModel.getCurrentSeneId().postValue(baseResponse.sceneId), 3000);
                        }
                    });
                });
            }).show();
            return;
        }
        showLoading();
        presenter.saveNewScenes(wallCode, sceneId, name).observe(this, baseResponse -> {
            // 开启预案
            StartSceneParams startSceneParams = new StartSceneParams();
            startSceneParams.tvWallCode = wallCode;
            startSceneParams.sceneId = baseResponse.sceneId;
            startSceneParams.status = 1;
            scenePresenter.startScene(startSceneParams).observe(OperateWindowFragment.this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse preCurrentSceneId) {
                    ToastUtils.showShort(R.string.save_scene_success);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> tvWallViewModel.getCurrentSeneId().postValue(baseResponse.sceneId), 3000);
                }
            });
        });
        refreshScene();
    }

    /**
     * Reloads up to 64 scenes into the open dialog.
     */
    private void refreshScene() {
        SceneListParams sceneListParams = new SceneListParams();
        sceneListParams.setNum(64);
        sceneListParams.setTvWallCode(wallCode);
        scenePresenter.sceneList(sceneListParams).observe(OperateWindowFragment.this, sceneInfos -> {
            if (saveScenesDialog != null) {
                saveScenesDialog.refreshSceneData(sceneInfos);
            }
        });
    }

    @Override
    public void loadScenesList() {
        if (saveScenesDialog == null || saveScenesDialog.getSceneInfos().size() == 0) {
            showLoading();
            SceneListParams sceneListParams = new SceneListParams();
            sceneListParams.setNum(64);
            sceneListParams.setTvWallCode(wallCode);
            scenePresenter.sceneList(sceneListParams).observe(OperateWindowFragment.this, sceneInfo -> {
                hideLoading();
                if (saveScenesDialog != null) {
                    saveScenesDialog.showChooseScenesList(getActivity(), sceneInfo);
                }
            });
        } else {
            saveScenesDialog.showPop();
        }

    }


    public void onPollClick() {
        // Status 1 sends processType 4 and other statuses send 5; the poll state is then read
        // again.
        if (pollItemInfoDTO != null) {
            showLoading();
            ProcessPollParams processPollParams = new ProcessPollParams();
            processPollParams.operateCode = 0;
            processPollParams.pollResCode = pollItemInfoDTO.getPollResCode();
            processPollParams.processType = pollItemInfoDTO.getPollResStatus() == 1 ? 4 : 5;
            pollPresenter.processPoll(processPollParams).observe(OperateWindowFragment.this, baseResponse -> {
                hideLoading();
                requestWallPoll();
            });
        }
    }

    public void switchPower(boolean powerOn) {
        // Shows the on or off wording in the toast only when the server reports success.
        presenter.switchPower(wallCode, powerOn).observe(this, baseResponse -> {
            if (baseResponse.isSuccess()) {
                final String string = getActivity().getResources().getString(R.string.power_toast);
                String format = getActivity().getResources().getString(powerOn ? R.string.window_on : R.string.window_off);

                ToastUtils.showShort(String.format(string, format));
            }


        });
    }

    class PanWindowAdapter extends RecyclerView.Adapter<PanWindowViewHolder> {

        /**
         * Position of the highlighted layout; -1 highlights none.
         */
        private int selectIndex = -1;

        @NonNull
        @Override
        public PanWindowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PanWindowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pan_window, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PanWindowViewHolder holder, int position) {
            holder.bindData(supportPanTypes.get(position), selectIndex);
        }

        @Override
        public int getItemCount() {
            return supportPanTypes.size();
        }
    }

    class PanWindowViewHolder extends RecyclerView.ViewHolder {
        ItemPanWindowBinding panWindowBinding;

        public PanWindowViewHolder(@NonNull View itemView) {
            super(itemView);
            panWindowBinding = ItemPanWindowBinding.bind(itemView);
        }

        public void bindData(WallLayoutParams wallLayoutParams, int selectIndex) {
            // The icon is set only for layouts with a select image, in its selected form when the
            // position matches selectIndex; the label shows the layout's total pane count.
            if (wallLayoutParams.getSelectResource() != 0) {
                panWindowBinding.ivImg.setImageResource(selectIndex == getLayoutPosition() ? wallLayoutParams.getSelectResource() : wallLayoutParams.getDefaultResource());
            }
            panWindowBinding.tvIndex.setText(String.valueOf(wallLayoutParams.getTotalSize()));
        }
    }
}
