/*
 * Builds a RecyclerView tree of video sources with two branches: the channels on the current TV
 * wall, and an organisation hierarchy of orgs, NVRs and channels. Both branches are loaded through
 * ChannelPresenter LiveData. The loaders rebuild the child lists of localNode and orgNode, then
 * refreshNode picks which roots to show and hands either the full tree or the search hits to the
 * adapter. Touch, drag, double-click and PTZ events from NVRNodeBinder are forwarded to the
 * activity-scoped TVWallViewModel. A right click plays a live preview in an overlay added straight
 * to the WindowManager.
 */
package com.cydaren.monitor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.bean.ResType;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.model.StreamType;
import com.dallefen.sdk3.OnPlayViewStateChangeListener;
import com.dallefen.sdk3.PlayView;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.binder.NVRNodeBinder;
import com.cydaren.monitor.binder.NVRNodeBinder.ViewHolder;
import com.cydaren.monitor.databinding.FragmentSourceListBinding;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.SwipeRefreshHelper;
import com.cydaren.monitor.viewmodel.ChannelPresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;
import com.cydaren.monitor.widget.KeyEventFrameLayout;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.norletia.common.util.util.ALog;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class ChannelListFragment extends BaseSourceFragment implements TreeViewAdapter.OnTreeNodeListener, NVRNodeBinder.DragResultListener, NVRNodeBinder.RightClickListener, PopupWindow.OnDismissListener {
    private static final String TAG = "ChannelListFragment";
    /**
     * Renders whichever list was passed last, either nodes or searchHitNodes.
     */
    TreeViewAdapter adapter;
    /**
     * Root of the organisation branch. Its code "1" is also the key loadData puts in orgMap, so
     * sources whose parentId is "1" attach here.
     */
    TreeNode orgNode;
    FragmentSourceListBinding binding;
    ChannelPresenter channelPresenter;
    List<SourceBean> orgSources;
    /**
     * Root for the channels of the current TV wall.
     */
    TreeNode localNode;

    private TVWallViewModel viewModel;
    /**
     * Null until the wall-info LiveData first fires, and loadLocal leaves the local branch empty
     * for a null or empty id.
     */
    private String currentDeviceId; //当前电视墙

    /**
     * Top-level roots shown when no search key is set. refreshNode keeps a root here only while it
     * has children.
     */
    List<TreeNode> nodes;
    PopupWindow popupWindow;
    /**
     * Player of the latest preview, stopped by onDismiss.
     */
    PlayView playView;
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Created once and reused. searchSource clears it before each search.
     */
    List<TreeNode> searchHitNodes; //用于保存搜索命中的节点

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because loadLocal and loadData need it as soon as the
        // view exists.
        channelPresenter = new ChannelPresenter(this);
        // Scoped to the activity, so every fragment of the activity that asks for TVWallViewModel
        // gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
        searchHitNodes = new ArrayList<>();
        //刷新
        viewModel.getWallInfoRefresh().observe(this, tvWallBaseInfoMo -> {
            // Stores the wall id and reloads the local branch in one step, so later refresh()
            // calls reload the same wall.
            loadLocal(currentDeviceId = tvWallBaseInfoMo.deviceId);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSourceListBinding.inflate(inflater, container, false);
        // Recreated with each view, so initNode adds the two roots to a fresh list.
        nodes = new ArrayList<>();
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // One binder draws every row and reports drags and right clicks back to this fragment.
        NVRNodeBinder nvrNodeBinder = new NVRNodeBinder();
        nvrNodeBinder.setDragListener(this);
        nvrNodeBinder.setRightClickListener(this);
        adapter = new TreeViewAdapter(
                Arrays.asList(nvrNodeBinder)
        );
        adapter.setOnTreeNodeListener(this);
        binding.rv.setAdapter(adapter);
        swipeRefreshHelper = new SwipeRefreshHelper(binding.mSwipeRefreshLayout);
        swipeRefreshHelper.setColorSchemeResources(R.color.primary);
        swipeRefreshHelper.initRefresh(this);
        // Must run before the two loads below, which clear and fill the child lists of localNode
        // and orgNode.
        initNode();
        loadLocal(currentDeviceId);
        loadData(true);
        return binding.getRoot();
    }

    /**
     * Creates the two fixed roots and adds both to nodes. The local root gets code "-1" and
     * ResType.LOCAL, the org root code "1" and ResType.ORG.
     */
    private void initNode() {
        NVRViewBean localBean = new NVRViewBean();
        localBean.code = "-1";
        localBean.name = getActivity().getResources().getString(R.string.source_local_org);
        localBean.resType = ResType.LOCAL;
        localNode = new TreeNode<>(localBean);
        NVRViewBean orgBean = new NVRViewBean();
        orgBean.name = getActivity().getResources().getString(R.string.source_default_root_org);
        orgBean.code = "1";
        orgBean.resType = ResType.ORG;
        orgNode = new TreeNode<>(orgBean);
        nodes.add(localNode);
        nodes.add(orgNode);
    }

    /**
     * Runs when a load finishes. Without a search key it rebuilds nodes from roots that have
     * children, then redraws through searchSource with the empty key. With a key it redraws the
     * earlier hits without searching again. Example: a wall with no channels but three orgs leaves
     * only orgNode in nodes.
     */
    private void refreshNode() {
        swipeRefreshHelper.stopRefresh();
        if (StringUtils.isEmpty(searchKey)) {
            nodes.clear();
            if (localNode.getChildList().size() > 0) {
                nodes.add(localNode);
            }
            if (orgNode.getChildList().size() > 0) {
                nodes.add(orgNode);
            }
            refreshData();
        } else {
            adapter.refresh(searchHitNodes);
        }
    }

    ///加载本地电视墙上的通道
    private void loadLocal(String deviceId) {
        // Cleared first so a repeated load doesn't duplicate rows. An empty id just redraws with
        // the local branch empty.
        localNode.getChildList().clear();
        if (StringUtils.isEmpty(deviceId)) {
            refreshNode();
        } else {
            channelPresenter.queryChannelByDeviceId(deviceId).observe(this, sourceBeanList -> {
                if (!CollectionUtils.isEmpty(sourceBeanList)) {
                    for (int i = 0; i < sourceBeanList.size(); i++) {
                        SourceBean sourceBean = sourceBeanList.get(i);
                        // Each wall channel is also added to the shared currentSourceBeans list.
                        DataManager.getInstance().currentSourceBeans.add(sourceBean);
                        NVRViewBean nvrViewBean = new NVRViewBean();
                        nvrViewBean.code = sourceBean.code;
                        nvrViewBean.name = sourceBean.name;
                        nvrViewBean.resType = sourceBean.resType;
                        nvrViewBean.subType = sourceBean.subType;
                        nvrViewBean.status = sourceBean.status;
                        TreeNode<NVRViewBean> channelNode = new TreeNode<>(nvrViewBean);
                        localNode.addChild(channelNode);
                    }
                } else {
                    // refreshNode below rebuilds nodes anyway and leaves out localNode while it
                    // has no children.
                    nodes.remove(localNode);
                }
                refreshNode();
            });
        }

    }

    /**
     * Makes four passes over the sorted list. It creates every org node keyed by code, links each
     * org to its parent, adds NVRs to their org, then hangs channels under NVRs or orgs. Building
     * all org nodes before linking lets a child be attached even when its parent sorts after it.
     */
    private void loadData(boolean refreshAll) {
        orgNode.getChildList().clear();
        //orgMap用于防止按照顺序进行添加父组织
        Map<String, TreeNode> orgMap = new HashMap<>();
        orgMap.put("1", orgNode);
        // Maps device id to NVR node, so channels with deviceSubType 0 can find their NVR.
        Map<String, TreeNode> deviceIdTreeNode = new HashMap<>();
        channelPresenter.queryAll(refreshAll).observe(this, sourceBeans -> {
            //排序组织
            Collator cmp = Collator.getInstance(Locale.CHINA);
            // Sorts in place by Chinese collation of names, so every level of the tree follows
            // that order.
            Collections.sort(sourceBeans, (o1, o2) -> cmp.compare(o1.name, o2.name));
            //先获取所有org
            for (SourceBean sourceBean : sourceBeans) {
                if (sourceBean.resType == ResType.ORG) {
                    NVRViewBean nvrViewBean = NVRViewBean.convertBySourceBean(sourceBean);
                    TreeNode treeNode = new TreeNode<>(nvrViewBean);
                    // A source with code "1" doesn't replace orgNode as the map's entry for the
                    // root.
                    if (!sourceBean.code.equals("1")) {
                        orgMap.put(sourceBean.code, treeNode);
                    }
                }
            }
            //添加组织节点,保证组织有序
            for (SourceBean sourceBean : sourceBeans) {
                if (sourceBean.resType == ResType.ORG) {
                    TreeNode parentNode = orgMap.get(sourceBean.parentId);
                    TreeNode treeNode = orgMap.get(sourceBean.code);
                    // Orgs whose parentId is "0" are never linked into the tree. An org whose
                    // parent code isn't among the orgs goes directly under orgNode.
                    if (sourceBean.parentId.equals("0")) {
                        continue;
                    }
                    if (parentNode != null) {
                        parentNode.addChild(treeNode);
                    } else {
                        orgNode.getChildList().add(treeNode);
                    }
                }
            }
            //处理nvr
            for (SourceBean sourceBean : sourceBeans) {
                if (sourceBean.resType == ResType.Nvr) {
                    // This local orgNode shadows the field of the same name.
                    TreeNode orgNode = orgMap.get(sourceBean.parentId);
                    NVRViewBean nvrChannelBean = new NVRViewBean();
                    nvrChannelBean.code = sourceBean.code;
                    nvrChannelBean.name = sourceBean.name;
                    nvrChannelBean.status = sourceBean.status;
                    nvrChannelBean.resType = ResType.Nvr;
                    TreeNode<NVRViewBean> nvrNode = new TreeNode<>(nvrChannelBean);
                    // Inserting at index 0 puts NVRs before the orgs and channels added to the
                    // same node. Since names are visited in ascending order, NVRs "A" then "B" end
                    // up as B, A. NVRs are also put in orgMap, so channels can name an NVR as
                    // parentId.
                    if (orgNode != null) orgNode.addChild(0, nvrNode);
                    orgMap.put(nvrChannelBean.code, nvrNode);
                    deviceIdTreeNode.put(sourceBean.deviceId, nvrNode);
                }
            }
            //添加通道，挂载至组织和NVR下
            for (SourceBean sourceBean : sourceBeans) {
                // Every source that is neither an org nor an NVR counts as a channel and goes into
                // currentSourceBeans, even when no tree node takes it.
                if (sourceBean.resType != ResType.ORG && sourceBean.resType != ResType.Nvr) {
                    DataManager.getInstance().currentSourceBeans.add(sourceBean);
                    // deviceSubType 0 hangs the channel under the NVR with its deviceId. Any other
                    // value hangs it under the node whose code equals its parentId. A channel with
                    // no match is left out of the tree.
                    if (sourceBean.deviceSubType == 0) {
                        NVRViewBean nvrViewBean = NVRViewBean.convertBySourceBean(sourceBean);
                        TreeNode nvrNode = deviceIdTreeNode.get(sourceBean.deviceId);
                        if (nvrNode != null) {
                            deviceIdTreeNode.get(sourceBean.deviceId).addChild(new TreeNode<>(nvrViewBean));
                        }
                    } else {
                        TreeNode orgNode = orgMap.get(sourceBean.parentId);
                        if (orgNode != null) {
                            NVRViewBean nvrViewBean = NVRViewBean.convertBySourceBean(sourceBean);
                            orgNode.addChild(new TreeNode<>(nvrViewBean));
                        }
                    }
                }
            }
            //如果下面是空组织则移除
            clearNode(orgNode.getChildList());
            refreshNode();
        });
    }

    //如果下面是空组织则移除
    private void clearNode(List<TreeNode> treeNodes) {
        for (int i = treeNodes.size() - 1; i >= 0; i--) {
            TreeNode treeNode = treeNodes.get(i);
            NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();
            clearNode(treeNode.getChildList());
            if (nvrViewBean.resType == ResType.ORG && treeNode.isLeaf()) {
                treeNodes.remove(treeNode);
            }
        }
    }

    /**
     * Redraws with whatever searchKey is current.
     */
    private void refreshData() {
        searchSource(searchKey);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view isn't kept alive until the next onCreateView.
        binding = null;
    }


    @Override
    public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
        // Leaf rows have no arrow to update.
        if (!node.isLeaf()) {
            //Update the arrow icon for the new expand state.
            onToggle(!node.isExpand(), holder);
        }
        return false;
    }

    @Override
    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
        NVRNodeBinder.ViewHolder dirViewHolder = (ViewHolder) holder;
        ImageView ivArrow = dirViewHolder.imgArrow;
        ivArrow.setImageResource(isExpand ? R.mipmap.right_arrow : R.mipmap.down_arrow);
    }

    @Override
    public void onError(Throwable t) {
        // Still redraws what has loaded so far and stops the refresh spinner.
        super.onError(t);
        refreshData();
        swipeRefreshHelper.stopRefresh();
    }


    @Override
    public void onTouch(NVRViewBean treeNode, ViewHolder viewHolder) {
        updateNodeSelected(treeNode.code);
    }

    //更新选中状态
    private void updateNodeSelected(String code) {
        // Starts from the full tree in nodes, not from the search hits.
        updateNodeSelect(code, nodes);
        refreshData();
    }

    /**
     * The wall branch and the org branch build their channel beans from the same source code, so a
     * channel present in both is highlighted in both.
     */
    private void updateNodeSelect(String code, List<TreeNode> treeNodes) {
        // Clears the shared channel selection, then resets the flag on every visited node and
        // marks each node whose code matches. The children of a matching node are visited too.
        viewModel.getChannelSelect().postValue(null);
        for (int i = 0; i < treeNodes.size(); i++) {
            TreeNode treeNode = treeNodes.get(i);
            NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();
            nvrViewBean.isSelected = false;
            if (nvrViewBean.code.equals(code)) {
                nvrViewBean.isSelected = true;
            }
            if (!treeNode.isLeaf()) {
                updateNodeSelect(code, treeNode.getChildList());
            }
        }
    }

    @Override
    public void onDragFree(NVRViewBean treeNode, ViewHolder viewHolder, int x, int y) {
        // Reports the drag position while moving. setValue must be called on the main thread.
        viewModel.getChannelLiveData().setValue(new TVWallViewModel.DargChannel(x, y, treeNode));
    }

    @Override
    public void onDragUp(NVRViewBean node, ViewHolder holder, int x, int y) {
        // Reports the release point so the receiver can place the channel where it was dropped.
        viewModel.getAddLiveData().setValue(new TVWallViewModel.DargChannel(x, y, node));
    }

    @Override
    public void onDoubleClick(NVRViewBean nvrViewBean, ViewHolder holder) {
        // postValue hands the bean to observers on the main thread, so this works from any thread.
        viewModel.getAddChannel().postValue(nvrViewBean);
    }

    @Override
    public void searchSource(String keyword) {
        searchKey = keyword;
        if (TextUtils.isEmpty(keyword)) {
            adapter.refresh(nodes);
            return;
        }
        searchHitNodes.clear();
        //递归遍历树
        for (TreeNode treeNode : nodes) {
            searchTreeNode(keyword, treeNode);
        }
        swipeRefreshHelper.stopRefresh();
        adapter.refresh(searchHitNodes);
    }

    @Override
    public void reloadData() {
        // Shows the full tree again without fetching anything.
        searchKey = "";
        refreshData();
    }

    //递归遍历树
    private void searchTreeNode(String keyWord, TreeNode treeNode) {
        // Only NVRViewBean content is checked. Once a node matches, its subtree isn't searched, so
        // channels under a matching NVR aren't listed on their own.
        LayoutItemType content = treeNode.getContent();
        if (content instanceof NVRViewBean) {
            NVRViewBean nvrViewBean = ((NVRViewBean) content);
            if (nvrViewBean.name.contains(keyWord)) {
                // Lists a copy so the hit stands as a top-level entry in the result list while the
                // full tree keeps its links.
                searchHitNodes.add(copyTreeNode(treeNode));
            } else {
                if (!treeNode.isLeaf()) {
                    for (Object childNode : treeNode.getChildList()) {
                        searchTreeNode(keyWord, (TreeNode) childNode);
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        // The shared source list is emptied only for a full reload, since the tree isn't refetched
        // while a search is active.
        if (StringUtils.isEmpty(searchKey)) {
            DataManager.getInstance().currentSourceBeans.clear();
        }
        // Runs whether or not a search is active.
        DataManager.getInstance().refreshKeyboardCamera();
        if (StringUtils.isEmpty(searchKey)) {
            //刷新本地通道
            loadLocal(currentDeviceId);
            // loadData clears it itself as well.
            orgNode.getChildList().clear();
            loadData(true);
        } else {
            searchSource(searchKey);
        }
    }

    /**
     * 弹窗预览播放
     */
    @Override
    public void onRightClick(TreeNode treeNode, ViewHolder viewHolder) {
        // Rows with status 0 get an offline toast and no preview.
        NVRViewBean viewBean = (NVRViewBean) treeNode.getContent();
        if (viewBean.status == 0) {
            ToastUtils.showShort(R.string.device_offline);
            return;
        }
        ChannelInfoBean channelInfoBean = new ChannelInfoBean();
        // Integer.parseInt throws NumberFormatException if the code isn't a decimal int.
        channelInfoBean.channelID = Integer.parseInt(viewBean.code);
        Set<StreamType> byStreamNum = StreamType.createByStreamNum(viewBean.streamNum);
        channelInfoBean.maxStreamNum = viewBean.streamNum;
        // Prefers SMOOTH, then SD, then HD, keeping DEFAULT if none is offered. Example: a channel
        // offering SD and HD plays SD.
        channelInfoBean.channelIndex = StreamType.DEFAULT.getIndex();
        if (byStreamNum.contains(StreamType.SMOOTH)) {
            channelInfoBean.channelIndex = StreamType.SMOOTH.getIndex();
        } else if (byStreamNum.contains(StreamType.SD)) {
            channelInfoBean.channelIndex = StreamType.SD.getIndex();
        } else if (byStreamNum.contains(StreamType.HD)) {
            channelInfoBean.channelIndex = StreamType.HD.getIndex();
        }
        showPopupWindow(channelInfoBean, viewHolder.itemView);
    }

    @Override
    public void onPtzClick(TreeNode treeNode, ViewHolder viewHolder) {
        NVRViewBean viewBean = (NVRViewBean) treeNode.getContent();
        // Posts both the PTZ target and the selection, so observers of either get the same bean.
        viewModel.getPtzControll().postValue(viewBean);
        viewModel.getChannelSelect().postValue(viewBean);
    }

    /**
     * Builds a full-window KeyEventFrameLayout that holds the PlayView and adds it straight to the
     * WindowManager. The back key or a tap stops playback and removes it, and a playback failure
     * removes it as well.
     */
    protected void showPopupWindow(ChannelInfoBean channelInfoBean, View view) {
        final WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams lpContent = new WindowManager.LayoutParams();
        // The overlay covers the whole window, so a tap anywhere on it closes the preview.
        lpContent.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpContent.width = WindowManager.LayoutParams.MATCH_PARENT;
        KeyEventFrameLayout contentView = new KeyEventFrameLayout(getActivity());
        playView = new PlayView(getContext(), channelInfoBean, new OnPlayViewStateChangeListener() {

            @Override
            public void onPlayOk(long streamHandler) {
                ALog.iTag("zzzzz", "onPlayOk");
            }

            @Override
            public void onStopOk() {
                ALog.iTag("zzzzz", "onStopOk");
            }

            @Override
            public void onPlayFail(int sdkType, int errorcode) {
                ToastUtils.showShort(R.string.preview_error);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Removal is posted to the view's queue, and the attach check skips it if the
                // overlay is already gone. removeView on a detached view throws.
                contentView.post(() -> {
                    if (contentView.isAttachedToWindow()) {
                        windowManager.removeView(contentView);
                    }
                });
                ALog.iTag("zzzzz", "onPlayFail");
            }

            @Override
            public void onYunTaiOperateFail(int errorCode) {

            }
        });
        int[] location = new int[2];
        view.getLocationInWindow(location);
        //获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenheight = dm.heightPixels;
        // Uses a 16:9 player as wide as the row. Integer division runs first, so a width of 500
        // gives 31 * 9 = 279, not 281.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getWidth() / 16 * 9);
        // Placed just below the row. If the space from the row's bottom to the screen bottom is less
        // than the player height, it goes above the row instead.
        params.topMargin = location[1] + view.getHeight();
        params.leftMargin = 0;
        // Example: with rows 100 high and 500 wide on a 1080-pixel screen, a row at y = 800 has
        // 1080 - 900 = 180 pixels below it. That is less than 279, so the player goes at 800 - 279
        // = 521.
        if (screenheight - params.topMargin < view.getWidth() / 16 * 9) {
            params.topMargin = location[1] - view.getWidth() / 16 * 9;
        }
        contentView.addView(playView, params);
        contentView.setKeyEventListener((evt) -> {
            if (evt.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                playView.StopPlay();
                windowManager.removeView(contentView);
                return true;
            }
            return false;
        });
        contentView.setOnClickListener(view1 -> {
            playView.StopPlay();
            windowManager.removeView(contentView);
        });
        // Playback starts before the overlay is attached to the window.
        playView.RealPlay();
        windowManager.addView(contentView, lpContent);
    }

    @Override
    public void onDismiss() {
        // Stops the current preview and drops the popup reference.
        if (playView != null) playView.StopPlay();
        popupWindow = null;
    }
}
