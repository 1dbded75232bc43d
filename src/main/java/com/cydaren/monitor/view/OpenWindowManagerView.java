/*
 * Hosts a wall's open windows as OpenWindowComponent children of a FrameLayout and manages their
 * selection, stacking order, batch grid creation and merging. Hit tests and taps pick windows
 * through checkSelect or setSelectWindow. In SELECT mode one window is selected at a time, while
 * in MERGE mode selections accumulate and each change is reported to OpenWindowManagerListener.
 * Merges are staged in tmpMergeComponent, then committed to saveMergeComponent by
 * saveMergeComponent() or rolled back by cancelAllTmpMerge(), and switching to MERGE seeds the
 * staging map from the committed one. Layer numbers for new and sunk windows come from the shared
 * maxLayer and minLayer counters.
 */
package com.cydaren.monitor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallefen.api.bean.TvType;
import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.utils.WallLayoutUtils;
import com.cydaren.monitor.widget.wall.WallLayoutParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenWindowManagerView extends FrameLayout {

    private OpenWindowManagerListener openWindowManagerListener;
    private GestureDetector gestureDetector;

    private String wallCode;

    /**
     * Committed merges: each key is a merged window covering the union of its value list's
     * windows, and mergeComponent removes those windows from the view. The field is public and
     * replaceable through setSaveMergeComponent, so a map held elsewhere may stop being the one
     * used here.
     */
    public Map<OpenWindowComponent, List<OpenWindowComponent>> saveMergeComponent = new HashMap<>();
    /**
     * Staged merges for the current MERGE session. It starts as a copy of the committed entries
     * and is emptied by saveMergeComponent(), cancelAllTmpMerge() and refreshMergeKey.
     */
    public Map<OpenWindowComponent, List<OpenWindowComponent>> tmpMergeComponent = new HashMap<>();

    /**
     * Highest layer index handed out so far; createWindowComponent gives each new window maxLayer
     * + 1 and advances it.
     */
    private int maxLayer;
    /**
     * Lowest layer index so far; sink gives a window minLayer - 1 and lowers it.
     */
    private int minLayer;

    public void setMaxLayer(int maxMember) {
        this.maxLayer = maxMember;
    }

    public int getMaxLayer() {
        return maxLayer;
    }

    public void setMinLayer(int minMember) {
        this.minLayer = minMember;
    }

    /**
     * Returns, in child drawing order, the windows whose hasStreamer() is true. Like most loops
     * here it casts every child to OpenWindowComponent, so any other child type raises
     * ClassCastException.
     */
    public List<OpenWindowComponent> findAllStream() {
        List<OpenWindowComponent> windowComponents = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            OpenWindowComponent childAt = (OpenWindowComponent) getChildAt(i);
            if (childAt.hasStreamer()) {
                windowComponents.add(childAt);
            }
        }
        return windowComponents;
    }

    public interface OpenWindowManagerListener {
        /**
         * 选择要进行合并的窗口时的回调
         *
         * @param mergeList 已经在界面上操作选中的生效的列表
         * @param tmpMergeComponent 保存的所有合并的窗口集合
         */
        void onMergeWindowSelect(List<OpenWindowComponent> mergeList, Map<OpenWindowComponent, List<OpenWindowComponent>> tmpMergeComponent);

        void onUpdateLevel(OpenWindowComponent currentWindow);

        void onSaveMerge(OpenWindowComponent totalWindowComponent, List<OpenWindowComponent> values);

        void onCancelMerge(OpenWindowComponent openWindowComponent, List<OpenWindowComponent> openWindowComponents);
    }

    /**
     * Minimum window size set by setMinWindowSize; it stays null until that is called.
     */
    WindowSizeF sizeF;

    /**
     * A zero width or height falls back to 60dp converted to pixels, e.g. setMinWindowSize(0, 120)
     * keeps 120 for the height but uses dp2px(60) for the width.
     */
    public void setMinWindowSize(float width, float height) {
        sizeF = new WindowSizeF(width == 0 ? ConvertUtils.dp2px(60) : width,
                height == 0 ? ConvertUtils.dp2px(60) : height);
    }

    public WindowSizeF getMinWindowSize() {
        return sizeF;
    }

    public enum OperateModel {
        MERGE,
        SELECT
    }

    /**
     * Starts in SELECT; setOperateModel changes it and pushes the mode to every child.
     */
    private OperateModel operateModel = OperateModel.SELECT;

    /**
     * A single tap handled by this view's own onTouchEvent clears the selection, with
     * notification, in SELECT mode; in MERGE mode such taps leave the merge selection intact.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (operateModel != OperateModel.MERGE) {
                cancelAllSelect(true);
            }
            return super.onSingleTapUp(e);
        }
    };

    public List<OpenWindowComponent> getWindows() {
        List<OpenWindowComponent> openWindowComponents = new ArrayList<>(getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            OpenWindowComponent openWindowComponent = (OpenWindowComponent) getChildAt(i);
            openWindowComponents.add(openWindowComponent);
        }
        return openWindowComponents;
    }

    public OpenWindowManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setSaveMergeComponent(Map<OpenWindowComponent, List<OpenWindowComponent>> saveMergeComponent) {
        this.saveMergeComponent = saveMergeComponent;
    }

    public Map<OpenWindowComponent, List<OpenWindowComponent>> getSaveMergeComponent() {
        return saveMergeComponent;
    }

    public OpenWindowManagerView(Context context) {
        this(context, null);
    }

    public OpenWindowManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setOpenWindowManagerListener(OpenWindowManagerListener openWindowManagerListener) {
        this.openWindowManagerListener = openWindowManagerListener;
    }

    private void init() {
        this.gestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
    }

    public String getWallCode() {
        return wallCode;
    }

    public void setWallCode(String wallCode) {
        this.wallCode = wallCode;
    }

    public void cancelAllSelect(boolean notify) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof OpenWindowComponent) {
                OpenWindowComponent item = (OpenWindowComponent)childAt;
                if (item.isSelect()) {
                    item.unSelect(notify);
                }
            }
        }
        if (operateModel == OperateModel.MERGE) {
            notifySelectMergeList();
        }
    }

    /**
     * Linear search in child order for the first window whose window code equals windowCode;
     * returns null when none matches.
     */
    public OpenWindowComponent finWindowById(String windowCode) {
        for (int i = 0; i < getChildCount(); i++) {
            OpenWindowComponent childAt = (OpenWindowComponent) getChildAt(i);
            if (StringUtils.equals(childAt.getWindowCode(), windowCode)) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * 按窗口层级重新排列子视图
     */
    public void refreshIndexLevel() {
        // Collects the children, sorts them by ascending getIndex(), then brings each to the front
        // in turn, so the highest index ends on top. For example, indices 5, 2, 7 end up drawn in
        // the order 2, 5, 7.
        List<OpenWindowComponent> openWindowComponents = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            openWindowComponents.add((OpenWindowComponent) getChildAt(i));
        }
        Collections.sort(openWindowComponents, (o1, o2) -> Integer.compare(o1.getIndex(), o2.getIndex()));
        for (OpenWindowComponent openWindowComponent : openWindowComponents) {
            bringChildToFront(openWindowComponent);
        }
    }

    /**
     * Calls stopAllPlay on every window except the given one; passing null stops all of them.
     */
    public void stopOtherPlay(OpenWindowComponent openWindowComponent) {
        for (int i = 0; i < getChildCount(); i++) {
            OpenWindowComponent childAt = (OpenWindowComponent) getChildAt(i);
            if (childAt != openWindowComponent) {
                childAt.stopAllPlay();
            }
        }
    }

    /**
     * Hit test in screen coordinates: each window's rect is mapped through imageMatrix, and
     * children are checked from last to first so the topmost drawn window wins. Windows with
     * isSeq() match on their whole rect, while the others delegate to the window's own checkSelect
     * and also select the returned pan. Selecting a new window first clears the others without
     * notification, and a miss clears everything and returns null.
     */
    public OpenWindowComponent checkSelect(Matrix imageMatrix, float x, float y) {
        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View childAt = getChildAt(i);
            if (childAt instanceof OpenWindowComponent) {
                OpenWindowComponent item = (OpenWindowComponent)childAt;
                RectF rectF = new RectF();
                imageMatrix.mapRect(rectF, item.getRect());
                if (item.isSeq()) {
                    if (rectF.contains(x , y)) {
                        if (!item.isSelect()) {
                            cancelAllSelect(false);
                            item.setSelect(true);
                        }
                        return item;
                    }
                }else {
                    OpenWindowComponent.PanWindow checkSelect = item.checkSelect(imageMatrix, x, y);
                    if (checkSelect != null) {
                        if (!item.isSelect()) {
                            cancelAllSelect(false);
                            item.setSelect(true);
                        }
                        item.selectPan(checkSelect);
                        return item;
                    }
                }
            }
        }
        cancelAllSelect(false);
        return null;
    }

    public Map<OpenWindowComponent, List<OpenWindowComponent>> getAllTmpMergeMap() {
        return tmpMergeComponent;
    }

    /**
     * Rolls back the staged session in two passes. First, merges that exist only in the staging
     * map are dissolved: the merged window is removed and its members are re-added unselected.
     */
    public void cancelAllTmpMerge() {
        for (OpenWindowComponent mergeWindow : tmpMergeComponent.keySet()) {
            if (!saveMergeComponent.containsKey(mergeWindow)) {
                List<OpenWindowComponent> list = tmpMergeComponent.get(mergeWindow);
                removeWindow(mergeWindow);
                for (OpenWindowComponent openWindowComponent : list) {
                    openWindowComponent.setSelect(false);
                    addView(openWindowComponent);
                }
            }
        }
        // Second pass: committed merges that were cancelled during the session are restored, by
        // removing their members again and re-adding the merged window.
        for (OpenWindowComponent mergeWindow : saveMergeComponent.keySet()) {
            if (!tmpMergeComponent.containsKey(mergeWindow)) {
                //还原之前的合并窗口
                List<OpenWindowComponent> list = saveMergeComponent.get(mergeWindow);
                for (OpenWindowComponent openWindowComponent : list) {
                    removeWindow(openWindowComponent);
                }
                // The merged window is detached from any current parent first, because addView
                // throws when the child still has a parent.
                ViewParent parent = mergeWindow.getParent();
                if (parent != null) {
                    ((ViewGroup)parent).removeView(mergeWindow);
                }
                addView(mergeWindow);
            }
        }
        // The staging map is cleared only after both passes, since each pass reads it.
        tmpMergeComponent.clear();
        invalidate();
    }

    /**
     * Adds the windows, then re-keys the committed merges onto them by window code.
     */
    public void addBatchWindow(List<OpenWindowComponent> openWindowComponents) {
        for (OpenWindowComponent openWindowComponent : openWindowComponents) {
            addView(openWindowComponent);
        }
        refreshMergeKey(openWindowComponents);
    }

    /**
     * Rebuilds saveMergeComponent so that its keys are the given windows. Each old key whose
     * window code matches a given window's code is replaced by that window, keeping the old member
     * list, and old keys with no match are dropped. The tmpSave snapshot is needed because the
     * loop reads the old entries while saveMergeComponent is being refilled. The staging map is
     * emptied first.
     */
    private void refreshMergeKey(List<OpenWindowComponent> openWindowComponents) {
        tmpMergeComponent.clear();
        Map<OpenWindowComponent, List<OpenWindowComponent>> tmpSave = new HashMap<>();
        tmpSave.putAll(saveMergeComponent);
        saveMergeComponent.clear();
        for (OpenWindowComponent openWindowComponent : openWindowComponents) {
            for (OpenWindowComponent mergeWindow : tmpSave.keySet()) {
                if (StringUtils.equals(mergeWindow.getWindowCode(), openWindowComponent.getWindowCode())) {
                    List<OpenWindowComponent> openWindowComponents1 = tmpSave.get(mergeWindow);
                    saveMergeComponent.put(openWindowComponent, openWindowComponents1);
                }
            }
        }
    }

    /**
     * Adds the window to fill the view and gives it an index equal to the new child count, e.g. 4
     * when it becomes the fourth child; maxLayer is not changed.
     */
    public void addOpenWindowComponent(OpenWindowComponent openWindowComponent) {
        addView(openWindowComponent, new FrameLayout.LayoutParams(-1,-1));
        openWindowComponent.setIndex(getChildCount());
    }

    /**
     * Dissolves a staged merge: its members come back selected, the merged window is removed, the
     * entry is dropped and the listener receives the new selection. For a window with no staged
     * entry this only removes it, because cancelMergeList does nothing on null.
     */
    public void cancelMerge(OpenWindowComponent component) {
        List<OpenWindowComponent> openWindowComponents = tmpMergeComponent.get(component);
        cancelMergeList(openWindowComponents);
        removeWindow(component);
        tmpMergeComponent.remove(component);
        notifySelectMergeList();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Re-adds each member as selected and redraws; a null list does nothing. Members must not
     * already have a parent, or addView throws.
     */
    public void cancelMergeList(List<OpenWindowComponent> openWindowComponents) {
        if (openWindowComponents != null) {
            for (OpenWindowComponent openWindowComponent : openWindowComponents) {
                openWindowComponent.setSelect(true);
                addView(openWindowComponent);
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While enabled, every event goes to the gesture detector and is consumed, so the detector
        // sees the full down-to-up sequence it needs to report a single tap. When disabled it
        // returns false and does not consume the event.
        if (isEnabled()) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return false;
    }

    public void removeWindow(OpenWindowComponent currentWindow) {
        removeView(currentWindow);
    }

    public void removeAllWindow() {
        removeAllViews();
    }

    /**
     * Toggles the selection of a window. An already selected window is only unselected, without
     * being raised. Otherwise it is brought to the front: SELECT mode keeps a single selection by
     * first clearing the others with notification, while MERGE mode adds to the current selection
     * and reports the full selected list.
     */
    public void setSelectWindow(OpenWindowComponent openWindowComponent) {
        if (openWindowComponent.isSelect()) {
            openWindowComponent.unSelect();
            return;
        }
        bringChildToFront(openWindowComponent);
        if (operateModel == OperateModel.SELECT) {
            cancelAllSelect(true);
            openWindowComponent.setSelect(true);
        }else if (operateModel == OperateModel.MERGE) {
            openWindowComponent.setSelect(true);
            notifySelectMergeList();
        }
    }

    /**
     * Reports the currently selected children together with the live staging map; does nothing
     * when no listener is set.
     */
    private void notifySelectMergeList() {
        if (openWindowManagerListener != null) {
            List<OpenWindowComponent> list = getAllSelect();
            openWindowManagerListener.onMergeWindowSelect(list, tmpMergeComponent);
        }
    }

    public List<OpenWindowComponent> getAllSelect() {
        List<OpenWindowComponent> mergeList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            OpenWindowComponent childAt = (OpenWindowComponent) getChildAt(i);
            if (childAt.isSelect()) {
                mergeList.add(childAt);
            }
        }
        return mergeList;
    }

    /**
     * Raises the window to the top of the drawing order and notifies the listener; its layer index
     * is left unchanged.
     */
    public void placement(OpenWindowComponent currentWindow) {
        OpenWindowComponent child = currentWindow;
        child.bringToFront();
        if (openWindowManagerListener != null) {
            openWindowManagerListener.onUpdateLevel(currentWindow);
        }
    }

    /**
     * Moves the window to child position 0 so it is drawn beneath all others, and gives it the new
     * lowest layer. With minLayer 0, the window gets -1 and minLayer becomes -1. Removing before
     * adding is needed because addView rejects a view that still has a parent.
     */
    public void sink(OpenWindowComponent currentWindow) {
        OpenWindowComponent child = currentWindow;
        removeView(currentWindow);
        addView(currentWindow, 0);
        child.setIndex(minLayer - 1);
        setMinLayer(minLayer - 1);
        if (openWindowManagerListener != null) {
            openWindowManagerListener.onUpdateLevel(currentWindow);
        }
    }

    public int getCurrentWindowSize() {
        return getChildCount();
    }

    public void unSelect(OpenWindowComponent openWindowComponent) {
        // Only refreshes the merge selection report, and only in MERGE mode.
        if (operateModel == OperateModel.MERGE) {
            notifySelectMergeList();
        }
    }

    /**
     * 切换操作模式
     *
     * @param operateModel
     */
    public void setOperateModel(OperateModel operateModel) {
        this.operateModel = operateModel;
        // Entering MERGE copies the committed merges into the staging map, so that
        // saveMergeComponent() and cancelAllTmpMerge() can compare the two maps. Leaving MERGE
        // does not clear the staging map.
        if (operateModel == OperateModel.MERGE) {
            tmpMergeComponent.putAll(saveMergeComponent);
        }
        for (int i = 0; i < getChildCount(); i++) {
            OpenWindowComponent childAt = (OpenWindowComponent) getChildAt(i);
            childAt.setOperateModel(operateModel);
        }
    }

    /**
     * Commits the staged merges. The listener is first told about each committed merge missing
     * from the staging map (onCancelMerge), then about each staged merge not yet committed
     * (onSaveMerge); merges present in both maps produce no callback. The staged entries then
     * replace the committed ones and the staging map is cleared.
     */
    public void saveMergeComponent() {
        //通知要删除
        for (OpenWindowComponent openWindowComponent : saveMergeComponent.keySet()) {
            if (!tmpMergeComponent.containsKey(openWindowComponent)) {
                if (openWindowManagerListener != null) {
                    openWindowManagerListener.onCancelMerge(openWindowComponent, saveMergeComponent.get(openWindowComponent));
                }
            }
        }

        //通知要保存
        for (OpenWindowComponent openWindowComponent : tmpMergeComponent.keySet()) {
            if (!saveMergeComponent.containsKey(openWindowComponent)) {
                if (openWindowManagerListener != null) {
                    openWindowManagerListener.onSaveMerge(openWindowComponent, tmpMergeComponent.get(openWindowComponent));
                }
            }
        }
        saveMergeComponent.clear();
        saveMergeComponent.putAll(tmpMergeComponent);
        tmpMergeComponent.clear();
    }

    public void mergeComponent(List<OpenWindowComponent> allSelect) {
        // Builds one merged window over the bounding box of the selected windows. The rect starts
        // inverted at plus and minus Integer.MAX_VALUE so that the first window's edges replace
        // it; e.g. rects (0,0,100,100) and (100,0,200,100) give (0,0,200,100).
        RectF currentMergeRectF = new RectF(Integer.MAX_VALUE, Integer.MAX_VALUE, -Integer.MAX_VALUE, -Integer.MAX_VALUE);
        // Sorts the caller's list in place by ascending layer index, so the member list keeps that
        // order.
        Collections.sort(allSelect, (o1, o2) -> Integer.compare(o1.getIndex(), o2.getIndex()));
        OpenWindowComponent totalWindowComponent = new OpenWindowComponent(getContext());
        List<OpenWindowComponent> values = new ArrayList<>();
        for (OpenWindowComponent openWindowComponent : allSelect) {
            RectF rect = openWindowComponent.getRect();
            currentMergeRectF.left = Math.min(currentMergeRectF.left, rect.left);
            currentMergeRectF.top = Math.min(currentMergeRectF.top, rect.top);
            currentMergeRectF.right = Math.max(currentMergeRectF.right, rect.right);
            currentMergeRectF.bottom = Math.max(currentMergeRectF.bottom, rect.bottom);
            values.add(openWindowComponent);
            // Overwritten on every pass, so the wall code and listener finally come from the
            // highest-layer member.
            totalWindowComponent.setWallCode(openWindowComponent.getWallCode());
            totalWindowComponent.setOpenWindowListener(openWindowComponent.getOpenWindowListener());
            // Members leave the view; the new window is added selected and staged in
            // tmpMergeComponent.
            removeWindow(openWindowComponent);
        }
        totalWindowComponent.setResultRectF(currentMergeRectF);
        totalWindowComponent.setSelect(true);
        totalWindowComponent.setWallLayoutParams(WallLayoutUtils.WallLayout_TYPE_1);
        tmpMergeComponent.put(totalWindowComponent, values);
        addView(totalWindowComponent);
        notifySelectMergeList();
    }

    /**
     * Creates and adds windows for a wall layout. With more than one window, each cell is
     * getWidth()/getRow() wide and getHeight()/getCol() tall, so getRow() counts cells across and
     * getCol() counts cells down. Without span configs, windows fill the cells in reading order;
     * with span configs, an occupancy table places each window in the next free cell. A total of 0
     * or 1 yields one window covering the whole view. The current view size is used, so rects are
     * zero-sized before layout.
     */
    public List<OpenWindowComponent> createBatchWindow(WallLayoutParams layoutParams, TvType tvType, OpenWindowComponent.OnOpenWindowListener onOpenWindowListener) {
        List<OpenWindowComponent> openWindowComponents = new ArrayList<>();
        int totalSize = layoutParams.getTotalSize();
        if (totalSize > 1) {
            float itemWidth = getWidth() * 1.0F / (float) layoutParams.getRow();
            float itemHeight = getHeight() * 1.0F / (float) layoutParams.getCol();

            boolean spanLayout = false;

            // The table is indexed [down][across], with 0 meaning free and 1 meaning taken.
            int[][] table = new int[layoutParams.getCol()][layoutParams.getRow()];
            Map<Integer, WallLayoutParams.SpanConfig> spanConfigMap = layoutParams.getSpanConfigMap();
            if (spanConfigMap.size() > 0) {
                spanLayout = true;
                initTableValue(table);
            }

            for (int i = 0; i < totalSize; i++) {
                RectF rectF = null;
                if (spanLayout) {
                    rectF = spanPan(layoutParams, table, itemWidth, itemHeight, i);
                }else {
                    rectF = gridPan(layoutParams, itemWidth, itemHeight, i);
                }
                OpenWindowComponent openWindowComponent = createWindowComponent(tvType, onOpenWindowListener);
                openWindowComponent.setWallLayoutParams(WallLayoutUtils.WallLayout_TYPE_1);
                openWindowComponent.setResultRectF(rectF);
                addView(openWindowComponent);
                openWindowComponents.add(openWindowComponent);
            }
        }else {
            OpenWindowComponent openWindowComponent = createWindowComponent(tvType, onOpenWindowListener);
            openWindowComponent.setWallLayoutParams(WallLayoutUtils.WallLayout_TYPE_1);
            openWindowComponent.setResultRectF(new RectF(0, 0, getWidth(), getHeight()));
            addView(openWindowComponent);
            openWindowComponents.add(openWindowComponent);
        }
        return openWindowComponents;
    }

    private RectF gridPan(WallLayoutParams layoutParams, float itemWidth, float itemHeight, int i) {
        RectF rectF;
        rectF = calculateItem(0, 0, itemWidth, itemHeight, i, layoutParams.getRow(), layoutParams.getCol());
        return rectF;
    }

    /**
     * Each created window takes the next layer above all existing ones, so later windows stack on
     * top.
     */
    private OpenWindowComponent createWindowComponent(TvType tvType, OpenWindowComponent.OnOpenWindowListener onOpenWindowListener) {
        OpenWindowComponent openWindowComponent = new OpenWindowComponent(getContext());
        openWindowComponent.setWallCode(wallCode);
        openWindowComponent.setIndex(maxLayer + 1);
        setMaxLayer(maxLayer + 1);
        openWindowComponent.setOpenWindowListener(onOpenWindowListener);
        return openWindowComponent;
    }

    /**
     * Searches forward from the linear cell startColumn, row-major with getRow() cells per line,
     * for the first free cell, and returns its linear index, column and line. For example, with
     * getRow() 3 and cells 1, 3 and 4 taken, a search from 1 stops at 2.
     */
    private OpenWindowComponent.IdleDetail findIdleColumn(WallLayoutParams layoutParams, int startColumn, int[][] table) {
        int checkColumn = startColumn % layoutParams.getRow();
        int rowIndex = startColumn / layoutParams.getRow();
        int tableValue = table[rowIndex][checkColumn];
        if (tableValue == 0) {
            return new OpenWindowComponent.IdleDetail(startColumn, checkColumn, rowIndex);
        }
        return findIdleColumn(layoutParams, startColumn + 1, table);
    }

    /**
     * Example with 3 by 2 cells of 100px, where key 1 spans 2 by 2: window 0 takes cell 0 as
     * (0,0,200,200) and marks cells 0, 1, 3 and 4. Window 1 searches from 1 and lands on cell 2 as
     * (200,0,300,100), and window 2 searches from 2 and lands on cell 5 as (200,100,300,200).
     */
    private RectF spanPan(WallLayoutParams layoutParams, int[][] table, float itemWidth, float itemHeight, int i) {
        //空闲列
        OpenWindowComponent.IdleDetail idleDetail = findIdleColumn(layoutParams, i, table);
        int rowIndex = idleDetail.row;
        int columnIndex = idleDetail.col;
        int columnValue = idleDetail.index;
        table[rowIndex][columnIndex] = 1;
        RectF rectF = calculateItem(0, 0, itemWidth, itemHeight, columnValue, layoutParams.getRow(), layoutParams.getCol());
        // Span configs are keyed by 1-based window number, so window i uses key i + 1. The rect
        // grows by m_col - 1 cells to the right and m_row - 1 cells down, and those cells are
        // marked taken.
        WallLayoutParams.SpanConfig spanConfig = layoutParams.getSpanConfigMap().get(i + 1);
        if (spanConfig != null) {
            int m_row = spanConfig.getRow();
            int m_col = spanConfig.getCol();
            rectF.right += itemWidth * (m_col - 1);
            rectF.bottom += itemHeight * (m_row - 1);
            for (int j = 0; j < m_row; j++) {
                for (int k = 0; k < m_col; k++) {
                    table[rowIndex + j][columnIndex + k] =  1;
                }
            }
        }
        return rectF;
    }

    private RectF calculateItem(float left, float top, float itemWidth, float itemHeight, int index,int row, int col) {
        int i = index % row;
        float item_w1 = left + i * itemWidth;
        float item_w2 = item_w1 + itemWidth;

        int j = index / row;
        float item_h1 = top + j * itemHeight;
        float item_h2 = item_h1 + itemHeight;

        RectF rectF = new RectF(item_w1, item_h1, item_w2, item_h2);
        return rectF;
    }

    /**
     * Marks every cell free before span placement.
     */
    private void initTableValue(int[][] table) {
        for (int i = 0; i < table.length; i++) {
            Arrays.fill(table[i], 0);
        }
    }
}
