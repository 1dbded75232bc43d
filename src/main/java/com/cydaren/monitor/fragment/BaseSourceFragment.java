package com.cydaren.monitor.fragment;

import com.cydaren.monitor.base.BaseFragment;
import com.cydaren.monitor.utils.SwipeRefreshHelper;

import tellh.com.recyclertreeview_lib.TreeNode;

/**
 * Shared base for source fragments; searchKey stays null until it is assigned.
 */
abstract class BaseSourceFragment extends BaseFragment implements SearchInterface, SwipeRefreshHelper.OnRefreshListener {
    public String searchKey;

    /**
     * Copies a node and its subtree, sharing the contents, so a search hit can stand as a root
     * while the full tree keeps its links and expand states.
     */
    protected static TreeNode copyTreeNode(TreeNode treeNode) {
        TreeNode copy = new TreeNode<>(treeNode.getContent());
        for (Object child : treeNode.getChildList()) {
            copy.addChild(copyTreeNode((TreeNode) child));
        }
        return copy;
    }
}
