/*
 * Shows the scene list of the current TV wall and lets the user select, rename, delete and start
 * or stop scenes. The activity-scoped TVWallViewModel drives it: a new wall or scene id triggers
 * loadData, which fetches scenes through ScenePresenter, rebuilds `nodes` and mirrors the result
 * into DataManager. Each local change ends in refreshData, which reapplies searchKey so the
 * adapter shows either all nodes or the search hits. Starting or stopping a scene records the
 * pending scene in preCurrentSceneId, and on success completedSaveScene updates local state and,
 * 500 ms later, posts the new id back to the view model.
 */
package com.cydaren.monitor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.params.SceneListParams;
import com.dallefen.api.params.StartSceneParams;
import com.dallefen.api.request.SceneRequest;
import com.dallefen.api.resp.BaseResponse;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.SceneViewBean;
import com.cydaren.monitor.binder.NVRNodeBinder;
import com.cydaren.monitor.binder.SceneNodeBinder;
import com.cydaren.monitor.databinding.FragmentSourceListBinding;
import com.cydaren.monitor.dialog.CommonDialog;
import com.cydaren.monitor.dialog.SaveSceneNameDialog;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.SwipeRefreshHelper;
import com.cydaren.monitor.viewmodel.ScenePresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class SceneListFragment extends BaseSourceFragment implements SceneNodeBinder.OnSceneStartListener, TreeViewAdapter.OnTreeNodeListener, SwipeRefreshHelper.OnRefreshListener, SaveSceneNameDialog.OnSaveScenesListener {
    private static final String TAG = "SceneListFragment";
    private List<TreeNode> nodes;
    private List<TreeNode> searchHitNodes;
    private TreeViewAdapter adapter;
    private FragmentSourceListBinding binding;
    /**
     * currentSceneId is the scene the wall is believed to show, with 0 meaning none;
     * preCurrentSceneId/Name hold the scene whose start or stop request is in flight and are reset
     * to 0/null by the delayed task in completedSaveScene or by onError.
     */
    private int currentSceneId, preCurrentSceneId;
    private String preCurrentSceneName;
    private String currentSceneName;
    private ScenePresenter scenePresenter;
    private String tvWallCode;
    private TVWallViewModel tvWallViewModel;
    private SaveSceneNameDialog saveSceneNameDialog;

    private SwipeRefreshHelper swipeRefreshHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHitNodes = new ArrayList<>();
        // Scoped to the activity, so the wall and scene-id LiveData are shared with other
        // fragments of the same activity.
        tvWallViewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
        scenePresenter = new ScenePresenter(this);
        // LiveData delivers only while this fragment is at least started, which is after
        // onCreateView has created nodes, adapter and swipeRefreshHelper used by loadData.
        tvWallViewModel.getCurWallLiveData().observe(this, tvWallBaseInfoMo -> {
            LogUtils.dTag(TAG, "onChanged: ", "tvWallBaseInfoMo = [" + tvWallBaseInfoMo.wallCode + tvWallBaseInfoMo.id + "]");
            // The VMS platform addresses a wall by its id, the other platform by its wallCode.
            tvWallCode = ApiFactory.isVMS() ? tvWallBaseInfoMo.id : tvWallBaseInfoMo.wallCode;
            currentSceneId = tvWallBaseInfoMo.sceneId;
            loadData(tvWallCode, currentSceneId);
        });
        tvWallViewModel.getCurrentSeneId().observe(this, sceneId -> {
            // Skips the reload when the id is already known: after starting scene 7,
            // completedSaveScene sets currentSceneId to 7 before posting 7, so that echo does not
            // refetch the list.
            if (currentSceneId != sceneId) {
                currentSceneId = sceneId;
                loadData(tvWallCode, currentSceneId);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSourceListBinding.inflate(inflater, container, false);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        nodes = new ArrayList<>();
        SceneNodeBinder sceneNodeBinder = new SceneNodeBinder();
        sceneNodeBinder.setOnSceneStartListener(this);
        adapter = new TreeViewAdapter(nodes, Arrays.asList(sceneNodeBinder));
        adapter.setOnTreeNodeListener(this);

        binding.rv.setAdapter(adapter);

        swipeRefreshHelper = new SwipeRefreshHelper(binding.mSwipeRefreshLayout);
        swipeRefreshHelper.setColorSchemeResources(R.color.primary);
        swipeRefreshHelper.initRefresh(this);

        binding.llBottomMenu.setVisibility(View.VISIBLE);
        binding.llSceneMenu.setVisibility(View.VISIBLE);
        //cms平台去掉
        if (!ApiFactory.isVMS()) {
            binding.llSceneDelete.setVisibility(View.GONE);
        }
        //add
        binding.llSceneAdd.setOnClickListener((View v) -> {
            // Only signals the view model; this fragment opens no dialog for a new scene.
            tvWallViewModel.getShowSaveNewScene().postValue(true);
        });
        //delete
        binding.llSceneDelete.setOnClickListener((View v) -> {
            SceneViewBean sceneViewBean = selectedViewBean();
            if (sceneViewBean != null) {
                deleteScene(sceneViewBean.sceneId);
            } else {
                showToastMsg(R.string.please_select_scene);
            }
        });
        //edit
        binding.llSceneEdit.setOnClickListener((View v) -> {
            SceneViewBean sceneViewBean = selectedViewBean();
            if (sceneViewBean != null) {
                showEditDialog(sceneViewBean);
            } else {
                showToastMsg(R.string.please_select_scene);
            }
        });
        return binding.getRoot();
    }

    private void showEditDialog(SceneViewBean sceneViewBean) {
        // Created once and reused; the listener is this fragment, so a confirmed rename arrives in
        // onSaveScenes.
        if (saveSceneNameDialog == null) {
            saveSceneNameDialog = new SaveSceneNameDialog(requireContext());
            saveSceneNameDialog.setOnSaveScenesListener(this);
        }
        saveSceneNameDialog.setScenesId(sceneViewBean.sceneId, sceneViewBean.sceneName);
        if (!saveSceneNameDialog.isShowing()) {
            saveSceneNameDialog.show();
        }
    }

    private void deleteScene(int sceneId) {
        // The delete request is sent only after the user confirms; on success the row is removed
        // locally, and on failure only the loading indicator is hidden.
        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.close_scene_hit), () -> {
            showLoading();
            scenePresenter.deleteScene(tvWallCode, sceneId).observe(this, (BaseResponse baseResponse) -> {
                hideLoading();
                if (baseResponse.isSuccess()) {
                    removeScene(sceneId);
                }
            });
        });
        commonDialog.show();
    }

    private void loadData(String tvWallCode, int currentSceneId) {
        // With no wall code there is nothing to fetch; the spinner is stopped and the current rows
        // stay as they are.
        if (StringUtils.isEmpty(tvWallCode)) {
            swipeRefreshHelper.stopRefresh();
            return;
        }
        SceneListParams params = new SceneListParams();
        params.setNum(64);
        params.setTvWallCode(tvWallCode);

        // Rows are cleared at once, but the adapter is not refreshed until the response arrives,
        // so the old list stays on screen until then.
        nodes.clear();
        scenePresenter.sceneList(params).observe(this, sceneInfos -> {
            //获取到场景列表
            DataManager.getInstance().currentSceneInfos = sceneInfos;
            if (CollectionUtils.isEmpty(sceneInfos)) {
                DataManager.getInstance().resetSceneData();
                refreshData();
                swipeRefreshHelper.stopRefresh();
                return;
            }
            for (SceneInfo sceneInfo : sceneInfos) {
                SceneViewBean sceneBean = new SceneViewBean();
                Integer sceneId = sceneInfo.sceneId;
                sceneBean.tvWallCode = tvWallCode;
                sceneBean.sceneId = sceneId;
                sceneBean.sceneName = sceneInfo.sceneName;
                // On VMS the server status decides (1 means started); otherwise the scene matching
                // currentSceneId is marked, e.g. with currentSceneId 3 and scenes 2 and 3 only
                // scene 3 is started.
                sceneBean.isStart = ApiFactory.isVMS() ? (sceneInfo.status == 1) : (sceneId == currentSceneId);

                if (sceneBean.isStart) {
                    // If several scenes report started, the last one in the list ends up in
                    // DataManager.
                    DataManager.getInstance().currentSceneId = sceneId;
                    DataManager.getInstance().currentSceneName = sceneInfo.sceneName;
                }
                nodes.add(new TreeNode(sceneBean));
            }
            refreshData();
            swipeRefreshHelper.stopRefresh();
        });
    }

    /**
     * Clears isStart on every row and sets it only on rows matching sceneId, to true for status 1;
     * status 0 leaves every row stopped.
     */
    public void refreshStatus(Integer sceneId, int status) {
        for (TreeNode treeNode : nodes) {
            SceneViewBean mViewBean = (SceneViewBean) treeNode.getContent();
            mViewBean.isStart = false;
            if (Objects.equals(mViewBean.sceneId, sceneId)) {
                mViewBean.isStart = (status == 1);
            }
        }
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onRightClick(TreeNode node, RecyclerView.ViewHolder holder) {
        SceneViewBean sceneViewBean = (SceneViewBean) node.getContent();
        // The indicator is hidden in the request callback or in onError.
        showLoading();
        optionScene(sceneViewBean);
    }

    /**
     * 场景同步逻辑
     */
    private void optionScene(SceneViewBean sceneViewBean) {
        StartSceneParams params = new StartSceneParams();
        params.tvWallCode = sceneViewBean.tvWallCode;
        params.sceneId = sceneViewBean.sceneId;
        /**
         * 状态 (0:出场 1：入场)
         * */
        params.status = sceneViewBean.isStart ? 0 : 1;

        //视频场景
        preCurrentSceneId = sceneViewBean.sceneId;
        preCurrentSceneName = sceneViewBean.sceneName;
        scenePresenter.startScene(params).observe(this, (BaseResponse baseResponse) -> {
            hideLoading();
            if (baseResponse.isSuccess()) {
                //发送通知-更新监控展示界面
                completedSaveScene(params.status);
            } else {
                ToastUtils.showShort(baseResponse.getErrMsg());
            }
        });
    }

    private void completedSaveScene(int status) {
        //此时场景已彻底出场或入场结束
        if (preCurrentSceneId == 0) return;
        // Entering keeps the toggled scene; exiting yields id 0 and an empty name, e.g. stopping
        // scene 5 sets currentSceneId to 0 and refreshStatus(5, 0) clears every isStart.
        int sceneId = status == 1 ? preCurrentSceneId : 0;
        String sceneName = status == 1 ? preCurrentSceneName : "";
        currentSceneId = sceneId;
        currentSceneName = sceneName;

        DataManager.getInstance().currentSceneId = sceneId;
        DataManager.getInstance().currentSceneName = sceneName;

        //更新本地
        refreshStatus(preCurrentSceneId, status);
        //延迟通知监控展示刷新
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            tvWallViewModel.getCurrentSeneId().postValue(sceneId);
            // The pending scene is cleared only after the post, so the delayed task still sees the
            // values set before the request.
            preCurrentSceneId = 0;
            preCurrentSceneName = null;
        }, 500);
    }

    @Override
    public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
        SceneViewBean sceneViewBean = (SceneViewBean) node.getContent();
        updateNodeSelected(sceneViewBean.sceneId);
        return false;
    }

    @Override
    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
        NVRNodeBinder.ViewHolder dirViewHolder = (NVRNodeBinder.ViewHolder) holder;
        ImageView ivArrow = dirViewHolder.imgArrow;
        ivArrow.setImageResource(isExpand ? R.mipmap.right_arrow : R.mipmap.down_arrow);
    }

    @Override
    public void onError(Throwable t) {
        // Resets the pending toggle and stops both spinners so a failed request does not leave
        // stale state for the next one.
        super.onError(t);
        hideLoading();
        preCurrentSceneId = 0;
        preCurrentSceneName = null;
        swipeRefreshHelper.stopRefresh();
    }

    @Override
    public void searchSource(String key) {
        searchKey = key;
        // An empty key shows all rows; otherwise the hit list is rebuilt from scratch on each
        // call.
        if (TextUtils.isEmpty(key)) {
            adapter.refresh(nodes);
            return;
        }
        //递归查找
        searchHitNodes.clear();
        for (TreeNode treeNode : nodes) {
            searchTreeNode(key, treeNode);
        }
        adapter.refresh(searchHitNodes);
    }

    private void refreshData() {
        // Local edits go through this so an active filter stays applied after a change.
        searchSource(searchKey); // 刷新列表
    }

    @Override
    public void reloadData() {
        // Drops the filter and shows the cached rows again without fetching from the server.
        searchKey = "";
        adapter.refresh(nodes);
    }

    private void searchTreeNode(String keyWord, TreeNode treeNode) {
        LayoutItemType content = treeNode.getContent();
        // Only scene rows can be searched; other content is skipped along with its children.
        if (!(content instanceof SceneViewBean)) return;
        SceneViewBean sceneViewBean = (SceneViewBean) content;
        // The match is case-sensitive. A matching node is copied and the copy expanded so it shows
        // as a top-level row; its children are not searched.
        if (sceneViewBean.sceneName.contains(keyWord)) {
            TreeNode hitNode = copyTreeNode(treeNode);
            hitNode.expandAll();
            searchHitNodes.add(hitNode);
        } else if (!treeNode.isLeaf()) {
            for (Object obj : treeNode.getChildList()) {
                searchTreeNode(keyWord, (TreeNode) obj);
            }
        }
    }

    @Override
    public void refresh() {
        // Pull-to-refresh refetches the current wall with the last known scene id.
        loadData(tvWallCode, currentSceneId);
    }

    /**
     * Keeps a single selection: every row is cleared and only the row with the matching id is
     * marked.
     */
    private void updateNodeSelected(Integer sceneId) {
        //清空之前选中
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode treeNode = nodes.get(i);
            SceneViewBean sceneViewBean = (SceneViewBean) treeNode.getContent();
            sceneViewBean.isSelected = false;
            if (Objects.equals(sceneViewBean.sceneId, sceneId)) {
                sceneViewBean.isSelected = true;
            }
        }
        refreshData();
    }

    /**
     * Returns the first selected row, or null when nothing is selected, which the edit and delete
     * buttons turn into a prompt.
     */
    private SceneViewBean selectedViewBean() {
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode treeNode = nodes.get(i);
            SceneViewBean sceneViewBean = (SceneViewBean) treeNode.getContent();
            if (sceneViewBean.isSelected) return sceneViewBean;
        }
        return null;
    }

    /**
     * Clears every selection, removes the matching row and, if it was DataManager's current scene,
     * resets that to 0 and an empty name before starting a swipe refresh; refreshData runs even
     * when no row matched.
     */
    private void removeScene(Integer sceneId) {
        TreeNode selectedNode = null;
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode treeNode = nodes.get(i);
            SceneViewBean sceneViewBean = (SceneViewBean) treeNode.getContent();
            sceneViewBean.isSelected = false;
            if (Objects.equals(sceneViewBean.sceneId, sceneId)) {
                selectedNode = treeNode;
            }
        }
        if (selectedNode != null) {
            nodes.remove(selectedNode);
            if (DataManager.getInstance().currentSceneId == ((SceneViewBean) selectedNode.getContent()).sceneId.intValue()) {
                DataManager.getInstance().currentSceneId = 0;
                DataManager.getInstance().currentSceneName = "";
            }
            swipeRefreshHelper.autoRefresh();
        }
        refreshData();
    }

    @Override
    public void onSaveScenes(int id, String name) {
        SceneRequest request = new SceneRequest();
        request.setSceneID(id);
        request.setTVWallCode(tvWallCode);
        request.setSceneName(name);
        //检查SceneName 是否存在
        if (ApiFactory.isVMS()) {
            if (DataManager.getInstance().isSceneNameExist(name)) {
                ToastUtils.showShort(R.string.scenes_name_exist);
                return;
            }
        }
        // Rows and cache are renamed only on success; a failed update leaves names unchanged and
        // shows no message.
        scenePresenter.updateSceneName(request).observe(this, baseResponse -> {
            if (baseResponse.isSuccess()) {
                updateSceneName(id, name);
            }
        });
    }

    private void updateSceneName(int sceneId, String sceneName) {
        SceneViewBean mViewBean = null;
        //清空之前选中
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode treeNode = nodes.get(i);
            SceneViewBean sceneViewBean = (SceneViewBean) treeNode.getContent();
            sceneViewBean.isSelected = false;
            if (sceneViewBean.sceneId == sceneId) {
                mViewBean = sceneViewBean;
            }
        }
        if (mViewBean != null) {
            mViewBean.sceneName = sceneName;
        }

        //list cache
        for (SceneInfo sceneInfo : DataManager.getInstance().currentSceneInfos) {
            if (sceneInfo.sceneId == sceneId) {
                sceneInfo.sceneName = sceneName;
                break;
            }
        }
        refreshData();
    }
}
