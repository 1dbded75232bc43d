// Stand-in for the RecyclerTreeView library (tellh): only what the app calls.
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Shows the roots and, below each expanded node, its children, indented by depth. */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends TreeViewBinder> binders;
    private List<TreeNode> roots = new ArrayList<>();
    private final List<TreeNode> shown = new ArrayList<>();
    private final float[] lastTouchDownXY = new float[2];
    private OnTreeNodeListener onTreeNodeListener;
    private OnTreeNodeLongListener onTreeNodeLongListener;

    public TreeViewAdapter(List<? extends TreeViewBinder> binders) {
        this.binders = binders;
    }

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> binders) {
        this(binders);
        roots = nodes;
        flatten(roots);
    }

    public void refresh(List<TreeNode> nodes) {
        roots = nodes;
        shown.clear();
        flatten(roots);
        notifyDataSetChanged();
    }

    private void flatten(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            shown.add(node);
            if (node.isExpand()) flatten(node.getChildList());
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener l) { onTreeNodeListener = l; }

    public void setOnTreeNodeLongListener(OnTreeNodeLongListener l) { onTreeNodeLongListener = l; }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getContent().getLayoutId();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView r, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastTouchDownXY[0] = e.getRawX();
                    lastTouchDownXY[1] = e.getRawY();
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder = binderFor(viewType).provideViewHolder(v);
        v.setOnClickListener(x -> onRowClick(holder));
        v.setOnLongClickListener(x -> {
            int p = holder.getAdapterPosition();
            return p >= 0 && onTreeNodeLongListener != null
                    && onTreeNodeLongListener.onLongClick(shown.get(p), holder, lastTouchDownXY.clone());
        });
        return holder;
    }

    private void onRowClick(RecyclerView.ViewHolder holder) {
        int p = holder.getAdapterPosition();
        if (p < 0) return;
        TreeNode node = shown.get(p);
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) return;
        if (node.isLeaf()) return;
        if (node.isExpand()) node.collapse();
        else node.expand();
        // The whole list is rebuilt and announced with notifyDataSetChanged. The library inserts
        // or removes just the toggled node's child rows with ranged notifications, so here rows
        // appear and vanish without item animations.
        refresh(roots);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = shown.get(position);
        View v = holder.itemView;
        int indent = (int) (20 * v.getResources().getDisplayMetrics().density) * node.depth();
        v.setPadding(indent, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
        binderFor(getItemViewType(position)).bindView(holder, position, node);
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder b : binders) if (b.getLayoutId() == layoutId) return b;
        throw new IllegalStateException("No binder for layout " + layoutId);
    }

    public interface OnTreeNodeListener {
        /** Returns true to keep the adapter from expanding or collapsing the node. */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /** Called by the listener itself from onClick; the adapter doesn't call it. */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    public interface OnTreeNodeLongListener {
        boolean onLongClick(TreeNode node, RecyclerView.ViewHolder holder, float[] lastTouchDownXY);
    }
}
