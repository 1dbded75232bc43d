/*
 * Renders NVRViewBean tree nodes into item_source_nvr rows, choosing icons, backgrounds, title
 * scrolling and the play, poll and PTZ buttons from each bean's resType, subType, status and
 * selection. Drag gestures pass through three layers: DragWindowHelper calls the ViewHolder, which
 * adds the row's layout position and calls the DragListener installed at bind time, which swaps
 * the position for the bound bean and holder and calls the binder's DragResultListener. Image
 * clicks go to RightClickListener with the tree node. Both binder-level listeners are read when an
 * event fires, so they can be set after rows are bound.
 */
package com.cydaren.monitor.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.CameraType;
import com.dallefen.api.bean.OrgType;
import com.dallefen.api.bean.ResType;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.view.DragWindowHelper;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class NVRNodeBinder extends TreeViewBinder<NVRNodeBinder.ViewHolder> {

    private RightClickListener rightClickListener;

    public void setRightClickListener(RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * Left null, drag events from rows are ignored.
     */
    DragResultListener dragListener;

    public void setDragListener(DragResultListener dragListener) {
        this.dragListener = dragListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_source_nvr;
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // A collapsed node shows down_arrow and an expanded one right_arrow; leaves hide the arrow
        // a few lines further down.
        if (!node.isExpand()) {
            holder.imgArrow.setImageResource(R.mipmap.down_arrow);
        } else{
            holder.imgArrow.setImageResource(R.mipmap.right_arrow);}


        NVRViewBean nvrViewBean = (NVRViewBean) node.getContent();

        // Directory-like rows (LOCAL, Nvr, ORG) get a plain white background and keep the holder's
        // current title scrolling settings; all other types scroll their title only while
        // selected.
        if(nvrViewBean.resType == ResType.LOCAL || nvrViewBean.resType == ResType.Nvr || nvrViewBean.resType == ResType.ORG){
            holder.frameLayout.setBackgroundResource(R.color.white);
        } else {//非目录、非视图的标题滚动
            holder.tvSourceTitle.setFocusable(nvrViewBean.isSelected);
            holder.tvSourceTitle.setFocusableInTouchMode(nvrViewBean.isSelected);
            holder.tvSourceTitle.setHorizontallyScrolling(nvrViewBean.isSelected);
            holder.tvSourceTitle.setEllipsize(nvrViewBean.isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            //非目录、非视图的背景
            holder.frameLayout.setBackgroundResource(nvrViewBean.isSelected ? R.color.item_select : R.color.search_bar_color);
        }
        holder.tvSourceTitle.setText(nvrViewBean.name);

        holder.imgArrow.setVisibility(node.isLeaf() ? View.GONE : View.VISIBLE);

        // Both buttons start hidden on every bind because holders are recycled; only the Camera
        // and Poll branches below turn them back on.
        holder.imgRight.setVisibility(View.GONE);
        holder.imgPtz.setVisibility(View.GONE);

        // ORG rows default to root_directory; a poll-group subType switches the icon by status,
        // where any non-zero status takes the first icon.
        if(nvrViewBean.resType == ResType.ORG){

            holder.imgTag.setImageResource(R.mipmap.root_directory);

            OrgType orgType = OrgType.find(nvrViewBean.subType);
            if(orgType == OrgType.OrgType_Poll){
                if (nvrViewBean.status != 0){//启动状态
                    holder.imgTag.setImageResource(R.mipmap.round_tour_reaources1);
                } else {
                    holder.imgTag.setImageResource(R.mipmap.poll_group_start);
                }
            }


        }
        if(nvrViewBean.resType == ResType.LOCAL){
            holder.imgTag.setImageResource(R.mipmap.signal);
        }
        // Cleared first so a recycled holder does not keep a previous row's drag handling; with
        // null, the root view gets a touch listener that returns false. Draggable types install a
        // fresh listener below, after imgTag has its icon, because setDragListener copies imgTag's
        // current drawable.
        holder.setDragListener(null);
        // Switch rows repeat the selection background used for non-directory rows and become
        // draggable.
        if(nvrViewBean.resType == ResType.Switch){
            //非目录、非视图的背景
            holder.frameLayout.setBackgroundResource(nvrViewBean.isSelected ? R.color.item_select : R.color.search_bar_color);
            holder.imgTag.setImageResource(R.mipmap.switch_icon);
            holder.imgRight.setVisibility(View.GONE);
            // Each listener captures this bind's bean and holder and maps onDragMove to
            // DragResultListener.onDragFree; the three draggable types install identical
            // listeners.
            holder.setDragListener(
                    new ViewHolder.DragListener() {
                        @Override
                        public void onTouch(int layoutPosition) {
                            if(dragListener != null){
                                dragListener.onTouch(nvrViewBean, holder);
                            }
                        }
                        @Override
                        public void onDragMove(int layoutPosition, int x, int y) {
                            if(dragListener != null){
                                dragListener.onDragFree(nvrViewBean, holder, x, y);
                            }
                        }

                        @Override
                        public void onDragUp(int layoutPosition, int x, int y) {
                            if(dragListener != null){
                                dragListener.onDragUp(nvrViewBean, holder, x, y);
                            }
                        }

                        @Override
                        public void onDoubleClick(int layoutPosition) {
                            if(dragListener != null){
                                dragListener.onDoubleClick(nvrViewBean, holder);
                            }
                        }
                    });
        }
        // Sequence rows override the unselected background with white instead of search_bar_color.
        if(nvrViewBean.resType == ResType.Sequence){
            //非目录、非视图的背景
            holder.frameLayout.setBackgroundResource(nvrViewBean.isSelected ? R.color.item_select : R.color.white);
            holder.imgTag.setImageResource(R.mipmap.round_tour_reaources1);
            holder.setDragListener(
                    new ViewHolder.DragListener() {
                        @Override
                        public void onTouch(int layoutPosition) {
                            if(dragListener != null){
                                dragListener.onTouch(nvrViewBean, holder);
                            }
                        }
                        @Override
                        public void onDragMove(int layoutPosition, int x, int y) {
                            if(dragListener != null){
                                dragListener.onDragFree(nvrViewBean, holder, x, y);
                            }
                        }

                        @Override
                        public void onDragUp(int layoutPosition, int x, int y) {
                            if(dragListener != null){
                                dragListener.onDragUp(nvrViewBean, holder, x, y);
                            }
                        }

                        @Override
                        public void onDoubleClick(int layoutPosition) {
                            if(dragListener != null){
                                dragListener.onDoubleClick(nvrViewBean, holder);
                            }
                        }
                    });
        }
        // Camera buttons: on VMS the play button appears only when streamNum > 0 and status == 1,
        // otherwise always; PTZ appears when vmsPtzSupported and isSelected are both true.
        // Example: a selected VMS camera with streamNum 0 and status 1 gets no play button, and
        // PTZ only if its subType branch below adds it.
        if(nvrViewBean.resType == ResType.Camera){
            if(ApiFactory.isVMS()) {
                if(nvrViewBean.streamNum > 0 && nvrViewBean.status == 1){
                    holder.imgRight.setVisibility(View.VISIBLE);
                    holder.imgRight.setImageResource(R.mipmap.play_selected);

                    if(nvrViewBean.vmsPtzSupported && nvrViewBean.isSelected){
                        holder.imgPtz.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.imgRight.setVisibility(View.VISIBLE);
                holder.imgRight.setImageResource(R.mipmap.play_selected);

                if(nvrViewBean.vmsPtzSupported && nvrViewBean.isSelected){
                    holder.imgPtz.setVisibility(View.VISIBLE);
                }
            }
            // CameraType_2 and CameraType_4 use the PTZ camera icon and show the PTZ button when
            // status is 1 and the row is selected, even without vmsPtzSupported; CameraType_13, 14
            // and 20 use a fixed equipment icon whatever the status; all others use the plain
            // camera icon, greyed unless status is 1.
            CameraType cameraType = CameraType.find(nvrViewBean.subType);
            if((cameraType == CameraType.CameraType_2) || (cameraType == CameraType.CameraType_4)){
                holder.imgTag.setImageResource(nvrViewBean.status == 1 ? R.mipmap.ipc_ptz : R.mipmap.ipc_ptz_disable);
                if (nvrViewBean.status == 1 && nvrViewBean.isSelected){
                    holder.imgPtz.setVisibility(View.VISIBLE);
                }
            }
            else if(cameraType == CameraType.CameraType_13 || cameraType == CameraType.CameraType_14 || cameraType == CameraType.CameraType_20){
                holder.imgTag.setImageResource(R.mipmap.equipment);
            }
            else{
                holder.imgTag.setImageResource(nvrViewBean.status == 1 ? R.mipmap.ipc: R.mipmap.ipc_disable);
            }
            holder.setDragListener(
                    new ViewHolder.DragListener() {
                        @Override
                        public void onTouch(int layoutPosition) {
                            if(dragListener != null){
                                dragListener.onTouch(nvrViewBean, holder);
                            }
                        }
                        @Override
                        public void onDragMove(int layoutPosition, int x, int y) {
                            if(dragListener != null){
                                dragListener.onDragFree(nvrViewBean, holder, x, y);
                            }
                        }

                        @Override
                        public void onDragUp(int layoutPosition, int x, int y) {
                            if(dragListener != null){
                                dragListener.onDragUp(nvrViewBean, holder, x, y);
                            }
                        }

                        @Override
                        public void onDoubleClick(int layoutPosition) {
                            if(dragListener != null){
                                dragListener.onDoubleClick(nvrViewBean, holder);
                            }
                        }
                    });
        }
        // Only status 1 gets the normal NVR icon; any other value shows the disabled one.
        if(nvrViewBean.resType == ResType.Nvr){
            if(nvrViewBean.status == 1){
                holder.imgTag.setImageResource(R.mipmap.nvr_normal);
            } else{
                holder.imgTag.setImageResource(R.mipmap.nvr_disable);
            }
        }
        // Poll rows always show the right button as a start/stop toggle: status 0 pairs
        // round_round with poll_start, any other status pairs round_round_start with poll_stop.
        if(nvrViewBean.resType == ResType.Poll){
            holder.imgRight.setVisibility(View.VISIBLE);
            if(nvrViewBean.status == 0){
                holder.imgTag.setImageResource(R.mipmap.round_round);
                holder.imgRight.setImageResource(R.mipmap.poll_start);
            }
            else{
                holder.imgTag.setImageResource(R.mipmap.round_round_start);
                holder.imgRight.setImageResource(R.mipmap.poll_stop);
            }
        }

        // Reattached on every bind so the click reports this row's node; the listener field is
        // read at click time, and a GONE button receives no clicks.
        holder.imgRight.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onRightClick(node, holder);
            }
        });

        holder.imgPtz.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onPtzClick(node, holder);
            }
        });
    }

    /**
     * Holds the row views and acts as DragWindowHelper's listener, turning raw gestures into calls
     * on the current DragListener with the row's layout position.
     */
    public static class ViewHolder extends TreeViewBinder.ViewHolder implements DragWindowHelper.Listener {
        private static final String TAG = "ViewHolder";
        public FrameLayout frameLayout;
        public ImageView imgArrow;
        public ImageView imgTag;
        private View rootView;

        public TextView tvSourceTitle;
        public ImageView imgRight;
        public ImageView imgPtz;



        public DragListener getDragListener() {
            return dragListener;
        }

        public DragListener dragListener;
        /**
         * A non-null listener builds a floating copy of imgTag (same drawable, white background,
         * imgTag's current width and height) and hands it to a new DragWindowHelper with this
         * holder as its listener. imgTag's icon must be set before this call, or the copy shows
         * the old drawable.
         */
        public void setDragListener(DragListener l){
            this.dragListener = l;
            if(dragListener != null){
                rootView.findViewById(R.id.drag_parent);
                ImageView dragV = new ImageView(imgTag.getContext());
                dragV.setImageDrawable(imgTag.getDrawable());
                dragV.setBackgroundResource(R.color.white);
                ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(imgTag.getWidth(), imgTag.getHeight());
                dragV.setLayoutParams(lParams);
                new DragWindowHelper(itemView.getContext(), dragV, imgTag, rootView, this);
            } else {
                // Returning false consumes nothing, so the view's own touch handling still runs.
                rootView.setOnTouchListener((v, event) -> false);
            }
        }

        /**
         * Titles start as single-line endless marquees; bindView then switches ellipsize and focus
         * per selection.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.frameLayout = rootView.findViewById(R.id.nvr_frame);
            this.imgArrow = rootView.findViewById(R.id.img_arrow);
            this.imgTag = rootView.findViewById(R.id.img_tag);
            this.rootView = rootView;

            this.tvSourceTitle = rootView.findViewById(R.id.tv_source_title);
            this.imgRight = rootView.findViewById(R.id.img_right);
            this.imgPtz = rootView.findViewById(R.id.img_ptz);

            this.tvSourceTitle.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            this.tvSourceTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.tvSourceTitle.setSingleLine();

        }

        @Override
        public void onDoubleClick() {
            if(dragListener != null){
                dragListener.onDoubleClick(getLayoutPosition());
            }
        }

        /**
         * The touch coordinates are dropped; DragListener.onTouch takes only the position.
         */
        @Override
        public void onTouch(int x, int y) {
            if(dragListener != null){
                dragListener.onTouch(getLayoutPosition());
            }
        }

        /**
         * getLayoutPosition is read when the event fires, so it reflects the row's position now,
         * not when it was bound.
         */
        @Override
        public void onDragMove(int x, int y) {
            if(dragListener != null){
                dragListener.onDragMove(getLayoutPosition(), x, y);
            }
        }

        @Override
        public void onDragUp(int x, int y) {
            if(dragListener != null){
                dragListener.onDragUp(getLayoutPosition(), x, y);
            }
        }

        /**
         * Per-row bridge installed by bindView; positions here are RecyclerView layout positions.
         */
        public interface DragListener{
            void onTouch(int layoutPosition);
            void onDragMove(int layoutPosition, int x, int y);
            void onDragUp(int layoutPosition, int x, int y);
            void onDoubleClick(int layoutPosition);
        }

    }

    /**
     * Binder-level callbacks carrying the bound bean; onDragFree receives what the holder reports
     * as onDragMove.
     */
    public interface DragResultListener{
        void onTouch(NVRViewBean data, ViewHolder holder);
        void onDragFree(NVRViewBean data, ViewHolder holder, int x, int y);
        void onDragUp(NVRViewBean data, ViewHolder holder, int x, int y);
        void onDoubleClick(NVRViewBean data, ViewHolder holder);
    }

    /**
     * onRightClick fires from imgRight (play or poll toggle) and onPtzClick from imgPtz, both with
     * the row's tree node.
     */
    public interface RightClickListener{
        void onRightClick(TreeNode node, ViewHolder holder);
        void onPtzClick(TreeNode node, ViewHolder holder);
    }
}
