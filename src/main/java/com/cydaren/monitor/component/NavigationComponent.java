/*
 * A top navigation bar of wall-wide actions: refresh, close, open single or batch windows, save
 * scene, power, polling and zoom. Each tap goes to an OnNavigationListener. Zoom is a toggle, and
 * tapping any other item turns it off first. setWallSeqStatus enables or disables the
 * window-editing items by wall type and sequence state, and setPollStatus sets the polling label
 * and icon.
 */
package com.cydaren.monitor.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.TvType;
import com.cydaren.monitor.R;
import com.cydaren.monitor.databinding.ViewNavigationBinding;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

public class NavigationComponent extends LinearLayout {

    private ViewNavigationBinding binding;
    private OnNavigationListener onNavigationListener;

    public NavigationComponent(Context context) {
        this(context, null);
    }

    public NavigationComponent(Context context, AttributeSet attrs) {
        // Uses LinearLayout's four-argument constructor, so the theme is applied as a default
        // style resource and no style attribute is used.
        super(context, attrs, 0, R.style.Theme_Ysdc_AppTheme);
        init();
    }

    public NavigationComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnNavigationListener(OnNavigationListener onNavigationListener) {
        this.onNavigationListener = onNavigationListener;
    }

    private void init() {
        // Inflated without attaching and then added by hand, so the binding root becomes the
        // single child of this view.
        binding = ViewNavigationBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // Each child of llControl is cast to LinearLayout, so any other view type there throws
        // ClassCastException.
        for (int i = 0; i < binding.llControl.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) binding.llControl.getChildAt(i);
            childAt.setOnClickListener(this::onControlItemClick);
        }
        // Window-editing items start disabled until setWallSeqStatus runs.
        enableView(binding.llWindowClose, false);
        enableView(binding.llSingleWindow, false);
        enableView(binding.llBatchWindow, false);
        enableView(binding.llCloseAll, false);
        enableView(binding.llSaveScene, false);
    }


    /**
     * When hasPoll is false, only the label is hidden and the icon is left unchanged.
     */
    public void setPollStatus(boolean hasPoll, boolean isStart) {
        if (hasPoll) {
            binding.tvPoll.setVisibility(VISIBLE);
            if (isStart) {
                binding.tvPoll.setText(R.string.stop_polling);
                binding.ivPoll.setImageResource(R.mipmap.suspeng_round_tour);
            } else {
                binding.tvPoll.setText(R.string.restart_polling);
                binding.ivPoll.setImageResource(R.mipmap.start_ound_tour_normal);
            }
        } else {
            binding.tvPoll.setVisibility(GONE);
        }

    }

    View lastSelectView = null;


    /**
     * The zoom item flips its selected flag and reports the new value. Any other item, while zoom
     * is on, first turns zoom off and reports false, then sends its own callback.
     */
    private void onControlItemClick(View view) {
        if (onNavigationListener != null) {
            if (binding.llZoom == view) {
                binding.ivZoom.setSelected(!binding.ivZoom.isSelected());
                onNavigationListener.onScaleWindow(binding.ivZoom.isSelected());
                return;
            }
            if (binding.ivZoom.isSelected()) {
                binding.ivZoom.setSelected(false);
                onNavigationListener.onScaleWindow(false);
            }
            int id = view.getId();
            if (id == R.id.ll_refresh) {
                onNavigationListener.onRefreshClick();
            } else if (id == R.id.ll_window_close) {
                onNavigationListener.onCloseAllWindow();
            } else if (id == R.id.ll_single_window) {
                onNavigationListener.onOpenSingleWindow();
            } else if (id == R.id.ll_batch_window) {
                onNavigationListener.onOpenBatchWindow(findViewById(R.id.ll_batch_window));
            } else if (id == R.id.ll_save_scene) {
                onNavigationListener.onSaveScenes();
            } else if (id == R.id.ll_power) {
                onNavigationListener.onShutDown();
            } else if (id == R.id.ll_poll) {
                onNavigationListener.onPollClick();
            } else if (id == R.id.ll_close_all) {
                onNavigationListener.onCloseAll();
            }
        }
    }

    /**
     * True while the zoom toggle is selected.
     */
    public boolean canScale() {
        return binding.ivZoom.isSelected();
    }

    /**
     * Changes only the group and its direct children, and clears their selection when disabling.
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
            }
        }
    }

    /**
     * The five editing items are cleared first. An active wall sequence then also disables zoom. A
     * fixed VMS wall gets only close-all, zoom and save scene. Every other case enables all six
     * items.
     */
    public void setWallSeqStatus(TvType tvType, TVWallViewModel.WallSeqStatus wallSeqStatus) {
        enableView(binding.llWindowClose, false);
        enableView(binding.llSingleWindow, false);
        enableView(binding.llBatchWindow, false);
        enableView(binding.llSaveScene, false);
        enableView(binding.llCloseAll, false);
        if (wallSeqStatus != null && wallSeqStatus.wallSeqNo != null) {
            enableView(binding.llWindowClose, false);
            enableView(binding.llSingleWindow, false);
            enableView(binding.llBatchWindow, false);
            enableView(binding.llZoom, false);
            enableView(binding.llCloseAll, false);
            enableView(binding.llSaveScene, false);
        } else {
            if (tvType == TvType.FIXED && ApiFactory.isVMS()) {
                enableView(binding.llWindowClose, false);
                enableView(binding.llSingleWindow, false);
                enableView(binding.llBatchWindow, false);
                enableView(binding.llCloseAll, true);
                enableView(binding.llZoom, true);
                enableView(binding.llSaveScene, true);
            } else {
                enableView(binding.llWindowClose, true);
                enableView(binding.llSingleWindow, true);
                enableView(binding.llZoom, true);
                enableView(binding.llBatchWindow, true);
                enableView(binding.llCloseAll, true);
                enableView(binding.llSaveScene, true);
            }
        }
    }
}
