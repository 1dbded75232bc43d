/*
 * Shows a tree of video sources with two roots: a local root holding the channels of the device
 * named by the TV wall's refresh events, and an org root filled by two concurrent paged queries,
 * one for NVRs and one for cameras. Each presenter result arrives through an observed LiveData on
 * the main thread, is turned into TreeNode children, sorted by resource type and pushed to the
 * adapter by refreshNode. A non-empty searchKey switches the adapter to the flat searchHitNodes
 * list, built from local name matches plus a remote camera search. Taps, drags, double-clicks and
 * PTZ clicks are forwarded to the shared TVWallViewModel, and a right-click previews the channel's
 * stream in a popup player. onCreate must run before onCreateView, and initNode before any query,
 * because the queries write into localNode and orgNode.
 */
package com.cydaren.monitor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.dallefen.api.bean.CameraType;
import com.dallefen.api.bean.PageSource;
import com.dallefen.api.bean.ResType;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.model.StreamType;
import com.dallefen.api.request.BaseCondition;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.binder.NVRNodeBinder;
import com.cydaren.monitor.databinding.FragmentSourceListBinding;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.SwipeRefreshHelper;
import com.cydaren.monitor.viewmodel.ChannelPresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;
import com.cydaren.monitor.widget.VMPlayView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.norletia.common.util.util.ALog;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

/**
 * 资源列表
 */
public class VMChannelListFragment extends BaseSourceFragment implements TreeViewAdapter.OnTreeNodeListener, NVRNodeBinder.DragResultListener, NVRNodeBinder.RightClickListener, PopupWindow.OnDismissListener {

    FragmentSourceListBinding binding;

    VMPlayView ijkVideoView;
    CustomPopWindow popupWindow;

    ChannelPresenter channelPresenter;
    /**
     * Top-level roots shown when no search key is set; refreshNode rebuilds it so that only roots
     * that have children appear.
     */
    List<TreeNode> nodes;
    TreeViewAdapter adapter;

    TreeNode localNode;
    TreeNode orgNode;

    /**
     * Flat list of search results shown instead of the tree while searchKey is non-empty; cleared
     * at the start of every search and by reloadData.
     */
    List<TreeNode> searchHitNodes;

    private TVWallViewModel viewModel;

    /**
     * Set by querySource and read by completeLoading(TreeNode) to log how long the NVR paging
     * took.
     */
    Long startDate;
    private static final String TAG = "ChannelListFragment";
    /**
     * Together with PAGE_DELAY: when page 10, 20, … returns and more pages exist, the next request
     * is sent after this one-second pause instead of immediately.
     */
    private static final long DELAY_SECONDS = 1;
    /**
     * Also controls redraws: the tree is sorted and refreshed only after pages 0, 10, 20, …, and
     * after the last page.
     */
    private static final int PAGE_DELAY = 10;

