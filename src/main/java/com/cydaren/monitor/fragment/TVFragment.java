/*
 * Hosts one pager page per TV wall, with tabs titled from each wall's name, and routes
 * navigation-bar, dialog and popup commands to the child page of the wall currently shown. The
 * wall list comes from TVPresenter and goes into SectionsPagerAdapter. TVWallViewModel is obtained
 * from the activity and carries poll status, name changes, sync status and the current wall.
 * Commands resolve the current child through getFragment, which returns null and shows an offline
 * toast when that wall is offline, so handlers that forward to the child check for null first.
 */
package com.cydaren.monitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.TvType;
import com.dallefen.api.bean.WallInfo;
import com.cydaren.monitor.LoginActivity;
import com.cydaren.monitor.MainActivity;
import com.cydaren.monitor.R;
import com.cydaren.monitor.base.BaseFragment;
import com.cydaren.monitor.component.OnNavigationListener;
import com.cydaren.monitor.databinding.FragmentTvBinding;
import com.cydaren.monitor.databinding.ItemPanWindowBinding;
import com.cydaren.monitor.dialog.BatchDialogWindow;
import com.cydaren.monitor.dialog.GuestDialog;
import com.cydaren.monitor.dialog.WindowDialog;
import com.cydaren.monitor.ui.main.SectionsPagerAdapter;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.GridSpaceItemDecorationSpan;
import com.cydaren.monitor.utils.MyItemClickListener;
import com.cydaren.monitor.utils.WallLayoutUtils;
import com.cydaren.monitor.viewmodel.LoginPresent;
import com.cydaren.monitor.viewmodel.TVPresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;
import com.cydaren.monitor.widget.SystemInfoDialog;
import com.cydaren.monitor.widget.wall.WallLayoutParams;

