/*
 * Lets the user long-press a view, drag a copy of it floating over the screen, and drop it back,
 * reporting positions to a Listener. All touches on listenerView go through onTouch, which first
 * feeds the GestureDetector. On a long press, dragView is detached from its parent and added to
 * the WindowManager at the finger. While isInWindow is set, MOVE events reposition that window. UP
 * calls freeView, which reports the drop point and puts dragView back into its parent, and then
 * reports a tap or a double tap.
 */
package com.cydaren.monitor.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.cydaren.monitor.utils.SystemUtil;

public class DragWindowHelper implements View.OnTouchListener {

    private static final String TAG = "DragWindowHelper";
    private float downX;
    private float downY;
    private float initX;
    private float initY;
    /**
     * True only between a long press and the following UP; it keeps dragView from being added to
     * the window twice and gates the move and drop handling.
     */
    private boolean isInWindow = false;
    private static final long DOUBLE_TIME = 1000; //ms
    /**
     * Static, so the double-tap timer is shared by every helper instance: two UPs within 1000 ms
     * on any of them count as a double tap.
     */
    private static long lastClickTime = 0; //ms

    private ViewGroup dragViewParent;
    private WindowManager.LayoutParams params;
    private Context context;
    private Listener listener;
    /**
     * Cached at long press and subtracted from raw Y in onDragMove and onDragUp, so those
     * coordinates start below the status bar.
     */
    int statusBarHeight;

    private WindowManager windowManager;

    private View dragView;
    private View attchView;
    private View listenerView;

    private GestureDetector mGestureDetector;

    //定义手势监听类
    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            LogUtils.dTag(TAG, "onLongPress: ", "e = [" + e + "]");
            // Captured on the first long press only, because dragView has no parent while it
            // floats and freeView needs this reference to put it back.
            if (dragViewParent == null) {
                dragViewParent = (ViewGroup) dragView.getParent();
            }
            if (!isInWindow) {
                isInWindow = true;
                // Stops an ancestor such as a scrolling container from intercepting the MOVE and
                // UP events of the drag.
                if (listenerView.getParent() != null) {
                    listenerView.getParent().requestDisallowInterceptTouchEvent(true);
                }

                int[] outInt = new int[]{(int) e.getRawX(), (int) e.getRawY()};
                params = new WindowManager.LayoutParams();
                // The floating window takes its size from attchView, not from dragView.
                params.width = attchView.getWidth();
                params.height = attchView.getHeight();
                //从原来的布局中移除
                if (dragViewParent != null) {
                    dragViewParent.removeView(dragView);
                }

                params.gravity = Gravity.START | Gravity.TOP;
                statusBarHeight = SystemUtil.getStatusBarHeight(listenerView);
                initX = outInt[0];
                // The window is placed 50 px above the touch point after removing the status bar.
                // For example, raw Y 600 with a 60 px bar gives 490. initX and initY keep this
                // origin for later moves.
                initY = outInt[1] - SystemUtil.getStatusBarHeight(listenerView) - 50;
                params.x = outInt[0];
                params.y = outInt[1] - SystemUtil.getStatusBarHeight(listenerView) - 50;
                windowManager.addView(dragView, params);
            }
        }

    };

    public DragWindowHelper(Context context, ImageView dragView, View attchView, View listenerView,  Listener listener) {
        this.context = context;
        this.listener = listener;
        listenerView.setOnTouchListener(this);
        this.dragView = dragView;
        this.attchView = attchView;
        this.listenerView = listenerView;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 创建GestureDetector对象
        mGestureDetector = new GestureDetector(context, mSimpleOnGestureListener);
        // Touching the floating view itself removes it from the WindowManager. Returning false
        // leaves the event unconsumed.
        dragView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isInWindow) {
                    windowManager.removeView(dragView);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event goes to the detector first, so it can time the long press; onLongPress then
        // runs while this gesture is still in progress.
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // View-local coordinates: the drag offset is measured from here.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isInWindow) {
                    // Window position equals the origin plus the finger's offset since DOWN. For
                    // example, initX 300, downX 100 and current X 160 give 360.
                    params.x = (int) (initX + (event.getX() - downX));
                    params.y = (int) (initY + (event.getY() - downY));
                    windowManager.updateViewLayout(dragView, params);
                    listener.onDragMove((int) (event.getRawX()), (int) (event.getRawY() - statusBarHeight));
                }
                break;
            case MotionEvent.ACTION_UP:
                // The drop is reported before onTouch. onTouch fires on every UP, even after a
                // drag, with the DOWN coordinates.
                freeView(event);

                listener.onTouch((int) downX, (int) downY);
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < DOUBLE_TIME) {
                    //双击回调
                    listener.onDoubleClick();
                }
                lastClickTime = currentTime;
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener.
        return true;
    }

    private void freeView(MotionEvent event) {
        if (isInWindow) {
            listener.onDragUp((int) (event.getRawX()), (int) (event.getRawY() - statusBarHeight));
            windowManager.removeView(dragView);
            if (dragViewParent != null) {
                // The re-add is posted to run after the current touch dispatch. dragView goes back
                // with MATCH_PARENT params, not the params it had before.
                dragViewParent.post(() -> dragViewParent.addView(dragView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
            }
            // Cleared so the next long press can float the view again.
            isInWindow = false;
        }
    }

    public interface Listener {
        void onTouch(int rawX, int rawY);

        void onDragUp(int x, int y);

        void onDragMove(int x, int y);

        void onDoubleClick();
    }


}
