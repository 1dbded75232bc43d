/*
 * Shows an organisation tree with switch entries that can be dragged onto a TV wall. onCreateView
 * builds the list and calls loadData, which seeds one root with code "iccsid" and lets
 * addTreeNodeWithParent fill it asynchronously: for each organisation node it requests child
 * organisations, recursing into each, and then requests that organisation's switches and adds them
 * as children. Each switch response redraws through refreshData, which reapplies the search key in
 * the same copy-and-expand way as the sequence list. Touches mark the selected node, and drag
 * callbacks publish the bean with its coordinates to the activity-scoped TVWallViewModel.
 */
package com.cydaren.monitor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.api.bean.ResType;
import com.dallefen.api.bean.SourceBean;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.binder.NVRNodeBinder;
import com.cydaren.monitor.databinding.FragmentSourceListBinding;
import com.cydaren.monitor.utils.SwipeRefreshHelper;
import com.cydaren.monitor.viewmodel.ChannelPresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class SwitchListFragment extends BaseSourceFragment implements
        TreeViewAdapter.OnTreeNodeListener, NVRNodeBinder.DragResultListener {

    FragmentSourceListBinding binding;
    /**
     * Holds the single root node; its subtree grows as responses from addTreeNodeWithParent
     * arrive.
     */
    List<TreeNode> nodes;
    TreeViewAdapter adapter;
    ChannelPresenter channelPresenter;
    /**
     * Copies of matching nodes from the last non-empty search.
     */
    List<TreeNode> searchHitNodes;

    private SwipeRefreshHelper swipeRefreshHelper;
    TVWallViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHitNodes = new ArrayList<>();
        channelPresenter = new ChannelPresenter(this);
        // Activity-scoped, so drag events reach observers elsewhere in the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(TVWallViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSourceListBinding.inflate(inflater, container, false);
        nodes = new ArrayList<>();
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        NVRNodeBinder nvrNodeBinder = new NVRNodeBinder();
        nvrNodeBinder.setDragListener(this);
        adapter = new TreeViewAdapter(Collections.singletonList(nvrNodeBinder));
        adapter.setOnTreeNodeListener(this);
        binding.rv.setAdapter(adapter);
        swipeRefreshHelper = new SwipeRefreshHelper(binding.mSwipeRefreshLayout);
        swipeRefreshHelper.setColorSchemeResources(R.color.primary);
        swipeRefreshHelper.initRefresh(this);
        // Shows the refresh indicator, then loads directly; the indicator is stopped by the first
        // switch-list response or by onError.
        swipeRefreshHelper.autoRefresh();
        loadData();
        return binding.getRoot();
    }

    private void loadData() {
        // Replaces any earlier tree; the new root is added before its children arrive, so the
        // first refreshData shows the root alone.
        nodes.clear();

        NVRViewBean nvrViewBean = new NVRViewBean();
        nvrViewBean.name = getActivity().getResources().getString(R.string.source_default_org);
        nvrViewBean.code = "iccsid";
        nvrViewBean.resType = ResType.ORG;
        TreeNode treeNode = new TreeNode<>(nvrViewBean);
        addTreeNodeWithParent(treeNode);

        nodes.add(treeNode);
        refreshData();

    }

    /**
     * Requests the child organisations of this node, attaching and recursing into each before
     * asking for this node's switches, so switches follow the sub-organisations in the child list.
     * Switch nodes are not recursed into. Example: a root with two child organisations leads to
     * three orgList and three switchList requests, and three redraws.
     */
    private void addTreeNodeWithParent(TreeNode treeNode) {
        NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();
        String org = nvrViewBean.code;
        channelPresenter.orgList(org).observe(this, (List<SourceBean> sourceBeans) -> {
            for (SourceBean sourceBean : sourceBeans) {
                NVRViewBean nvrViewBean1 = new NVRViewBean();
                nvrViewBean1.code = sourceBean.code;
                nvrViewBean1.name = sourceBean.name;
                nvrViewBean1.resType = sourceBean.resType;
                nvrViewBean1.subType = sourceBean.subType;
                TreeNode treeNode1 = new TreeNode<>(nvrViewBean1);
                treeNode.addChild(treeNode1);
                addTreeNodeWithParent(treeNode1);
            }
            // Nested inside the organisation response, so it runs only after this node's child
            // organisations have been added.
            channelPresenter.switchList(org).observe(this, (List<SourceBean> sourceBeanList) -> {
                for (SourceBean sourceBean : sourceBeanList) {
                    NVRViewBean nvrViewBean1 = new NVRViewBean();
                    nvrViewBean1.code = sourceBean.code;
                    nvrViewBean1.name = sourceBean.name;
                    nvrViewBean1.resType = sourceBean.resType;
                    nvrViewBean1.subType = sourceBean.subType;
                    TreeNode treeNode1 = new TreeNode<>(nvrViewBean1);
                    treeNode.addChild(treeNode1);

                }
                // Redraws and stops the indicator after every organisation's switch list, not only
                // the last.
                refreshData();
                swipeRefreshHelper.stopRefresh();
            });
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding when the view is destroyed.
        binding = null;
    }

    @Override
    public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
        // Only branches react to a click, by updating the arrow; selection comes from onTouch.
        if (!node.isLeaf()) {
            onToggle(!node.isExpand(), holder);
        }
        return false;
    }

    /**
     * Walks the whole tree, then redraws so the filtered copies pick up the new flags.
     */
    private void updateNodeSelected(String code) {
        updateNodeSelect(code, nodes);
        refreshData();
    }

    /**
     * Descends into every branch, so only the matching node keeps its flag set.
     */
    private void updateNodeSelect(String code, List<TreeNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode treeNode = nodes.get(i);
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
    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
        NVRNodeBinder.ViewHolder dirViewHolder = (NVRNodeBinder.ViewHolder) holder;
        ImageView ivArrow = dirViewHolder.imgArrow;
        ivArrow.setImageResource(isExpand ? R.mipmap.right_arrow : R.mipmap.down_arrow);
    }

    @Override
    public void onTouch(NVRViewBean treeNode, NVRNodeBinder.ViewHolder viewHolder) {
        // Selects by code across the whole tree.
        updateNodeSelected(treeNode.code);
    }


    @Override
    public void onDragFree(NVRViewBean treeNode, NVRNodeBinder.ViewHolder viewHolder, int x, int y) {
        // Publishes the drag position and bean while dragging; setValue must run on the main
        // thread.
        viewModel.getChannelLiveData().setValue(new TVWallViewModel.DargChannel(x, y, treeNode));
    }

    @Override
    public void onDragUp(NVRViewBean node, NVRNodeBinder.ViewHolder holder, int x, int y) {
        // Publishes the drop position and bean so an observer can add it to the wall.
        viewModel.getAddLiveData().setValue(new TVWallViewModel.DargChannel(x, y, node));
    }


    @Override
    public void onDoubleClick(NVRViewBean nvrViewBean, NVRNodeBinder.ViewHolder holder) {
    }

    @Override
    public void searchSource(String keyword) {
        searchKey = keyword;
        // A null or empty key shows the live tree instead of copies.
        if (TextUtils.isEmpty(keyword)) {
            adapter.refresh(nodes);
            return;
        }
        searchHitNodes.clear();
        for (TreeNode treeNode : nodes) {
            searchTreeNode(keyword, treeNode);
        }
        adapter.refresh(searchHitNodes);
    }

    private void refreshData() {
        // Reapplying searchKey keeps the filter after each asynchronous redraw.
        searchSource(searchKey);
    }

    @Override
    public void reloadData() {
        // Clears the filter so the full tree is shown.
        searchKey = "";
        refreshData();
    }

    private void searchTreeNode(String keyWord, TreeNode treeNode) {
        LayoutItemType content = treeNode.getContent();
        if (content instanceof NVRViewBean) {
            NVRViewBean nvrViewBean = (NVRViewBean) content;
            // Uses the same case-sensitive substring match as the sequence list. A hit is copied
            // and the copy is expanded, leaving the live tree untouched.
            if (nvrViewBean.name.contains(keyWord)) {
                TreeNode hitNode = copyTreeNode(treeNode);
                hitNode.expandAll();
                searchHitNodes.add(hitNode);
            } else if (!treeNode.isLeaf()) {

                List<TreeNode> childNodes = treeNode.getChildList();
                for (Object object : childNodes) {
                    searchTreeNode(keyWord, (TreeNode) object);
                }
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors have no special case here; base handling runs, then the indicator stops.
        super.onError(t);
        swipeRefreshHelper.stopRefresh();
    }

    @Override
    public void refresh() {
        // Rebuilds the whole tree from a new root.
        loadData();
    }
}
