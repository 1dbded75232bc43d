/*
 * Shows a tree of TreeNode items as nested lists. Each row shows its node's name, and a non-leaf
 * row fills its own inner RecyclerView with a new TreeAdapter over its children, so any depth is
 * handled by recursion through bind. refresh swaps in a new node list and redraws every row.
 */
package com.cydaren.monitor.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.NVRViewBean;

import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;

public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.TreeViewHolder>{
    /**
     * Held by reference, not copied; every node's content must be an NVRViewBean, or the cast in
     * bind fails.
     */
    private List<TreeNode> nodes;

    public TreeAdapter(List<TreeNode> nodes) {
        this.nodes = nodes;
    }

    @Override
    public TreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_source_nvr, parent, false);
        return new TreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TreeViewHolder holder, int position) {
        TreeNode node = nodes.get(position);
        holder.bind(node);
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    public void refresh(List<TreeNode> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    public class TreeViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TreeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_source_title);
        }

        public void bind(TreeNode node) {
            NVRViewBean nvrViewBean = (NVRViewBean) node.getContent();
            textView.setText(nvrViewBean.name);
            // A fresh adapter and layout manager are set each time a parent row is bound, so
            // nested rows are rebuilt on every bind.
            if (!node.isLeaf()) {
                List<TreeNode> children = node.getChildList();
                TreeAdapter adapter = new TreeAdapter(children);
                RecyclerView recyclerView = itemView.findViewById(R.id.tree_item_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                recyclerView.setAdapter(adapter);
            } else {
                RecyclerView recyclerView = itemView.findViewById(R.id.tree_item_recycler_view);
                // A recycled holder may still show a former parent's children, so leaf rows detach
                // the inner adapter to show none.
                recyclerView.setAdapter(null);
            }
        }
    }
}
