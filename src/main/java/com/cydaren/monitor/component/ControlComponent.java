/*
 * A toolbar of camera-window controls whose buttons are enabled, disabled and relabelled to match
 * the window picked on the video wall. Taps on the inner buttons go through onControlItemClick to
 * an OnControlListener. checkWindowShow sets the full button state for a window. setTvType or
 * setData must run first, because checkWindowShow and startPolling read tvType. When setWallSeqNo
 * gets a sequence number, enableWallSeq is set, and checkWindowShow, checkPtzByCamCode and
 * changePanRes then return early, so the sequence layout stays in place.
 */
package com.cydaren.monitor.component;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.AbilityBean;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.bean.TvType;
import com.dallefen.api.model.StreamType;
import com.dallefen.api.model.TVWindowInfo;
import com.cydaren.monitor.R;
import com.cydaren.monitor.databinding.ViewControlBinding;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.ScreenConversionUtils;
import com.cydaren.monitor.widget.wall.TVBackgroundWallLayout;
import com.cydaren.monitor.widget.wall.WallLayoutParams;

import java.util.ArrayList;

public class ControlComponent extends LinearLayout {

    private ViewControlBinding binding;
    private OnControlListener controlListener;
    /**
     * Found by id in init; its selected flag is what isSelectPtz and windowCancelSelect read and
     * clear.
     */
    public View ptzView;
    /**
     * Stays null until setTvType runs; until then checkWindowShow treats the wall as neither FIXED
     * nor ROAMING.
     */
    private TvType tvType;
    private TVBackgroundWallLayout tvBackgroundWallLayout;
    /**
     * True only while setWallSeqNo last got a non-null number.
     */
    private boolean enableWallSeq = false;
    /**
     * Passed to convertToRemoteRect when a FIXED wall is on VMS; set it through setFromSize before
     * checkWindowShow.
     */
    private ScreenConversionUtils.ScreenSize fromSize;

    public ControlComponent(Context context) {
        this(context, null);
    }

