/*
 * Renders SceneViewBean tree nodes into item_source_scene rows: isSelected drives background,
 * checkbox and title marquee, and isStart picks the scene icon. Taps on the start button go to
 * OnSceneStartListener with the row's node and holder; the listener is read at tap time, so it may
 * be set after binding.
 */
package com.cydaren.monitor.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.SceneViewBean;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class SceneNodeBinder extends TreeViewBinder<SceneNodeBinder.ViewHolder> {

    private OnSceneStartListener onSceneStartListener;

    public void setOnSceneStartListener(OnSceneStartListener onSceneStartListener) {
        this.onSceneStartListener = onSceneStartListener;
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode treeNode) {
        SceneViewBean sceneBean = (SceneViewBean) treeNode.getContent();
        holder.frameLayout.setBackgroundResource(sceneBean.isSelected?R.color.item_select:R.color.white);
        // isStart only changes this icon; the start button keeps the same scene_play background
        // either way, as set below.
        holder.imgScene.setImageResource(sceneBean.isStart?R.mipmap.scene_play:R.mipmap.scene_normal);
        holder.tvSceneTitle.setText(sceneBean.sceneName);
        // The checkbox only mirrors isSelected; this binder attaches no change listener to it.
        holder.checkBox.setChecked(sceneBean.isSelected);

        // Marquee only scrolls while the title is selected or focused, so both follow isSelected. Unselected
        // titles end with an ellipsis.
        holder.tvSceneTitle.setFocusable(sceneBean.isSelected);
        holder.tvSceneTitle.setFocusableInTouchMode(sceneBean.isSelected);
        holder.tvSceneTitle.setHorizontallyScrolling(sceneBean.isSelected);
        holder.tvSceneTitle.setEllipsize(sceneBean.isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        holder.tvSceneTitle.setSelected(sceneBean.isSelected);

        // Reattached on every bind so taps report the node currently shown in this row.
        holder.btnStartScene.setOnClickListener(v -> {
            if (onSceneStartListener != null) {
                onSceneStartListener.onRightClick(treeNode, holder);
            }
        });

        holder.btnStartScene.setBackgroundResource(R.drawable.scene_play);
    }

    @Override
    public int getLayoutId() {
        // The same layout id that SceneViewBean returns, which pairs scene beans with this binder
        // in the tree adapter.
        return R.layout.item_source_scene;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        public FrameLayout frameLayout;
        public ImageView imgScene;
        public TextView tvSceneTitle;
        public AppCompatCheckBox checkBox;
        public Button btnStartScene;

        /**
         * Titles start as single-line endless marquees; bindView narrows this to selected rows.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.frameLayout = rootView.findViewById(R.id.scene_frame);
            this.imgScene = rootView.findViewById(R.id.img_scene);
            this.tvSceneTitle = rootView.findViewById(R.id.tv_scene_title);
            this.checkBox = rootView.findViewById(R.id.cb_select);
            this.btnStartScene = rootView.findViewById(R.id.btn_start_scene);

            this.tvSceneTitle.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            this.tvSceneTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.tvSceneTitle.setSingleLine();
        }
    }

    /**
     * The holder arrives typed as RecyclerView.ViewHolder, so a receiver needs a cast to
     * SceneNodeBinder.ViewHolder to reach its views. Although named onRightClick, it is fired by
     * btnStartScene.
     */
    public interface OnSceneStartListener {
        void onRightClick(TreeNode node, RecyclerView.ViewHolder holder);
    }
}
