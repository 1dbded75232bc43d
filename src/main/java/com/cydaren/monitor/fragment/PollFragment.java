/*
 * Shows the poll plans of the selected TV wall as a two-level tree, with each scene as a parent
 * and its poll resources as children, and lets the user filter it by name, select nodes, start or
 * stop a poll, and drag an entry onto the wall. A wall change or a scene change calls loadData,
 * which fetches the scene list, then the poll list, and rebuilds nodes. It then calls refreshData,
 * which sends either nodes or filtered copies in searchHitNodes to the adapter. tvWallCode holds
 * the last wall loaded, and refreshes and poll actions use it again.
 */
package com.cydaren.monitor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.OrgType;
import com.dallefen.api.bean.ResType;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.params.ProcessPollParams;
import com.dallefen.api.params.SceneListParams;
import com.dallefen.api.resp.PollListResp;
import com.cydaren.api.exception.ResultException;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.binder.NVRNodeBinder;
import com.cydaren.monitor.databinding.FragmentSourceListBinding;
import com.cydaren.monitor.utils.SwipeRefreshHelper;
import com.cydaren.monitor.viewmodel.PollPresenter;
import com.cydaren.monitor.viewmodel.ScenePresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class PollFragment extends BaseSourceFragment implements NVRNodeBinder.RightClickListener, TreeViewAdapter.OnTreeNodeListener, TreeViewAdapter.OnTreeNodeLongListener, NVRNodeBinder.DragResultListener {
    private static final String TAG = "PollPlanFragment";
    PollPresenter pollPresenter;
    ScenePresenter scenePresenter;
    /**
     * Full tree of scene parent nodes holding poll children; rebuilt by loadData and shown
     * directly only when the search key is empty.
     */
    List<TreeNode> nodes;
    TreeViewAdapter adapter;
    TVWallViewModel tvWallViewModel;
    FragmentSourceListBinding binding;
    /**
     * Copies of the nodes matched by the current search key, rebuilt on each non-empty
     * searchSource call.
     */
    List<TreeNode> searchHitNodes;
    /**
     * Last non-empty wall id passed to loadData; the scene-change observer, refresh and
     * onRightClick reload with it.
     */
    private String tvWallCode;
    private SwipeRefreshHelper swipeRefreshHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHitNodes = new ArrayList<>();
        pollPresenter = new PollPresenter(this);
        scenePresenter = new ScenePresenter(this);
        // Scoped to the activity, so other fragments of the same activity share this view model
        // and its LiveData.
        tvWallViewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);

        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        TVWallViewModel model = viewModelProvider.get(TVWallViewModel.class);
        model.getCurWallLiveData().observe(this, tvWallBaseInfoMo -> {
            LogUtils.dTag(TAG, "onChanged: ", "tvWallBaseInfoMo = [" + tvWallBaseInfoMo.wallCode + "]");
            // Under VMS the wall is keyed by its id, otherwise by its wallCode, and that key is
            // what every later request uses.
            String wallId = ApiFactory.isVMS() ? tvWallBaseInfoMo.id : tvWallBaseInfoMo.wallCode;
            loadData(wallId);
        });
        //切换场景后自动刷新当前列表
        tvWallViewModel.getCurrentSeneId().observe(this, item -> {
            // A scene change before any wall has loaded is ignored, since there is no wall to
            // reload.
            if (!StringUtils.isEmpty(tvWallCode)) {
                loadData(tvWallCode);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSourceListBinding.inflate(inflater, container, false);
        nodes = new ArrayList<>();

        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        NVRNodeBinder nvrNodeBinder = new NVRNodeBinder();
        nvrNodeBinder.setRightClickListener(this);
        nvrNodeBinder.setDragListener(this);
        adapter = new TreeViewAdapter(Arrays.asList(nvrNodeBinder));
        adapter.setOnTreeNodeLongListener(this);
        adapter.setOnTreeNodeListener(this);
        binding.rv.setAdapter(adapter);
        swipeRefreshHelper = new SwipeRefreshHelper(binding.mSwipeRefreshLayout);
        swipeRefreshHelper.setColorSchemeResources(R.color.primary);
        swipeRefreshHelper.initRefresh(this);

        swipeRefreshHelper.autoRefresh();

        return binding.getRoot();
    }

    private void loadData(String wallCode) {
        // An empty id returns at once, so tvWallCode and the current tree are left as they were.
        if (StringUtils.isEmpty(wallCode)) {
            return;
        }
        this.tvWallCode = wallCode;
        nodes.clear();
        SceneListParams params = new SceneListParams();
        params.setNum(64);
        params.setTvWallCode(wallCode);

        // The poll request is nested inside the scene callback so that the scene id to name map
        // exists before poll plans are turned into nodes.
        scenePresenter.sceneList(params).observe(this, sceneInfos -> {
            if (CollectionUtils.isEmpty(sceneInfos)) {
                nodes.clear();
                refreshData();
                swipeRefreshHelper.stopRefresh();
                return;
            }

            // Duplicate scene ids keep the last name. A plan whose scene is not in the list gets a
            // null name, which search never matches directly.
            Map<Integer, String> sceneName = new HashMap<>();
            for (SceneInfo sceneInfo : sceneInfos) {
                sceneName.put(sceneInfo.sceneId, sceneInfo.sceneName);
            }

            pollPresenter.pollList(wallCode).observe(PollFragment.this, pollPlanListResp -> {
                PollListResp.ResultDTO result = pollPlanListResp.getResult();
                // Cleared again here so that each emission of the poll list replaces the tree
                // instead of adding to it.
                nodes.clear();
                if (CollectionUtils.isEmpty(result.getInfos())) {
                    refreshData();
                    swipeRefreshHelper.stopRefresh();
                    return;
                }
                for (PollListResp.ResultDTO.InfosDTO pollPlanListDTO : result.getInfos()) {
                    //场景号为0的轮询计划不显示
                    if (pollPlanListDTO.getSceneID() == 0) {
                        continue;
                    }
                    // Parent status is derived from its children: with child statuses 0, 2, 0 the
                    // flag turns true and the parent gets 1; with all zeros or no children it gets
                    // 0.
                    boolean isHasPollStart = false;
                    Integer sceneID = pollPlanListDTO.getSceneID();
                    NVRViewBean sourceParentBean = new NVRViewBean();
                    sourceParentBean.name = sceneName.get(sceneID);
                    //使用场景id作为父节点编码
                    sourceParentBean.code = sceneID + "";
                    sourceParentBean.resType = ResType.ORG;
                    sourceParentBean.subType = OrgType.OrgType_Poll.getType();
                    TreeNode parentNode = new TreeNode<>(sourceParentBean);

                    List<PollListResp.ResultDTO.InfosDTO.PollItemInfoDTO> pollItemInfo = pollPlanListDTO.getPollItemInfo();
                    for (PollListResp.ResultDTO.InfosDTO.PollItemInfoDTO pollItemInfoDTO : pollItemInfo) {
                        //跳过场景号为0的条目
                        if (pollItemInfoDTO.getSceneID() == 0) {
                            continue;
                        }
                        NVRViewBean sourceChildBean = new NVRViewBean();
                        sourceChildBean.name = pollItemInfoDTO.getPollResName();
                        sourceChildBean.code = pollItemInfoDTO.getPollResCode();
                        sourceChildBean.status = pollItemInfoDTO.getPollResStatus();
                        sourceChildBean.resType = ResType.Poll;
                        TreeNode childNode = new TreeNode<>(sourceChildBean);

                        if (pollItemInfoDTO.getPollResStatus() != 0) {
                            //如果子节点有一个运行的话，父节点就是运行的
                            isHasPollStart = true;
                        }

                        parentNode.addChild(childNode);
                    }
                    sourceParentBean.status = isHasPollStart ? 1 : 0;
                    nodes.add(parentNode);
                }
                refreshData();
                swipeRefreshHelper.stopRefresh();
            });
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onRightClick(TreeNode treeNode, NVRNodeBinder.ViewHolder viewHolder) {
        NVRViewBean content = (NVRViewBean) treeNode.getContent();
        ProcessPollParams params = new ProcessPollParams();
        params.pollResCode = content.code;
        // processType defaults to 1 and becomes 0 only when status is exactly 1. A parent with a
        // running child (status 1) sends 0, while a child with status 2 still sends 1.
        params.processType = 1;
        params.operateCode = 0;
        if (content.status == 1) {
            params.processType = 0;
        }
        pollPresenter.processPoll(params).observe(PollFragment.this, baseResponse -> {
            // A failed response leaves the tree unchanged.
            if (!baseResponse.isSuccess()) {
                return;
            }
            // Other observers of the shared view model learn which poll changed, and the tree is
            // then reloaded so the new statuses appear.
            tvWallViewModel.getProcessPoll().postValue(content.code);
            loadData(tvWallCode);
        });
    }

    @Override
    public void onPtzClick(TreeNode treeNode, NVRNodeBinder.ViewHolder viewHolder) {
    }


    @Override
    public void onError(Throwable throwable) {
        // The refresh indicator stops on every error. An error that is not a ResultException shows
        // nothing else.
        swipeRefreshHelper.stopRefresh();
        if (throwable instanceof ResultException) {
            ResultException e = (ResultException) throwable;
            // Two error codes get their own handling and every other code shows the server
            // message; only the second one empties the displayed tree.
            if (e.errCode.equals("5103")) {
                ToastUtils.showShort(R.string.poll_stop);
            } else if (e.errCode.equals("4881")) {
                nodes.clear();
                refreshData();
            } else {
                ToastUtils.showShort(e.msg);
            }
        }
    }

    @Override
    public void onTouch(NVRViewBean node, NVRNodeBinder.ViewHolder holder) {
        updateNodeSelected(node.code);
    }

    private void updateNodeSelected(String code) {
        updateNodeSelect(code, nodes);
        refreshData();
    }

    /**
     * Walks the tree recursively and clears isSelected on each node it visits, then sets it on the
     * node whose code matches. It goes down only into parents that did not match, so the children
     * of a matching parent are not visited.
     */
    private void updateNodeSelect(String code, List<TreeNode> list) {
        for (int i = 0; i < list.size(); i++) {
            TreeNode<NVRViewBean> treeNode = list.get(i);
            NVRViewBean content = treeNode.getContent();
            content.isSelected = false;
            if (content.code.equals(code)) {
                content.isSelected = true;
            } else if (!treeNode.isLeaf()) {
                updateNodeSelect(code, treeNode.getChildList());
            }
        }
    }

    @Override
    public void onDragFree(NVRViewBean content, NVRNodeBinder.ViewHolder viewHolder, int x, int y) {
        // setValue, unlike postValue, must be called on the main thread, which is where the drag
        // callbacks run.
        tvWallViewModel.getChannelLiveData().setValue(new TVWallViewModel.DargChannel(x, y, content));
    }

    @Override
    public void onDragUp(NVRViewBean node, NVRNodeBinder.ViewHolder holder, int initX, int initY) {

    }

    @Override
    public void onDoubleClick(NVRViewBean node, NVRNodeBinder.ViewHolder holder) {

    }

    @Override
    public boolean onLongClick(TreeNode node, RecyclerView.ViewHolder holder, float[] point) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
        // For a parent, only the arrow is rotated here, toward the state opposite to isExpand. A
        // leaf click moves the selection highlight to it instead.
        if (!node.isLeaf()) {
            //触发展开条目
            onToggle(!node.isExpand(), holder);
        } else {//触发点击节点事件
            NVRViewBean content = (NVRViewBean) node.getContent();
            updateNodeSelected(content.code);
        }
        return false;
    }

    @Override
    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
        NVRNodeBinder.ViewHolder dirViewHolder = (NVRNodeBinder.ViewHolder) holder;
        final ImageView ivArrow = dirViewHolder.imgArrow;
        // The rotation is relative: expanding adds 90 degrees and collapsing takes 90 away, so the
        // arrow stays right only if every toggle is matched by one call.
        int rotateDegree = isExpand ? 90 : -90;
        ivArrow.animate().rotationBy(rotateDegree).start();
    }

    @Override
    public void searchSource(String searchKey) {
        // Before onCreateView has built the adapter there is nothing to show, and the key is not
        // stored.
        if (adapter == null) return;
        this.searchKey = searchKey;
        if (TextUtils.isEmpty(searchKey)) {
            // An empty or null key shows the full tree itself rather than copies.
            adapter.refresh(nodes);
            return;
        }
        searchHitNodes.clear();
        for (TreeNode treeNode : nodes) {
            searchTreeNode(searchKey, treeNode);
        }
        // A matching node is shown as a root with its whole subtree expanded; its children are not
        // searched on their own. The shown node is a copy, so nodes keeps its links.
        adapter.refresh(searchHitNodes);
    }

    private void refreshData() {
        // Applies the stored search key again, so a reload or selection change keeps the current
        // filter.
        searchSource(searchKey);
    }

    @Override
    public void reloadData() {
        // Clearing the key first makes refreshData show the unfiltered tree.
        searchKey = "";
        refreshData();
    }


    private void searchTreeNode(String keyWord, TreeNode treeNode) {
        LayoutItemType content = treeNode.getContent();
        if (content instanceof NVRViewBean) {
            NVRViewBean nvrViewBean = (NVRViewBean) content;
            // Matching is a case-sensitive substring test, so the key "Cam" misses "camera 1". A
            // parent that does not match still has each of its children searched.
            if (nvrViewBean.name != null && nvrViewBean.name.contains(keyWord)) {
                TreeNode hitNode = copyTreeNode(treeNode);
                hitNode.expandAll();
                searchHitNodes.add(hitNode);
            } else if (!treeNode.isLeaf()) {
                for (Object childNode : treeNode.getChildList()) {
                    searchTreeNode(keyWord, (TreeNode) childNode);
                }
            }
        }
    }

    @Override
    public void refresh() {
        // A swipe refresh fetches again for the last loaded wall, and does nothing while no wall
        // has been loaded.
        loadData(tvWallCode);
    }
}
