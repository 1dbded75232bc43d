// Stand-in for the RecyclerTreeView library (tellh): only what the app calls.
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean expand, loading;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() { return content; }
    public List<TreeNode> getChildList() { return childList; }
    public void setParent(TreeNode parent) { this.parent = parent; }
    public boolean isLeaf() { return childList.isEmpty(); }
    public boolean isExpand() { return expand; }
    public void expand() { expand = true; }
    public void collapse() { expand = false; }
    public void setLoading(boolean loading) { this.loading = loading; }

    public TreeNode<T> addChild(TreeNode node) {
        return addChild(childList.size(), node);
    }

    public TreeNode<T> addChild(int index, TreeNode node) {
        node.parent = this;
        childList.add(index, node);
        return this;
    }

    public void expandAll() {
        expand = true;
        for (TreeNode child : childList) child.expandAll();
    }

    /** Depth below the top: one per parent link. */
    int depth() {
        int h = 0;
        for (TreeNode p = parent; p != null; p = p.parent) h++;
        return h;
    }
}