    public ControlComponent(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.Theme_Ysdc_AppTheme);
    }

    public ControlComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setControlListener(OnControlListener controlListener) {
        this.controlListener = controlListener;
    }

    private void init() {
        // The two-argument inflate attaches the layout under this view, so the layout's
        // FrameLayout groups become direct children here.
        binding = ViewControlBinding.inflate(LayoutInflater.from(getContext()), this);
        // Only the children of direct FrameLayout children get the click listener. Every direct
        // child ends up disabled, because fmClarity is disabled right after the loop.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof FrameLayout) {
                for (int j = 0; j < ((FrameLayout) view).getChildCount(); j++) {
                    View fchildAt = ((FrameLayout) view).getChildAt(j);
                    fchildAt.setOnClickListener(this::onControlItemClick);
                }
            }
            if (view != binding.fmClarity) {
                enableView(view, false);
            }
        }
        enableView(binding.fmClarity, false);
        ptzView = findViewById(R.id.iv_live_ptz);
        ptzView.setSelected(false);
    }

    public boolean isSelectPtz() {
        return ptzView.isSelected();
    }

    View lastSelectView = null;

    /**
     * Sends each tap to the matching listener callback by view id; taps are dropped while no
     * listener is set.
     */
    private void onControlItemClick(View view) {
        if (controlListener != null) {
            int id = view.getId();
            if (id == R.id.iv_live_ptz) {
                controlListener.onGyroClick();
            } else if (id == R.id.iv_close) {
                controlListener.onControlCloseClick();
            } else if (id == R.id.iv_pane) {
                controlListener.onControlPaneClick(view);
            } else if (id == R.id.tv_clarity) {
                controlListener.onResolutionClick(view);
            } else if (id == R.id.iv_roof_placement) {
                controlListener.onPlacementClick();
            } else if (id == R.id.iv_root_end) {
                controlListener.onSinkClick();
            } else if (id == R.id.iv_window_splicing) {
                controlListener.onMergeClick();
            } else if (id == R.id.iv_check_vide) {
                controlListener.playStreamClick();
            } else if (id == R.id.iv_start_ound) {
                controlListener.onUnOrDownWall();
            } else if (id == R.id.iv_window_down) {
                controlListener.onDownClick();
            } else if (id == R.id.iv_stop_round_tour) {
                controlListener.stopSeqClick();
            } else if (id == R.id.iv_playback) {
                controlListener.onPlayBackClick();
            }
        }
    }

    /**
     * A null window means nothing is picked, so every control except playback is disabled.
     */
    public void checkWindowShow(OpenWindowComponent openWindowComponent) {
        if (openWindowComponent == null) {
            unSelect();
            return;
        }
        // Checking video and clarity start disabled so that a wall-sequence early return leaves
        // them off; clarity is decided again by setResolutionSteamType at the end.
        enableView(binding.fmCheckVide, false);
        enableView(binding.fmClarity, false);
        if (enableWallSeq) {
            return;
        }
        enableView(binding.fmStopRoundTour, false);
        boolean isSwitch = false;
        enableView(binding.fmLivePtz, false);
        boolean hasResource = hasResource(openWindowComponent);
        if (hasResource) {
            enableView(binding.fmPlayback, true);
            // A switch code counts as a resource but gets no clarity, start or check-video
            // control, and isSwitch later hides splicing on non-VMS fixed walls.
            if (TextUtils.equals(openWindowComponent.getCamCode().code, "INVALID_SWITCH_RES_CODE")) {
                isSwitch = true;
                enableView(binding.fmClarity, false);
                enableView(binding.fmDownWall, true);
                enableView(binding.fmStartOund, false);
                enableView(binding.fmCheckVide, false);
            } else {
                enableView(binding.fmClarity, !TextUtils.equals(openWindowComponent.getCamCode().code, "INVALID_POLL_RES_CODE"));
                enableView(binding.fmDownWall, true);
                enableView(binding.fmStartOund, true);
                enableView(binding.fmCheckVide, true);
                // For a real camera, PTZ follows the source's isPtzSupported flag.
                checkPtzByCamCode(openWindowComponent.getCamCode());
            }
            if (openWindowComponent.getCurrentSelectPan() != null && openWindowComponent.getCurrentSelectPan().isLivPlaying()) {
                binding.ivCheckVide.setSelected(true);
            } else {
                binding.ivCheckVide.setSelected(false);
            }
        } else {
            // With no camera, a sequence window still gets start, stop-tour and take-down
            // controls; a plain empty window gets none of these.
            if (openWindowComponent.isSeq()) {
                enableView(binding.fmPlayback, false);
                enableView(binding.fmClarity, false);
                enableView(binding.fmStartOund, true);
                enableView(binding.fmStopRoundTour, true);
                enableView(binding.fmLivePtz, false);
                enableView(binding.fmDownWall, true);

            } else {
                enableView(binding.fmPlayback, false);
                enableView(binding.fmStopRoundTour, false);
                enableView(binding.fmClarity, false);
                enableView(binding.fmStartOund, false);
                enableView(binding.fmDownWall, false);
            }
        }
        enableView(binding.fmPane, true);
        // Fixed walls off VMS allow closing and, except for switch windows, splicing. Fixed walls
        // on VMS allow splicing but not closing. Roaming walls only get close here, and splicing
        // keeps the state setTvType gave it.
        if (tvType == TvType.FIXED && !ApiFactory.isVMS()) {
            enableView(binding.fmWindowSplicing, !isSwitch);
            enableView(binding.fmClose, true);
        } else {
            if (tvType == TvType.FIXED) {
                final RectF rectF = openWindowComponent.convertToRemoteRect(fromSize);
                // The pane control is disabled when the remote rect is wider or taller than 1680 *
                // 6 = 10080; for example, a 12000 by 4000 rect disables it.
                if (rectF.width() > (1680 * 6) || rectF.height() > (1680 * 6)) {
                    enableView(binding.fmPane, false);
                } else {
                    enableView(binding.fmPane, true);
                }
                enableView(binding.fmWindowSplicing, true);
                enableView(binding.fmClose, false);
            } else {
                enableView(binding.fmClose, true);
            }

        }
        // Off VMS, playback also needs a logged-in user, and this overrides the branches above.
        if(!ApiFactory.isVMS()){
            if(DataManager.getInstance().userInfo == null){
                enableView(binding.fmPlayback, false);
            }
        }
        enableView(binding.fmRoofPlacement, tvType == TvType.ROAMING);
        enableView(binding.fmRootEnd, tvType == TvType.ROAMING);
        StreamType streamtype =
                openWindowComponent.getCamCode() == null ? null : openWindowComponent.getCamCode().streamIndex;
        // Must run after the branches above because it decides clarity last. changePanRes must
        // follow enableView(fmPane), since it reads the enabled state of ivPane.
        setResolutionSteamType(openWindowComponent, openWindowComponent.getCamCode(), streamtype);
        changePanRes(openWindowComponent.getWallLayoutParams());
    }

    /**
     * A window has a resource only when its code is present, non-empty, and neither the
     * invalid-camera sentinel nor "0". The switch and poll sentinels still pass.
     */
    public boolean hasResource(OpenWindowComponent openWindowComponent) {
        return openWindowComponent.getCamCode() != null
                && !TextUtils.isEmpty(openWindowComponent.getCamCode().code)
                && !TextUtils.equals("INVALID_CAMERA_CODE", openWindowComponent.getCamCode().code)
                && !TextUtils.equals("0", openWindowComponent.getCamCode().code);
    }

    /**
     * Works only one level down: the group and its direct children. Disabling also clears their
     * selection. The pane icon gets its disabled image when off, and its selected flag follows the
     * enabled state.
     */
    private void enableView(View view, boolean isEnable) {
        view.setEnabled(isEnable);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).setEnabled(isEnable);
                if (!isEnable) {
                    viewGroup.getChildAt(i).setSelected(false);
                }
                if (viewGroup.getChildAt(i) == binding.ivPane) {
                    if (!isEnable) {
                        binding.ivPane.setImageResource(R.mipmap.pane1_disable);
                    }
                    binding.ivPane.setSelected(isEnable);
                }
            }
        }
    }

    /**
     * Unknown sources are treated as having no PTZ.
     */
    private void checkPtzByCamCode(TVWindowInfo.PanInfo camCode) {
        if (enableWallSeq) {
            return;
        }
        SourceBean sourceBeanByCode = DataManager.getInstance().getSourceBeanByCode(camCode.code);
        if (sourceBeanByCode != null) {
            if (!sourceBeanByCode.isPtzSupported()) {
                enableView(binding.fmLivePtz, false);
            } else {
                enableView(binding.fmLivePtz, true);
            }
        } else {
            enableView(binding.fmLivePtz, false);
        }
    }

    /**
     * Uses the layout's default icon only while the pane control is enabled, so it has to run
     * after fmPane's state is set.
     */
    public void changePanRes(WallLayoutParams wallLayoutParams) {
        if (enableWallSeq) {
            return;
        }
        int drawbleId = wallLayoutParams.getDefaultResource();
        if (binding.ivPane.isEnabled()) {
            binding.ivPane.setImageResource(drawbleId);
        } else {
            binding.ivPane.setImageResource(R.mipmap.pane1_disable);
        }
    }

    /**
     * Playback is not in this list, so it keeps whatever state it had.
     */
    public void unSelect() {
        enableView(binding.fmPane, false);
        enableView(binding.fmClose, false);
        enableView(binding.fmRoofPlacement, false);
        enableView(binding.fmRootEnd, false);
        enableView(binding.fmCheckVide, false);
        enableView(binding.fmClarity, false);
        enableView(binding.fmStartOund, false);
        enableView(binding.fmLivePtz, false);
        enableView(binding.fmWindowSplicing, false);
        enableView(binding.fmDownWall, false);
        enableView(binding.fmStopRoundTour, false);
    }

    /**
     * Splicing is turned off for roaming walls and for every non-VMS wall, and check-video for
     * every non-VMS wall. Nothing here turns either one back on.
     */
    public void setTvType(TvType tvType) {
        if (tvType == TvType.ROAMING || !ApiFactory.isVMS()) {
            enableView(binding.fmWindowSplicing, false);
        }
        if (!ApiFactory.isVMS()) {
            enableView(binding.fmCheckVide, false);
        }
        this.tvType = tvType;
    }

    /**
     * A windowRoamingCapabilities of 0 means FIXED; any other value means ROAMING.
     */
    public void setData(AbilityBean abilityBean) {
        final TvType type =
                abilityBean.windowRoamingCapabilities.intValue() == 0 ? TvType.FIXED : TvType.ROAMING;
        setTvType(type);
    }

    /**
     * Returns true when a PTZ selection was cleared, so the caller can tell the tap was handled.
     */
    public boolean windowCancelSelect() {
        if (ptzView.isSelected()) {
            ptzView.setSelected(false);
            return true;
        }
        return false;
    }

    public void setResolutionSteamType(OpenWindowComponent openWindowComponent, TVWindowInfo.PanInfo camCode, StreamType streamType) {
        // Missing stream info or any sentinel code hides clarity and resets the label to HD.
        if (streamType == null || camCode == null
                || TextUtils.equals("INVALID_CAMERA_CODE", camCode.code)
                || TextUtils.equals("0", camCode.code)
                || TextUtils.isEmpty(camCode.code)
                || TextUtils.equals("INVALID_SWITCH_RES_CODE", camCode.code)
                || TextUtils.equals("INVALID_POLL_RES_CODE", camCode.code)) {
            enableView(binding.fmClarity, false);
            binding.tvClarity.setText(R.string.hd);
        } else {
            enableView(binding.fmClarity, true);
            // DEFAULT is resolved to a concrete type. Layouts with more than 4 panes use the
            // source's streamNum, or HD when the source is unknown. Smaller layouts show HD, the
            // stream addChannel starts them on.
            if (streamType == StreamType.DEFAULT && CollectionUtils.isNotEmpty(camCode.streamTypes)) {
                if (openWindowComponent.getWallLayoutParams().getTotalSize() > 4) {
                    SourceBean sourceBeanByCode = DataManager.getInstance().getSourceBeanByCode(camCode.code);
                    if (sourceBeanByCode != null) {
                        streamType = StreamType.parseByIndex(sourceBeanByCode.streamNum);
                    } else {
                        streamType = StreamType.HD;
                    }
                } else {
                    streamType = StreamType.HD;
                }
            }
            switch (streamType) {
                case HD:
                    binding.tvClarity.setText(R.string.hd);
                    break;
                case SD:
                    binding.tvClarity.setText(R.string.sd);
                    break;
                case SMOOTH:
                    binding.tvClarity.setText(R.string.smooth);
                    break;
                // Covers a DEFAULT that was not resolved because camCode.streamTypes was empty,
                // and any other type, such as one parsed from streamNum. These show HD with
                // clarity disabled.
                default:
                    binding.tvClarity.setText(R.string.hd);
                    enableView(binding.fmClarity, false);
                    break;
            }
        }
    }

    /**
     * Switch windows get pane and stop-tour but no take-down. Other windows only enable start and
     * take-down when beStart is true, and the start icon shows start or stop to match.
     */
    public void setCameStatus(OpenWindowComponent openWindowComponent, boolean beStart) {
        if (openWindowComponent.isSwitch()) {
            enableView(binding.fmPane, true);
            enableView(binding.fmDownWall, false);
            enableView(binding.fmStopRoundTour, true);
        } else {
            if (beStart) {
                enableView(binding.fmStartOund, true);
                enableView(binding.fmDownWall, true);
            }
            binding.ivStartOund.setImageResource(beStart ? R.drawable.selector_start_ound : R.drawable.selector_stop_ound);
        }
    }

    public void enableByRecover() {
        enableView(binding.fmStartOund, true);
        enableView(binding.fmDownWall, true);
    }

    /**
     * Disables all editing controls. Start and stop-tour stay on only while a sequence is active,
     * and the start icon shows start when seqStatus is 1.
     */
    public void setWallSeqNo(Integer wallSeqNo, Integer seqStatus) {
        enableWallSeq = wallSeqNo != null;
        enableView(binding.fmPane, false);
        enableView(binding.fmClose, false);
        enableView(binding.fmRoofPlacement, false);
        enableView(binding.fmRootEnd, false);
        enableView(binding.fmCheckVide, false);
        enableView(binding.fmClarity, false);
        enableView(binding.fmStartOund, enableWallSeq);
        enableView(binding.fmStopRoundTour, enableWallSeq);
        enableView(binding.fmLivePtz, false);
        enableView(binding.fmWindowSplicing, false);
        if (enableWallSeq) {
            binding.ivStartOund.setImageResource(seqStatus == 1 ? R.drawable.selector_start_ound : R.drawable.selector_stop_ound);
        }
    }

    /**
     * Marks the PTZ frame as selected but clears the icon's own selection, which isSelectPtz
     * reads.
     */
    public void setYunkongSelect(boolean isSelect) {
        binding.fmLivePtz.setSelected(isSelect);
        binding.ivLivePtz.setSelected(false);
    }

    /**
     * While polling, only close and, on roaming walls, placement and sink stay enabled.
     */
    public void startPolling() {
        unSelect();
        enableView(binding.fmRoofPlacement, tvType == TvType.ROAMING);
        enableView(binding.fmRootEnd, tvType == TvType.ROAMING);
        enableView(binding.fmClose, true);
    }

    public void setTvView(TVBackgroundWallLayout tvBackgroundWallLayout) {
        this.tvBackgroundWallLayout = tvBackgroundWallLayout;
    }

    public void setFromSize(ScreenConversionUtils.ScreenSize fromSize) {
        this.fromSize = fromSize;
    }
}