    /**
     * Static, so all instances share these two threads; they only wait out the delay and then hand
     * the next request back to mainHandler.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    /**
     * Brings delayed page requests back to the main thread, where the tree nodes and LiveData
     * observers are used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One token object per parent node. querySource stores a fresh token, and each paging chain
     * keeps the token it started with, so responses and delayed requests from an earlier load of
     * the same parent see a different token and stop.
     */
    private final Map<TreeNode, Object> loadTokens = new HashMap<>();
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Updated by every wall-info refresh and reused by refresh() to reload the local channels.
     */
    private String currentDeviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelPresenter = new ChannelPresenter(this);
        viewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
        searchHitNodes = new ArrayList<>();
        // LiveData delivers only once the fragment is started, after onCreateView has built
        // localNode; each new wall info stores its device id and reloads the local channel list.
        viewModel.getWallInfoRefresh().observe(this, tvWallBaseInfoMo -> {
            queryDeviceChannel(currentDeviceId = tvWallBaseInfoMo.deviceId);
        });
    }

    /**
     * Builds both roots and adds them to nodes, so nodes must already exist. The org root's code
     * is passed as the org id when querySource(orgNode) starts its queries.
     */
    private void initNode() {
        NVRViewBean localBean = new NVRViewBean();
        localBean.code = "-1";
        localBean.name = getActivity().getResources().getString(R.string.source_local_org);
        localBean.resType = ResType.LOCAL;

        localNode = new TreeNode(localBean);

        NVRViewBean orgBean = new NVRViewBean();
        orgBean.name = getActivity().getResources().getString(R.string.source_default_org);
        orgBean.code = "iccsid";
        orgBean.resType = ResType.ORG;

        orgNode = new TreeNode(orgBean);

        nodes.add(localNode);
        nodes.add(orgNode);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSourceListBinding.inflate(inflater, container, false);
        // Created here, before initNode adds the roots and before the queries below refresh the
        // adapter.
        nodes = new ArrayList<>();
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        NVRNodeBinder nvrNodeBinder = new NVRNodeBinder();
        nvrNodeBinder.setDragListener(this);
        nvrNodeBinder.setRightClickListener(this);
        adapter = new TreeViewAdapter(Arrays.asList(nvrNodeBinder));
        adapter.setOnTreeNodeListener(this);

        binding.rv.setAdapter(adapter);
        // Must be set before the queries, because refreshNode and onError call stopRefresh on it.
        this.swipeRefreshHelper = new SwipeRefreshHelper(binding.mSwipeRefreshLayout);
        swipeRefreshHelper.setColorSchemeResources(R.color.primary);
        swipeRefreshHelper.initRefresh(this);
        initNode();
        queryDeviceChannel(currentDeviceId);
        querySource(orgNode);
        return binding.getRoot();
    }

    /**
     * Stops the pull-to-refresh spinner and redraws. Without a search key the root list is
     * rebuilt, so with an empty local root and a filled org root only the org root is shown; with
     * a key the search hits are shown and the tree is left as is.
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
            adapter.refresh(nodes);
        } else {
            adapter.refresh(searchHitNodes);
        }

    }

    /**
     * Always empties the local root first, so a blank device id leaves it without children and
     * refreshNode hides it.
     */
    private void queryDeviceChannel(String currentDeviceId) {
        localNode.getChildList().clear();
        if (StringUtils.isEmpty(currentDeviceId)) {
            refreshNode();
        } else {
            channelPresenter.queryChannelByDeviceId(currentDeviceId).observe(this, sourceBeans -> {
                // Each returned channel becomes a child of the local root in response order; an
                // empty or null result removes the root from the visible list.
                if (!CollectionUtils.isEmpty(sourceBeans)) {
                    for (int i = 0; i < sourceBeans.size(); i++) {
                        SourceBean sourceBean = sourceBeans.get(i);
                        NVRViewBean childBean = NVRViewBean.convertBySourceBean(sourceBean);
                        TreeNode childNode = new TreeNode(childBean);
                        localNode.addChild(childNode);
                    }
                } else {
                    nodes.remove(localNode);
                }
                refreshNode();
            });
        }
    }

    /**
     * Removes org nodes without children at any depth of the given list; nodes that are not
     * removed are searched recursively. A parent whose children are all removed in this pass is
     * not removed in the same pass, since it is checked before its children.
     */
    private void clearNode(List<TreeNode> treeNodes) {
        // 从后往前遍历，避免删除时索引错乱
        for (int i = treeNodes.size() - 1; i >= 0; i--) {
            TreeNode treeNode = treeNodes.get(i);
            NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();
            if (nvrViewBean.resType == ResType.ORG && treeNode.isLeaf()) {
                treeNodes.remove(treeNode);
            } else {
                clearNode(treeNode.getChildList());
            }
        }
    }


    /**
     * Appends one page of org children to parent and redraws; page 0 also expands it. On the last
     * page it clears the loading flag and sorts, but it never requests the following page itself.
     */
    private void queryOrg(int page, String orgId, TreeNode parent) {
        channelPresenter.orgList(orgId, page).observe(
                this,
                sourceBeanPageSource -> {
                    for (SourceBean sourceBean : sourceBeanPageSource.getResults()
                    ) {
                        NVRViewBean childBean = NVRViewBean.convertBySourceBean(sourceBean);
                        TreeNode childNode = new TreeNode(childBean);
                        parent.addChild(childNode);
                    }
                    if (page == 0) {
                        parent.expand();
                    }
                    if (!hasNext(page, sourceBeanPageSource)) {
                        parent.setLoading(false);
                        sortSource(parent);
                    }
                    refreshNode();
                }
        );

    }

    /**
     * Collections.sort is stable, so children are ordered by their resource type's order value
     * while children of the same type keep their arrival order.
     */
    private void sortSource(TreeNode parent) {
        Collections.sort(parent.getChildList(), new Comparator<TreeNode<NVRViewBean>>() {
            @Override
            public int compare(TreeNode x, TreeNode y) {
                return (Integer.compare(((NVRViewBean) x.getContent()).resType.getOrder(), ((NVRViewBean) y.getContent()).resType.getOrder()));
            }
        });
    }


    /**
     * Fetches NVRs page by page for one parent. The token captured here is compared by identity
     * with the current one, so a response that arrives after querySource has restarted this parent
     * is ignored.
     */
    private void queryNvr(int page, String orgId, TreeNode parent) {
        ALog.iTag(TAG,"queryNvr",page);
        Object token = loadTokens.get(parent);
        channelPresenter.nvrList(orgId, page).observe(
                this,
                sourceBeanPageSource -> {
                    if (token != loadTokens.get(parent)) {
                        return;
                    }
                    updateChildNodes(parent, sourceBeanPageSource.getResults());
                    if (page == 0) {
                        ALog.iTag(TAG,"queryNvr",sourceBeanPageSource.getTotalCount());
                        parent.expand();
                    }
                    // hasNext is true while rows remain; the next page is requested at once,
                    // except after pages 10, 20, … where it goes through the scheduler. For
                    // example page 10 waits one second before page 11 is asked for, and the token
                    // is checked again before sending it.
                    if (hasNext(page, sourceBeanPageSource)) {
                        parent.setLoading(true);
                        if (page > 0 && page % PAGE_DELAY == 0) {
                            ALog.iTag(TAG,"Scheduling next queryNvr with delay",page);
                            scheduler.schedule(() -> {
                                try {
                                    mainHandler.post(() -> {
                                        if (token == loadTokens.get(parent)) {
                                            queryNvr(page+1, orgId, parent);
                                        }
                                    });
                                } catch (Exception e) {
                                    ALog.eTag(TAG,"Error in scheduled queryNvr", e);
                                }
                            }, DELAY_SECONDS, TimeUnit.SECONDS);
                        } else {
                            queryNvr(page + 1, orgId, parent);
                        }
                    } else {
                        // Last NVR page: the loading flag is cleared, then completeLoading sorts,
                        // redraws and logs the duration.
                        parent.setLoading(false);
                        completeLoading(parent);
                    }
                    // Pages between multiples of 10 are added without redrawing, which keeps
                    // refreshes to one per ten pages.
                    if(page % PAGE_DELAY == 0){
                        sortSource(parent);
                        refreshNode();
                    }
                }
        );
    }

    /**
     * Converts each result to a child node and appends it; the order of the response is kept until
     * the next sort.
     */
    private void updateChildNodes(TreeNode parent, List<SourceBean> sourceBeans) {
        for (SourceBean sourceBean : sourceBeans) {
            NVRViewBean childBean = NVRViewBean.convertBySourceBean(sourceBean);
            TreeNode childNode = new TreeNode(childBean);
            parent.addChild(childNode);
        }
    }

    /**
     * Duration is measured from startDate, which querySource resets at each load.
     */
    private void completeLoading(TreeNode parent) {
        sortSource(parent);
        refreshNode();
        long duration = (System.currentTimeMillis() - startDate);
        ALog.iTag(TAG,"query channel duration",duration);
    }


    /**
     * Same paging scheme as queryNvr but for cameras, with an extra page limit: page 19 still
     * requests page 20, and page 20 ends the chain through completeLoading, so at most 21 camera
     * pages are loaded per parent.
     */
    private void queryCam(int page, String orgId, TreeNode parent) {
        Object token = loadTokens.get(parent);
        channelPresenter.camList(orgId, page).observe(
                this,
                sourceBeanPageSource -> {
                    if (token != loadTokens.get(parent)) {
                        return;
                    }
                    // Camera subtypes rejected by isExcludedCameraType are skipped before nodes
                    // are created.
                    updateCameraChildNodes(parent, sourceBeanPageSource.getResults());
                    if (page == 0) {
                        parent.expand();
                    }
                    if (hasNext(page, sourceBeanPageSource) && page < 20) {
                        parent.setLoading(true);
                        if (page > 0 && page % PAGE_DELAY == 0) {
                            ALog.iTag(TAG,"Scheduling next queryCam with delay",page);
                            scheduler.schedule(() -> {
                                try {
                                    mainHandler.post(() -> {
                                        if (token == loadTokens.get(parent)) {
                                            queryCam(page+1, orgId, parent);
                                        }
                                    });
                                } catch (Exception e) {
                                    ALog.eTag(TAG,"Error in scheduled queryCam", e);
                                }
                            }, DELAY_SECONDS, TimeUnit.SECONDS);
                        } else {
                            queryCam(page + 1, orgId, parent);
                        }
                    } else {
                        // Reached on the last page or when the page limit stops the chain; it
                        // clears loading and redraws but logs no duration.
                        completeLoading(parent, page);
                    }
                    if (page % PAGE_DELAY == 0) {
                        sortAndRefresh(parent);
                    }
                }
        );
    }

    private void updateCameraChildNodes(TreeNode parent, List<SourceBean> sourceBeans) {
        for (SourceBean sourceBean : sourceBeans) {
            if (isExcludedCameraType(sourceBean)) {
                continue;
            }
            NVRViewBean childBean = NVRViewBean.convertBySourceBean(sourceBean);
            TreeNode childNode = new TreeNode(childBean);
            parent.addChild(childNode);
        }
    }

    /**
     * Only Camera resources are checked; a camera is excluded when its subType maps to
     * CameraType_13, _14 or _20, and any other resource type is kept.
     */
    private boolean isExcludedCameraType(SourceBean sourceBean) {
        if (sourceBean.resType == ResType.Camera) {
            CameraType cameraType = CameraType.find(sourceBean.subType);
            return cameraType == CameraType.CameraType_13
                    || cameraType == CameraType.CameraType_14
                    || cameraType == CameraType.CameraType_20;
        }
        return false;
    }

    /**
     * Logs the final page, clears the loading flag, then sorts and redraws the parent.
     */
    private void completeLoading(TreeNode parent, int page) {
        ALog.iTag(TAG,"page", page);
        parent.setLoading(false);
        sortSource(parent);
        refreshNode();
    }

    private void sortAndRefresh(TreeNode parent) {
        sortSource(parent);
        refreshNode();
    }


    private void searchCam(int page, String searchKey) {
        // Returns early when a different non-empty key is current, so an outdated search shows no
        // spinner and adds no hits. A response is also dropped when its key is no longer the
        // current one.
        if (!StringUtils.isEmpty(this.searchKey) && !this.searchKey.equals(searchKey)) {
            return;
        }
        showLoading();
        // Hits are added to the shared searchHitNodes list, so they stack on top of the local
        // matches that searchSource has already added.
        channelPresenter.searchCam(page, searchKey).observe(this, sourceBeans -> {
            if (!searchKey.equals(this.searchKey)) {
                hideLoading();
                return;
            }
            // Applies the same camera subtype exclusion as isExcludedCameraType before each hit is
            // turned into a node.
            for (SourceBean sourceBean : sourceBeans) {
                if (sourceBean.resType == ResType.Camera) {
                    CameraType cameraType = CameraType.find(sourceBean.subType);
                    if (cameraType == CameraType.CameraType_13
                            || cameraType == CameraType.CameraType_14
                            || cameraType == CameraType.CameraType_20) {
                        continue;
                    }
                }

                NVRViewBean childBean = NVRViewBean.convertBySourceBean(sourceBean);
                TreeNode childNode = new TreeNode(childBean);
                searchHitNodes.add(childNode);

            }
            hideLoading();
            refreshNode();
        });

    }

    /**
     * True while rows remain after this page: with a page size of 20 and a total of 45, page 1
     * gives 40 < 45 so page 2 is fetched, and page 2 gives 60, which ends paging.
     */
    public boolean hasNext(int page, PageSource<SourceBean> sourceBeanPageSource) {
        return (page + 1) * BaseCondition.PAGE_ROW_NUM < sourceBeanPageSource.getTotalCount();
    }

    /**
     * Starts a fresh load of parent's children. Clearing the children and replacing the token
     * first makes any chain still running for this parent drop its later responses. NVR and camera
     * queries then start at page 0 together and append to the same child list.
     */
    private void querySource(TreeNode parent) {
        parent.getChildList().clear();
        loadTokens.put(parent, new Object());
        NVRViewBean content = (NVRViewBean) parent.getContent();
        String org = content.code;
        startDate = System.currentTimeMillis();
        queryNvr(0, org, parent);
        queryCam(0, org, parent);
    }


    /**
     * Redraws the adapter from the current lists without rebuilding the root list or stopping the
     * spinner.
     */
    private void refreshData() {
        if (StringUtils.isEmpty(searchKey)) {
            adapter.refresh(nodes);
        } else {
            adapter.refresh(searchHitNodes);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
        // Branches only switch the arrow icon; tapping a leaf uses its code as an org id and loads
        // its NVRs and cameras under it.
        if (!node.isLeaf()) {
            onToggle(!node.isExpand(), holder);
        } else {
            querySource(node);
        }
        return false;
    }

    @Override
    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
        NVRNodeBinder.ViewHolder dirViewHolder = (NVRNodeBinder.ViewHolder) holder;
        ImageView ivArrow = dirViewHolder.imgArrow;
        // True maps to right_arrow and false to down_arrow; onClick passes the negation of the
        // node's current expand state.
        ivArrow.setImageResource(isExpand ? R.mipmap.right_arrow : R.mipmap.down_arrow);
    }

    @Override
    public void onError(Throwable error) {
        // After a failed request the view is redrawn from whatever has been loaded so far and the
        // pull-to-refresh spinner is stopped.
        super.onError(error);
        refreshData();
        swipeRefreshHelper.stopRefresh();
    }

    @Override
    public void onTouch(NVRViewBean treeNode, NVRNodeBinder.ViewHolder viewHolder) {
        updateNodeSelected(treeNode.code);
    }

    /**
     * Selects by code inside whichever list is on screen, the full tree or the search hits, then
     * redraws.
     */
    private void updateNodeSelected(String code) {
        if (StringUtils.isEmpty(searchKey)) {
            updateNodeSelect(code, this.nodes);
        } else {
            updateNodeSelect(code, this.searchHitNodes);
        }

        refreshData();
    }

    /**
     * Clears the view model's channel selection, again on each recursive call, then resets the
     * flag on every visited node. A node whose code matches is marked and its source is added to
     * DataManager, and its children are not visited, so their flags stay as they were.
     * Non-matching branches are searched recursively.
     */
    private void updateNodeSelect(String code, List<TreeNode> treeNodes) {
        viewModel.getChannelSelect().postValue(null);
        for (int i = 0; i < treeNodes.size(); i++) {
            TreeNode treeNode = treeNodes.get(i);
            NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();
            nvrViewBean.isSelected = false;
            if (nvrViewBean.code.equals(code)) {
                nvrViewBean.isSelected = true;
                DataManager.getInstance().addSource(nvrViewBean.convertSource());
            } else {
                if (!treeNode.isLeaf()) {
                    updateNodeSelect(code, treeNode.getChildList());
                }
            }
        }
    }

    @Override
    public void onDragFree(NVRViewBean treeNode, NVRNodeBinder.ViewHolder viewHolder, int x, int y) {
        // setValue is synchronous and must run on the main thread, where drag callbacks are
        // delivered.
        viewModel.getChannelLiveData().setValue(new TVWallViewModel.DargChannel(x, y, treeNode));
    }

    @Override
    public void onDragUp(NVRViewBean node, NVRNodeBinder.ViewHolder holder, int x, int y) {
        viewModel.getAddLiveData().setValue(new TVWallViewModel.DargChannel(x, y, node));
    }

    @Override
    public void onDoubleClick(NVRViewBean nvrViewBean, NVRNodeBinder.ViewHolder holder) {
        viewModel.getAddChannel().postValue(nvrViewBean);
    }


    @Override
    public void searchSource(String keyword) {
        searchHitNodes.clear();
        searchKey = keyword;
        if (TextUtils.isEmpty(keyword)) {
            adapter.refresh(nodes);
            return;
        }
        // Local matches are added at once but only appear when the camera search response calls
        // refreshNode.
        searchTreeNode(keyword, localNode);
        searchCam(0, keyword);
    }

    @Override
    public void reloadData() {
        // Clearing the key makes refreshData and later redraws show the full tree again.
        this.searchKey = "";
        searchHitNodes.clear();
        refreshData();
    }

    /**
     * Searches only the local subtree. A matching node is copied with its subtree so the copy is
     * drawn at the top level, and its children are not searched further.
     */
    private void searchTreeNode(String keyWord, TreeNode treeNode) {
        LayoutItemType content = treeNode.getContent();
        if (content instanceof NVRViewBean) {
            NVRViewBean nvrViewBean = (NVRViewBean) content;
            if (nvrViewBean.name.contains(keyWord)) {
                searchHitNodes.add(copyTreeNode(treeNode));
            } else if (!treeNode.isLeaf()) {
                for (Object childNode : treeNode.getChildList()
                ) {
                    searchTreeNode(keyWord, (TreeNode) childNode);
                }
            }
        }

    }

    /**
     * Pull-to-refresh handler: without a key it reloads the local channels and the whole org root,
     * with a key it reruns the search for the same keyword.
     */
    @Override
    public void refresh() {
        DataManager.getInstance().refreshKeyboardCamera();
        if (StringUtils.isEmpty(searchKey)) {
            queryDeviceChannel(currentDeviceId);
            orgNode.getChildList().clear();
            querySource(orgNode);
        } else {
            searchSource(searchKey);
        }
    }

    @Override
    public void onRightClick(TreeNode treeNode, NVRNodeBinder.ViewHolder viewHolder) {
        NVRViewBean viewBean = (NVRViewBean) treeNode.getContent();
        // A status of 0 shows the offline message and skips the stream request.
        if (viewBean.status == 0) {
            ToastUtils.showShort(R.string.device_offline);
            return;
        }
        ChannelInfoBean channelInfoBean = new ChannelInfoBean();
        channelInfoBean.channelCode = viewBean.code;
        // The stream index falls back in order: SMOOTH if the stream count includes it, else SD,
        // else HD, else DEFAULT.
        Set<StreamType> byStreamNum = StreamType.createByStreamNum(viewBean.streamNum);
        channelInfoBean.maxStreamNum = viewBean.streamNum;
        channelInfoBean.channelIndex = StreamType.DEFAULT.getIndex();

        if (byStreamNum.contains(StreamType.SMOOTH)) {
            channelInfoBean.channelIndex = StreamType.SMOOTH.getIndex();
        } else if (byStreamNum.contains(StreamType.SD)) {
            channelInfoBean.channelIndex = StreamType.SD.getIndex();
        } else if (byStreamNum.contains(StreamType.HD)) {
            channelInfoBean.channelIndex = StreamType.HD.getIndex();
        }
        channelPresenter.streamUrl(viewBean.code, channelInfoBean.channelIndex).observe(this, streamUrlResp -> {
            channelInfoBean.rtspUrl = streamUrlResp.url;
            channelInfoBean.channelCode = streamUrlResp.channelCode;
            ALog.eTag(TAG, "streamUrl:", channelInfoBean.rtspUrl);
            // The player is built only when no popup exists; if one is already open it is shown
            // again as it is, and no new player is created.
            if (popupWindow == null) {
                ijkVideoView = new VMPlayView(getActivity());

                ijkVideoView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ijkVideoView.setBackgroundResource(R.drawable.radius_black);
                ijkVideoView.setRender(VMPlayView.RENDER_TEXTURE_VIEW);
                /**
                 * 是否采用硬解
                 */
                ijkVideoView.setAudioHardWare(true);
                ijkVideoView.setH265(true);
                ijkVideoView.openZeroVideoDelay(true);
                ijkVideoView.setOnPreparedListener(mp -> {
                    Log.e(TAG, "onPrepared#done! ");
                    ijkVideoView.openZeroVideoDelay(true);
                });

                // Taken before the path is set, so the info listener measures time from setup
                // until info code 3 arrives.
                long prepareStart = SystemClock.elapsedRealtime();
                ijkVideoView.setOnInfoListener((mp, what, extra) -> {
                    Log.e(TAG, "onInfo#position: " + mp.getCurrentPosition() + " what: " + what + " extra: " + extra);
                    if (what == 3) {
                        long takeTime = SystemClock.elapsedRealtime() - prepareStart;
                        Log.i("poe", "加载视频prepare耗时#=====================> " + takeTime + " ms");
                    }
                    return false;
                });
                ijkVideoView.setVideoPath(channelInfoBean.rtspUrl, 1);
                ijkVideoView.channelCode = streamUrlResp.channelCode;

                // Popup width follows the row's width and height is 9/16 of it with integer steps:
                // a 1080-pixel row gives 1080 / 16 = 67, times 9 = 603 pixels.
                int width = viewHolder.itemView.getWidth();


                popupWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(ijkVideoView)
                        .size(width, (width / 16) * 9)//显示大小
                        .setOnDissmissListener(this)
                        .create();
                ijkVideoView.start();
            }
            // Shown under the row that was right-clicked each time a stream URL comes back.
            popupWindow.showAsDropDown(viewHolder.itemView, 0, 0, 5);

        });
    }

    @Override
    public void onPtzClick(TreeNode treeNode, NVRNodeBinder.ViewHolder viewHolder) {
        NVRViewBean viewBean = (NVRViewBean) treeNode.getContent();
        viewModel.getPtzControll().postValue(viewBean);
        viewModel.getChannelSelect().postValue(viewBean);
    }


    /**
     * Called when the popup closes: the stream is stopped first, then popupWindow is cleared so
     * the next right-click builds a new player.
     */
    @Override
    public void onDismiss() {
        stopPlay();
        popupWindow = null;
    }

    private void stopPlay() {
        // Asks the presenter to stop the channel the player was opened for, then stops and
        // releases the local player; the response is observed but ignored.
        channelPresenter.stopPlay(ijkVideoView.channelCode).observe(this, baseResponse -> {
        });
        ijkVideoView.stopPlayback();
        ijkVideoView.release(true);

    }

}
