/*
 * Shows the sequences of the current TV wall as a flat list and sends start and stop commands for
 * them. When the activity-scoped TVWallViewModel publishes a wall, onCreate stores its identifier
 * and starts the swipe refresh helper, and refresh() rebuilds nodes for that wall through loadData
 * and sequencePresent. Status pushes from the same view model set each row's running flag, and
 * tapping a row sets selectedBean and enables the start buttons. The start buttons, a double click
 * and a right click build a SequenceCond and send it through tvPresenter. Every redraw goes
 * through refreshData, which reapplies the current search key, so the adapter shows either nodes
 * or expanded copies of matching nodes.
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.ResType;
import com.dallefen.api.request.SequenceCond;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.sdk3.model.SequenceInfoBean;
import com.cydaren.api.exception.ResultException;
import com.cydaren.monitor.R;
import com.cydaren.monitor.WindowProvider;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.binder.NVRNodeBinder;
import com.cydaren.monitor.databinding.FragmentSourceListBinding;
import com.cydaren.monitor.utils.SwipeRefreshHelper;
import com.cydaren.monitor.viewmodel.SequencePresent;
import com.cydaren.monitor.viewmodel.TVPresenter;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class SequenceListFragment extends BaseSourceFragment implements NVRNodeBinder.RightClickListener,
        TreeViewAdapter.OnTreeNodeListener, TreeViewAdapter.OnTreeNodeLongListener,
        NVRNodeBinder.DragResultListener, WindowProvider.OnWindowChangeListener {

    private static final String TAG = "PollPlanFragment";
    FragmentSourceListBinding binding;
    /**
     * Root nodes, one leaf per sequence, created in onCreateView and rebuilt by loadData;
     * updateStatus and updateNodeSelected iterate it, so they depend on the view having been
     * created.
     */
    List<TreeNode> nodes;
    TreeViewAdapter adapter;
    SequencePresent sequencePresent;
    TVPresenter tvPresenter;
    /**
     * Copies of matching nodes from the last non-empty search; cleared at the start of each such
     * search.
     */
    List<TreeNode> searchHitNodes;

    /**
     * Wall identifier, parsed with Integer.parseInt for wallID and sometimes resID, so it must
     * hold a decimal integer before any command is sent.
     */
    private String tvWallCode;
    /**
     * Bean of the last tapped row; the full-wall and window start buttons act on it, and loadData
     * drops it after a non-empty reload because the old beans are replaced.
     */
    private NVRViewBean selectedBean;
    /**
     * Set by the latest status push; when non-null it replaces the wall code as resID for
     * full-wall commands.
     */
    private Integer bindId;
    private SwipeRefreshHelper swipeRefreshHelper;
    TVWallViewModel tvWallViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHitNodes = new ArrayList<>();
        sequencePresent = new SequencePresent(this);
        tvPresenter = new TVPresenter(this);
        // Scoped to the activity, so wall selection and sequence status are shared with other
        // fragments of the same activity.
        tvWallViewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
        tvWallViewModel.getCurWallLiveData().observe(this, (tvWallBaseInfoMo -> {
            LogUtils.dTag(TAG, "onChanged: ", "tvWallBaseInfoMo = [" + tvWallBaseInfoMo.wallCode + "]");
            // Picks the field by backend: the wall code normally, the wall id when
            // ApiFactory.isVMS() is true.
            tvWallCode = !ApiFactory.isVMS() ? tvWallBaseInfoMo.wallCode : tvWallBaseInfoMo.id;
            // LiveData delivers to this lifecycle observer only once the fragment is started,
            // which is after onCreateView has created swipeRefreshHelper.
            swipeRefreshHelper.autoRefresh();
        }));
        tvWallViewModel.getWallSeqStatus().observe(this, this::updateStatus);
        WindowProvider.getInstance().setWindowChangeListener(this);
    }

    /**
     * A node is marked running (1) only when its code equals wallSeqNo and wallStatus is non-zero;
     * every other node, and all nodes when wallSeqNo is null, get 0. Example: wallSeqNo 7,
     * wallStatus 2 marks the row with code "7" as 1.
     */
    private void updateStatus(TVWallViewModel.WallSeqStatus wallSeqStatus) {
        // Stored before the redraw so that later full-wall and right-click commands address this
        // bind target.
        this.bindId = wallSeqStatus.bindId;
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode treeNode = nodes.get(i);
            NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();
            if (wallSeqStatus.wallSeqNo != null && nvrViewBean.code.equals(String.valueOf(wallSeqStatus.wallSeqNo))) {
                nvrViewBean.status = wallSeqStatus.wallStatus == 0 ? 0 : 1;
            } else {
                nvrViewBean.status = 0;
            }
        }
        refreshData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSourceListBinding.inflate(inflater, container, false);
        nodes = new ArrayList<>();
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        NVRNodeBinder nvrNodeBinder = new NVRNodeBinder();
        nvrNodeBinder.setRightClickListener(this);
        nvrNodeBinder.setDragListener(this);
        // One binder renders every row and reports right clicks, touches, drags and double clicks
        // back to this fragment.
        adapter = new TreeViewAdapter(Arrays.asList(nvrNodeBinder));
        adapter.setOnTreeNodeLongListener(this);
        adapter.setOnTreeNodeListener(this);
        binding.rv.setAdapter(adapter);
        swipeRefreshHelper = new SwipeRefreshHelper(binding.mSwipeRefreshLayout);
        swipeRefreshHelper.setColorSchemeResources(R.color.primary);
        swipeRefreshHelper.initRefresh(this);

        binding.llBottomMenu.setVisibility(View.VISIBLE);
        binding.llSeqMenu.setVisibility(View.VISIBLE);
        // Starts the selected sequence on the whole wall (resType 1). Example: bindId null,
        // tvWallCode "12", selected code "5" gives resID 12, wallID 12, seqID 5.
        binding.llStartFull.setOnClickListener(v -> {
            if (selectedBean != null) {
                SequenceCond sequenceCond = new SequenceCond();
                sequenceCond.seqCmd = SequenceCond.SeqCmdType.START;
                sequenceCond.resType = 1;
                sequenceCond.resID = bindId != null ? bindId : Integer.parseInt(tvWallCode);
                sequenceCond.wallID = Integer.parseInt(tvWallCode);
                sequenceCond.seqID = Integer.parseInt(selectedBean.code);

                tvPresenter.setGroupSeq(sequenceCond).observe(this, (BaseResponse response) -> {
                    if (response.isSuccess()) {
                        // On success the sequence is marked as running (1) without waiting for a
                        // status push.
                        selectedBean.status = 1;
                        refreshData();
                        // Notifies other observers of the view model that the wall's sequence
                        // state changed.
                        tvWallViewModel.getWallSeqChange().postValue(true);
                    };
                });
            }
        });
        // Starts the selected sequence in the currently selected window (resType 0, resID = window
        // id) through setSequence instead of setGroupSeq; nothing is sent unless both a window and
        // a row are selected.
        binding.llStartWindow.setOnClickListener(v -> {
            String windowId = WindowProvider.getInstance().getCurrentWindowId();
            if (windowId != null && selectedBean != null) {

                SequenceCond sequenceCond = new SequenceCond();
                sequenceCond.seqCmd = SequenceCond.SeqCmdType.START;
                sequenceCond.resType = 0;
                sequenceCond.resID = Integer.parseInt(windowId);
                sequenceCond.wallID = Integer.parseInt(tvWallCode);
                sequenceCond.seqID = Integer.parseInt(selectedBean.code);

                tvPresenter.setSequence(sequenceCond).observe(this, (BaseResponse response) -> {
                    if (response.isSuccess()) {
                        selectedBean.status = 1;
                        refreshData();
                        tvWallViewModel.getWallSeqChange().postValue(true);
                    };
                });
            }
        });
        return binding.getRoot();
    }

    /**
     * nodes is cleared before the request, so the list stays empty until the response arrives. An
     * empty response only stops the refresh and redraws, leaving selection and button states
     * unchanged; a non-empty one turns each SequenceInfoBean into a leaf root whose code is the
     * sequence id as text.
     */
    private void loadData(String tvWallCode) {
        this.tvWallCode = tvWallCode;
        nodes.clear();
        sequencePresent.sequenceList(tvWallCode).observe(this, sequenceInfoBeans -> {
            if (CollectionUtils.isEmpty(sequenceInfoBeans)) {
                swipeRefreshHelper.stopRefresh();
                refreshData();
                return;
            }
            for (SequenceInfoBean bean : sequenceInfoBeans) {
                NVRViewBean sourceParentBean = new NVRViewBean();
                sourceParentBean.name = bean.sequenceName;
                sourceParentBean.code = bean.sequenceID + "";
                sourceParentBean.resType = ResType.Sequence;
                TreeNode seqNode = new TreeNode<>(sourceParentBean);
                nodes.add(seqNode);
            }
            refreshData();
            swipeRefreshHelper.stopRefresh();
            // Both start buttons are disabled until a row is tapped again, matching the reset of
            // selectedBean below.
            startFullEnable(false);
            startWindowEnable(false);
            selectedBean = null;
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The enable helpers check binding for null, so callbacks arriving after this point change
        // no views.
        binding = null;
    }


    @Override
    public void onRightClick(TreeNode treeNode, NVRNodeBinder.ViewHolder viewHolder) {
        NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();

        SequenceCond sequenceCond = new SequenceCond();
        sequenceCond.seqCmd = nvrViewBean.status == 1 ? SequenceCond.SeqCmdType.STOP : SequenceCond.SeqCmdType.START;
        sequenceCond.resType = 1;
        sequenceCond.resID = bindId != null ? bindId : Integer.parseInt(tvWallCode);
        sequenceCond.wallID = Integer.parseInt(tvWallCode);
        sequenceCond.seqID = Integer.parseInt(nvrViewBean.code);

        tvPresenter.setGroupSeq(sequenceCond).observe(this, (BaseResponse response) -> {
            if (response.isSuccess()) {
                nvrViewBean.status = nvrViewBean.status == 1 ? 0 : 1;
                refreshData();
                tvWallViewModel.getWallSeqChange().postValue(true);
            };
        });
    }

    @Override
    public void onPtzClick(TreeNode treeNode, NVRNodeBinder.ViewHolder viewHolder) {

    }

    @Override
    public void onError(Throwable t) {
        // Error code "102" gets its own toast instead of the base handling; all other errors go to
        // super.onError before the refresh indicator stops.
        if (t instanceof ResultException && (((ResultException) t).errCode.equals(String.valueOf(102)))) {
            swipeRefreshHelper.stopRefresh();
            ToastUtils.showShort(R.string.refresh_wall);
            return;
        }
        super.onError(t);
        swipeRefreshHelper.stopRefresh();
    }

    @Override
    public boolean onLongClick(TreeNode node, RecyclerView.ViewHolder holder, float[] lastTouchDownXY) {
        // Returns true without any other action.
        return true;
    }

    @Override
    public void onTouch(NVRViewBean treeNode, NVRNodeBinder.ViewHolder viewHolder) {
        updateNodeSelected(treeNode.code);
    }


    @Override
    public void onDragFree(NVRViewBean treeNode, NVRNodeBinder.ViewHolder viewHolder, int x, int y) {
        // Publishes the drag position with the dragged bean while dragging; setValue must run on
        // the main thread.
        tvWallViewModel.getChannelLiveData().setValue(new TVWallViewModel.DargChannel(x, y, treeNode));
    }

    @Override
    public void onDragUp(NVRViewBean node, NVRNodeBinder.ViewHolder holder, int x, int y) {
        // Publishes the drop position and bean so an observer can place it on the wall.
        tvWallViewModel.getAddLiveData().setValue(new TVWallViewModel.DargChannel(x, y, node));
    }

    @Override
    public void onDoubleClick(NVRViewBean nvrViewBean, NVRNodeBinder.ViewHolder holder) {
        // Posts the clicked bean to addChannel, then, when a window and a row are selected, starts
        // selectedBean in that window; the row's status is not changed locally here.
        tvWallViewModel.getAddChannel().postValue(nvrViewBean);

        String windowId = WindowProvider.getInstance().getCurrentWindowId();

        if (windowId != null && selectedBean != null) {

            SequenceCond sequenceCond = new SequenceCond();
            sequenceCond.seqCmd = SequenceCond.SeqCmdType.START;
            sequenceCond.resType = 0;
            sequenceCond.resID = Integer.parseInt(windowId);
            sequenceCond.wallID = Integer.parseInt(tvWallCode);
            sequenceCond.seqID = Integer.parseInt(selectedBean.code);

            tvPresenter.setSequence(sequenceCond).observe(this, (BaseResponse response) -> {
                if (response.isSuccess()) {
                    tvWallViewModel.getWallSeqChange().postValue(true);
                };
            });

        }
    }

    @Override
    public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {

        // Sequence roots are leaves, so a click selects the row; returning false leaves the event
        // to the adapter.
        if (!node.isLeaf()) {
            onToggle(!node.isExpand(), holder);
        } else {
            NVRViewBean nvrViewBean = (NVRViewBean) node.getContent();
            updateNodeSelected(nvrViewBean.code);
        }
        return false;
    }

    /**
     * Clears every flag and sets the one whose code matches, pointing selectedBean at it; if no
     * code matches, selectedBean keeps its earlier value. Full-wall start is always enabled,
     * window start only while a window is selected.
     */
    private void updateNodeSelected(String code) {
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode treeNode = nodes.get(i);
            NVRViewBean nvrViewBean = (NVRViewBean) treeNode.getContent();
            nvrViewBean.isSelected = false;
            if (nvrViewBean.code.equals(code)) {
                nvrViewBean.isSelected = true;
                selectedBean = nvrViewBean;
            }
        }
        refreshData();
        startFullEnable(true);
        if (WindowProvider.getInstance().getCurrentWindowId() != null)
            startWindowEnable(true);
    }

    @Override
    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
        NVRNodeBinder.ViewHolder dirViewHolder = (NVRNodeBinder.ViewHolder) holder;
        ImageView ivArrow = dirViewHolder.imgArrow;
        // Expanding shows right_arrow and collapsing shows down_arrow.
        ivArrow.setImageResource(isExpand ? R.mipmap.right_arrow : R.mipmap.down_arrow);
    }

    @Override
    public void searchSource(String keyword) {
        searchKey = keyword;
        // TextUtils.isEmpty treats null and "" alike, so both show nodes themselves rather than
        // copies.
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

    /**
     * Reapplying searchKey on every redraw keeps an active filter in place after status or
     * selection changes.
     */
    private void refreshData() {
        searchSource(searchKey);
    }

    @Override
    public void reloadData() {
        // Clears the filter so the full list is shown.
        searchKey = "";
        refreshData();
    }

    /**
     * The match is a case-sensitive substring test on the name. A hit is copied and the copy
     * expanded so it shows as a root, and its children are not searched separately. The nodes
     * inside nodes are left as they are.
     */
    private void searchTreeNode(String keyWord, TreeNode treeNode) {
        LayoutItemType content = treeNode.getContent();
        if (content instanceof NVRViewBean) {
            NVRViewBean nvrViewBean = (NVRViewBean) content;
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
    public void refresh() {
        // Reloads for the stored wall identifier.
        loadData(tvWallCode);
    }

    @Override
    public void onWindowSelect(String windowId) {
        // Reads the provider's current window rather than the parameter; the button changes only
        // while a row is selected.
        String winId = WindowProvider.getInstance().getCurrentWindowId();
        if (selectedBean != null) {
            startWindowEnable(!StringUtils.isEmpty(winId));
        }
    }

    @Override
    public void unSelect() {
        // Without a selected window, a window start is impossible, so its button is disabled.
        startWindowEnable(false);
    }

    /**
     * The binding check keeps these calls harmless after onDestroyView.
     */
    private void startWindowEnable(boolean enable) {
        if (binding != null) {
            binding.imgStartWindow.setEnabled(enable);
            binding.txtStartWindow.setEnabled(enable);
        }
    }

    private void startFullEnable(boolean enable) {
        if (binding != null) {
            binding.imgStartFull.setEnabled(enable);
            binding.txtStartFull.setEnabled(enable);
        }
    }
}