public class TVFragment extends BaseFragment implements OnNavigationListener, BatchDialogWindow.OnBatchWindowListener, WindowDialog.WindowListener, SystemInfoDialog.LogoutListener {
    private static final String TAG = "TVFragment";
    private FragmentTvBinding binding;
    private SectionsPagerAdapter adapter;
    private TVPresenter tvViewModel;//数据相关
    private TVWallViewModel tvWallViewModel;//非数据相关
    private SystemInfoDialog systemInfoDialog;
    private LoginPresent loginPresent;
    /**
     * Created together with panWindowListView and popupWindow the first time the batch popup
     * opens, then reused for every later opening.
     */
    WallPanWindowAdapter panWindowAdapter;
    private RecyclerView panWindowListView;
    CustomPopWindow popupWindow;
    /**
     * Created on first use by showBatchDialogWindow and kept, so its listener is set only once.
     */
    BatchDialogWindow batchDialogWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvViewModel = new TVPresenter(this);
        // Scoped to the activity, so any fragment of the same activity that requests
        // TVWallViewModel gets this same instance.
        tvWallViewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
        loginPresent = new LoginPresent(this);
        // Observed with the fragment's own lifecycle rather than the view's. Any emitted value,
        // true or false, asks the current wall page to save a new scene, passing true where the
        // navigation bar's save passes false.
        tvWallViewModel.getShowSaveNewScene().observe(this, aBoolean -> {
            OperateWindowFragment fragment = getFragment();
            if (fragment != null) {
                fragment.saveScenes(true);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTvBinding.inflate(inflater);
        initView();
        initObs();
        return binding.getRoot();
    }

    private void initObs() {
        // The loading indicator stays up until the first wall list arrives, because hideLoading
        // runs only in the callback.
        showLoading();
        //获取数据源
        tvViewModel.loadTvList().observe(getViewLifecycleOwner(), response -> {
            adapter.setData(response);
            hideLoading();
            LogUtils.dTag(TAG, "onTvListResp: ", "response = [" + response.size() + "]");
        });
        tvWallViewModel.getWallPollStatus().observe(getViewLifecycleOwner(), resp -> {
            binding.navigationComponent.setPollStatus(resp.hasPoll, resp.pollStatus);
        });
        //电视墙详情变更
        tvWallViewModel.getWallInfoRefresh().observe(getViewLifecycleOwner(), wallInfo -> {
            // Walks every wall and renames only the one whose wallCode matches, but rewrites every
            // tab title so each tab goes back through getWallName's length limit.
            for (int i = 0; i < adapter.getTvWallInfoLists().size(); i++) {
                WallInfo tvWallInfoList = adapter.getTvWallInfoLists().get(i);
                if (StringUtils.equals(tvWallInfoList.wallCode, wallInfo.wallCode)) {
                    tvWallInfoList.wallName = wallInfo.wallName;
                }
                //更新tab名称
                TabLayout.Tab tab = binding.tabs.getTabAt(i);
                if (tab != null && tab.getCustomView() != null) {
                    TextView viewById = tab.getCustomView().findViewById(R.id.tv_title);
                    if (viewById != null) {
                        viewById.setText(getWallName(i));
                    }
                }
            }
        });
        //编码器同步状态变化
        tvWallViewModel.getWallSeqStatus().observe(getViewLifecycleOwner(), new Observer<TVWallViewModel.WallSeqStatus>() {
            @Override
            public void onChanged(TVWallViewModel.WallSeqStatus wallSeqStatus) {
                // Sync status for a wall other than the one on screen is ignored here; refreshBtn
                // asks the child page for its status when that wall is selected later.
                if (getFragment() != null) {
                    WallInfo tvWallInfo = getFragment().getTvWallInfo();
                    if (StringUtils.equals(tvWallInfo.wallCode, wallSeqStatus.wallCode)) {
                        binding.navigationComponent.setWallSeqStatus(getFragment().getTvType(), wallSeqStatus);
                    }
                }
            }
        });
    }

    /**
     * Applies the child page's sync state to the navigation bar only after that page reports
     * isInit; before that the bar keeps whatever it showed.
     */
    private void refreshBtn() {
        if (getFragment() != null && getFragment().isInit()) {
            TvType tvType = getFragment().getTvType();
            //是否编码器同步中
            TVWallViewModel.WallSeqStatus wallSeqStatus = getFragment().getWallSeqStatus();
            binding.navigationComponent.setWallSeqStatus(tvType, wallSeqStatus);
        }
    }

    private void initView() {
        adapter = new SectionsPagerAdapter(this);
        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(adapter);
        //如果处于轮巡模式，在切换其它tab时不销毁之前轮巡到的电视墙数据
        viewPager.setOffscreenPageLimit(10);
        //强制不让 viewPager2 左右滑动
        viewPager.setUserInputEnabled(false);
        binding.navigationComponent.setOnNavigationListener(this);

        // The mediator calls this for each tab it creates, and smoothScroll is false, so tab
        // clicks jump to the page without animation. A tab that already carries a custom view only
        // has its title rewritten.
        new TabLayoutMediator(binding.tabs, viewPager, true, false, (tab, position) -> {
            if (tab.getCustomView() == null) {
                tab.setCustomView(getTabView(position));
            } else {
                //更新tab名称
                TextView viewById = tab.getCustomView().findViewById(R.id.tv_title);
                if (viewById != null) {
                    viewById.setText(getWallName(position));
                }
            }
        }).attach();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshBtn();
                //跟随viewPager2的滑动当前拿到最新的电视墙信息
                tvWallViewModel.getCurWallLiveData().postValue(adapter.getTvWallInfoLists().get(position));
                //每次切换电视墙的时候重置场景
                if (getFragment() != null) {
                    // Scene data is reset only when the new page resolves to an online child; for
                    // an offline wall getFragment shows its toast and this block is skipped.
                    DataManager.getInstance().resetSceneData();
                    getFragment().setPostViewModel(true);
                    // Scaling on the new page follows the navigation bar's current scale setting
                    // rather than what that page had before.
                    getFragment().enableScaleWindow(binding.navigationComponent.canScale());
                }
                // Runs on every page change, whether or not the new wall is online.
                tvWallViewModel.getYunKongLiveData().postValue(new TVWallViewModel.ChangeYunKongMo(false, "", null));
            }
        });
        //systemInfoDialog init
        systemInfoDialog = new SystemInfoDialog(getActivity());
        systemInfoDialog.setLogoutListener(this);
        binding.imgAbout.setOnClickListener(view -> {
            systemInfoDialog.show();
        });
        // Each click starts a fresh load and observes it with the fragment's lifecycle, feeding
        // the pager adapter as initObs does. No loading indicator is shown for this load.
        binding.imgRefresh.setOnClickListener(v -> tvViewModel.loadTvList().observe(this, response -> {
            adapter.setData(response);
            hideLoading();
            LogUtils.dTag(TAG, "onTvListResp: ", "response = [" + response.size() + "]");
        }));
    }

    //电视墙名称、长度限制
    private String getWallName(int position){
        // Names longer than 16 characters become their first 13 plus "...", so the result is at
        // most 16 characters: a 20-character name yields 13 + 3 = 16.
        String wallName = adapter.getTvWallInfoLists().get(position).wallName;
        if (wallName.length() > 16){
            wallName = wallName.substring(0, 13) + "...";
        }
        return wallName;
    }

    private View getTabView(int currentPosition) {
        View view = getLayoutInflater().inflate(R.layout.custome_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(getWallName(currentPosition));
        return view;
    }

    /**
     * Returns null when the list is empty. For an offline wall it also posts that wall to
     * getWallInfoRefresh and shows the offline toast, so every call made while an offline wall is
     * on screen repeats the toast.
     */
    public OperateWindowFragment getFragment() {
        if (adapter.getTvWallInfoLists().size() == 0) return null;
        WallInfo wallInfo = adapter.getTvWallInfoLists().get(binding.viewPager.getCurrentItem());
        if (wallInfo == null || !wallInfo.onlineStatus) {
            tvWallViewModel.getWallInfoRefresh().postValue(wallInfo);
            ToastUtils.showShort(R.string.device_offline);
            return null;
        }
        // Uses the tag "f" plus item id that ViewPager2's FragmentStateAdapter gives its pages, so
        // this finds the page only if the adapter's item id for a wall is wallCode.hashCode(). The
        // cast assumes every page is an OperateWindowFragment.
        return (OperateWindowFragment) getChildFragmentManager().findFragmentByTag("f" + wallInfo.wallCode.hashCode());
    }

    @Override
    public void onCloseAllWindow() {
        LogUtils.dTag(TAG, "onCloseAllWindow: ");
        if (getFragment() != null) {
            getFragment().closeAllWindowClick();
        }
    }

    @Override
    public void onOpenSingleWindow() {
        if (getFragment() != null) {
            getFragment().openSingleWindow(null, null);
        }
        LogUtils.dTag(TAG, "onOpenSingleWindow: ");
    }

    @Override
    public void onOpenBatchWindow(View v) {
        showBatchWallPop(v);
    }

    private void showBatchDialogWindow() {
        if (batchDialogWindow == null) {
            batchDialogWindow = new BatchDialogWindow(requireContext());
            batchDialogWindow.setOnBatchWindowListener(this);
        }
        // Relies on its caller having found a non-null child page. The dialog shows only when it
        // is not already visible and the child has ability data, and its grid is the current
        // wall's columns by rows, for example columnCnt 4 and rowCnt 3.
        if (!batchDialogWindow.isShowing() && getFragment().getAbilityBean() != null) {
            WallInfo wallInfo = adapter.getTvWallInfoLists().get(binding.viewPager.getCurrentItem());
            batchDialogWindow.setWallLayoutParams(new WallLayoutParams(wallInfo.columnCnt, wallInfo.rowCnt), getFragment().getAbilityBean());
            batchDialogWindow.show();
        }
    }

    @Override
    public void onSaveScenes() {
        LogUtils.dTag(TAG, "onSaveScenes: ");
        if (getFragment() != null) {
            getFragment().saveScenes(false);
        }
    }

    @Override
    public void onScaleWindow(boolean isOpen) {
        LogUtils.dTag(TAG, "onScaleWindow: ");
        // Enabling scale shows the guest dialog before the child page is resolved, so it appears
        // even for an offline wall; disabling skips it.
        if (isOpen) {
            GuestDialog.show(getActivity());
        }
        if (getFragment() != null) {
            getFragment().enableScaleWindow(isOpen);
        }
    }

    @Override
    public void onShutDown() {
        LogUtils.dTag(TAG, "onShutDown: ");
        // A new dialog is built on each call, and its onWindowOn and onWindowOff callbacks reach
        // switchPower below.
        WindowDialog windowDialog = new WindowDialog(getActivity());
        windowDialog.setWindowListener(this);
        windowDialog.show();
    }

    @Override
    public void onRefreshClick() {
        if (getFragment() != null) {
            getFragment().onRefreshClick();
        }
    }

    @Override
    public void onPollClick() {
        if (getFragment() != null) {
            getFragment().onPollClick();
        }
    }

    @Override
    public void onCloseAll() {
        if (getFragment() != null) {
            getFragment().closeAll();
        }
    }

    @Override
    public void openBatchWindow(WallLayoutParams wallLayoutParams) {
        if (getFragment() != null) {
            getFragment().openBatchWindow(wallLayoutParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any soft keyboard left open in the activity each time this fragment resumes.
        if (getActivity() != null) KeyboardUtils.hideSoftInput(getActivity());
    }

    class WallPanWindowAdapter extends RecyclerView.Adapter<WallPanWindowViewHolder> {
        /**
         * Compared with each item's layout position in bindData to choose the selected or default
         * image; -1 matches no item.
         */
        private int selectIndex = -1;

        @NonNull
        @Override
        public WallPanWindowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WallPanWindowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pan_window, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WallPanWindowViewHolder holder, int position) {
            // Items are read straight from WallLayoutUtils.getTVBatchOpen() on every bind and
            // count, so the popup always reflects that list.
            holder.bindData(WallLayoutUtils.getTVBatchOpen().get(position), selectIndex);
        }

        @Override
        public int getItemCount() {
            return WallLayoutUtils.getTVBatchOpen().size();
        }
    }

    class WallPanWindowViewHolder extends RecyclerView.ViewHolder {
        ItemPanWindowBinding panWindowBinding;

        public WallPanWindowViewHolder(@NonNull View itemView) {
            super(itemView);
            panWindowBinding = ItemPanWindowBinding.bind(itemView);
        }

        public void bindData(WallLayoutParams wallLayoutParams, int selectIndex) {
            // Item 0 is the custom entry, and its number is the current wall's screen count:
            // rowCnt 3 times columnCnt 4 shows 12. Other items show their preset's total size.
            if (getLayoutPosition() == 0) {
                // The image is changed only when the preset has a nonzero select resource;
                // otherwise the layout's own image stays.
                if (wallLayoutParams.getSelectResource() != 0)
                    panWindowBinding.ivImg.setImageResource(selectIndex == getLayoutPosition() ? wallLayoutParams.getSelectResource() : wallLayoutParams.getDefaultResource());
                WallInfo wallInfo = adapter.getTvWallInfoLists().get(binding.viewPager.getCurrentItem());
                panWindowBinding.tvIndex.setText(String.valueOf(wallInfo.rowCnt * wallInfo.columnCnt));
            } else {
                if (wallLayoutParams.getSelectResource() != 0)
                    panWindowBinding.ivImg.setImageResource(selectIndex == getLayoutPosition() ? wallLayoutParams.getSelectResource() : wallLayoutParams.getDefaultResource());
                panWindowBinding.tvIndex.setText(String.valueOf(wallLayoutParams.getTotalSize()));
            }
        }
    }

    private void showBatchWallPop(View view) {
        if (getFragment() == null) return;
        // Fixed walls outside VMS mode skip the popup and go straight to the child page's fixed
        // batch action.
        if (getFragment().getTvType() == TvType.FIXED && !ApiFactory.isVMS()) {
            fixedBatchClick();
            return;
        }
        // The list, adapter and popup are built once; later calls only reposition and show the
        // existing popup.
        if (panWindowListView == null) {
            panWindowAdapter = new WallPanWindowAdapter();
            panWindowListView = new RecyclerView(getContext());
            int dp20 = ConvertUtils.dp2px(10);
            panWindowListView.setPadding(dp20, dp20, dp20, dp20);
            //设置popup_window的布局背景
            panWindowListView.setBackgroundResource(R.drawable.radius_black);
            panWindowListView.addOnItemTouchListener(new MyItemClickListener(panWindowListView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    if (getFragment() != null) {
                        // Item 0 opens the custom batch dialog, and other items open their preset
                        // layout directly. The popup is dismissed in both cases, even when no
                        // child page is found.
                        if (vh.getLayoutPosition() == 0) {
                            showBatchDialogWindow();
                        } else {
                            openBatchWindow(WallLayoutUtils.getTVBatchOpen().get(vh.getLayoutPosition()));
                        }
                    }
                    popupWindow.dissmiss();
                }
            });
            int spanSize = 8;
            GridSpaceItemDecorationSpan gridSpaceItemDecoration = new GridSpaceItemDecorationSpan(spanSize, ConvertUtils.dp2px(6), ConvertUtils.dp2px(10));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanSize);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Item 0 spans all 8 columns as a header row, and each preset takes one
                    // column, giving eight presets per row.
                    if (position == 0) {
                        return spanSize;
                    }
                    return 1;
                }
            });
            panWindowListView.setLayoutManager(gridLayoutManager);
            panWindowListView.addItemDecoration(gridSpaceItemDecoration);
            panWindowListView.setAdapter(panWindowAdapter);
            //创建popWindow
            popupWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(panWindowListView)
                    .create();
        }
        // The negative y offset lifts the popup above the anchor. With an anchor 48px tall and a
        // popup 200px tall, the offset is -248, so the popup's bottom meets the anchor's top.
        popupWindow.showAsDropDown(view, 0, -(view.getHeight() + popupWindow.getHeight()));
    }

    private void fixedBatchClick() {
        if (getFragment() != null) {
            getFragment().fixedBatchClick();
        }
    }

    @Override
    public void onWindowOn() {
        if (getFragment() != null) {
            getFragment().switchPower(true);
        }
    }

    @Override
    public void onWindowOff() {
        if (getFragment() != null) {
            getFragment().switchPower(false);
        }
    }

    @Override
    public void logout() {
        // The alarm unsubscribe goes out while the session is open. Once the server has answered
        // the logout, whatever it answers, the login screen is started before the host activity
        // finishes (the login screen drops the VM token).
        ((MainActivity) getActivity()).notifyServerManager.stopServer();
        loginPresent.logout().observe(this, baseResponse -> {
            LoginActivity.start(getActivity());
            getActivity().finish();
        });
    }
}
