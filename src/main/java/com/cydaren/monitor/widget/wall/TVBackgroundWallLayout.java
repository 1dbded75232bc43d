/*
 * Lays out a video wall as an evenly divided grid of WallItemView cells and draws a thin outline
 * over each cell. setWallLayoutParams must come first: it rebuilds the children from the grid size
 * and the WallInfo screen list. Until it runs, measuring, layout and drawing skip the grid.
 * onLayout records each cell's bounds in rectFS, which dispatchDraw outlines and which the hit
 * test, item size and window-span queries read, so those queries only give results after a layout
 * pass.
 */
package com.cydaren.monitor.widget.wall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.model.ScreenInfoMo;
import com.cydaren.monitor.R;

import java.util.ArrayList;
import java.util.List;

public class TVBackgroundWallLayout extends ViewGroup {

    private static final String TAG = "VideoLayout";
    /**
     * Nothing in this class changes it, so onTouchEvent consumes every touch that reaches this
     * view; the switch cases do nothing.
     */
    private boolean canTouch = true;
    private WallLayoutParams wallLayoutParams;
    private WallInfo wallInfo;
    private List<RectF> rectFS = new ArrayList<>();

    /**
     * Half a dp in pixels, used both as the outline stroke width and as the amount trimmed from
     * the available size in onMeasure.
     */
    private int lineSpace = ConvertUtils.dp2px(0.5f);
    private Paint linePaint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                break;


        }
        return canTouch;
    }


    private void init() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineSpace);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getResources().getColor(R.color.split_line));
    }


    public TVBackgroundWallLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TVBackgroundWallLayout(Context context) {
        this(context, null);
    }

    public TVBackgroundWallLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WallLayoutParams getWallLayoutParams() {
        return wallLayoutParams;
    }

    /**
     * tvWallInfo must not be null, because initChild reads its screen list for every cell.
     */
    public void setWallLayoutParams(WallInfo tvWallInfo, WallLayoutParams wallLayoutParams) {
        this.wallLayoutParams = wallLayoutParams;
        this.wallInfo = tvWallInfo;
        initChild();
    }

    private void initChild() {
        removeAllViews();
        int viewCounts = wallLayoutParams.getRow() * wallLayoutParams.getCol();
        for (int i = 0; i < viewCounts; i++) {
            WallItemView itemView = WallItemView.createItemView(getContext());
            // Binding is all or nothing. If the list is null or shorter than row*col, every cell
            // gets null: for example, 3 screens for a 2x2 grid leave all four cells empty. Entries
            // beyond the grid size are ignored.
            if (wallInfo.screenInfoMos == null || wallInfo.screenInfoMos.size() < viewCounts) {
                itemView.setScreenInfo(null);
            } else {
                ScreenInfoMo screenInfoMo = wallInfo.screenInfoMos.get(i);
                itemView.setScreenInfo(screenInfoMo);
            }

            addView(itemView);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The outlines are drawn after the children, so they sit on top of the cell views; each
        // stroke is centred on the rect edge.
        super.dispatchDraw(canvas);
        if (wallLayoutParams == null) {
            return;
        }
        int width = getMeasuredWidth() / wallLayoutParams.getRow();
        int height = getMeasuredHeight() / wallLayoutParams.getCol();
        for (int i = 0; i < rectFS.size(); i++) {
            canvas.drawRect(rectFS.get(i), linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (wallLayoutParams == null) {
            return;
        }
        int childCount = getChildCount();
        // Example: a spec of 801 px with a 1 px lineSpace and getRow() of 2 makes each child
        // exactly 400 px wide. getCol() divides the height the same way.
        int width = (MeasureSpec.getSize(widthMeasureSpec) - lineSpace);
        int height = (MeasureSpec.getSize(heightMeasureSpec) - lineSpace);
        int averageW = width / wallLayoutParams.getRow();
        int averageH = height / wallLayoutParams.getCol();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(averageW,
                    MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(averageH,
                            MeasureSpec.EXACTLY));
        }


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (wallLayoutParams == null) {
            return;
        }
        int childCount = getChildCount();
        // rectFS is rebuilt on every layout in this view's own coordinates. The hit test, the size query
        // and getWindowMaxRect all read it.
        rectFS.clear();
        if (childCount > 0) {
            int itemWidth = getMeasuredWidth() / wallLayoutParams.getRow();
            int itemHeight = getMeasuredHeight() / wallLayoutParams.getCol();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                Rect rect = calculateItem(0, 0, itemWidth, itemHeight, i, wallLayoutParams.getRow(), wallLayoutParams.getCol());

                childView.layout(rect.left, rect.top, rect.right, rect.bottom);
                rectFS.add(new RectF(rect));
            }


        }
    }

    private Rect calculateItem(int l, int t, int itemWidth, int itemHeight, int i, int row, int col) {
        int left = itemWidth * (i % row) + l;
        int right = left + itemWidth;
        int top = itemHeight * (i / row) + t;
        int bottom = top + itemHeight;
        Rect rect = new Rect(left, top, right, bottom);
        return rect;
    }

    /**
     * Pulls in each side of a cell that borders another cell by half of lineSpace and leaves the
     * grid's outer edges alone. The compound assignments narrow the float result back to int.
     */
    private void calculateColumnLineSpace(Rect rect, int column, int line, int col) {
        if (column != 0) {
            rect.left += lineSpace / 2f;
        }
        if (column != wallLayoutParams.getRow() - 1) {
            rect.right -= lineSpace / 2f;
        }
        if (line != col - 1) {
            rect.bottom -= lineSpace / 2f;
        }
        if (line != 0) {
            rect.top += lineSpace / 2f;
        }
    }

    /**
     * Insets the given rect by 15 dp per side, then widens it to cover each cell it overlaps, so a
     * window snaps to whole cells. The inset stops a slight spill into a neighbour from claiming
     * that cell. Example with 100 px cells and a 15 px inset: (90, 10, 190, 90) becomes (105, 25,
     * 175, 75), which overlaps only the cell (100, 0, 200, 100), so that cell is returned.
     */
    public RectF getWindowMaxRect(RectF rectF) {
        RectF rectResult = new RectF(rectF);
        int space = ConvertUtils.dp2px(15);
        rectResult.left += space;
        rectResult.right -= space;
        rectResult.top += space;
        rectResult.bottom -= space;
        for (int i = 0; i < rectFS.size(); i++) {
            RectF r = rectFS.get(i);
            if (RectF.intersects(rectResult, r)) {
                rectResult.left = Math.min(rectResult.left, r.left);
                rectResult.right = Math.max(rectResult.right, r.right);
                rectResult.top = Math.min(rectResult.top, r.top);
                rectResult.bottom = Math.max(rectResult.bottom, r.bottom);
            }


        }
        return rectResult;
    }

    public RectF getItemRectF(int index, int col, int row) {
        ItemSize itemSize = getItemSize();
        if (index >= col * row) {
            index = index % (col * row);
        }
        Rect rect = calculateItem(0, 0, (int) itemSize.width, (int) itemSize.height, index, col, row);
        return new RectF(rect);
    }

    /**
     * Only stores the info and redraws; existing cells keep their ScreenInfoMo until
     * setWallLayoutParams rebuilds them.
     */
    public void setWallInfo(WallInfo tvWallInfo) {
        this.wallInfo = tvWallInfo;
        invalidate();
    }

    public static class ItemSize {
        public ItemSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float width;
        public float height;

    }


    /**
     * Returns the first stored cell that contains the point, or null if none does. The RectF
     * returned is the list's own object, not a copy.
     */
    public RectF getWallItemRectF(int x, int y) {
        for (RectF rectF : rectFS) {
            if (rectF.contains(x, y)) {
                return rectF;
            }
        }
        return null;
    }

    /**
     * Takes the first cell's size, which all cells share, and throws if no layout has produced a
     * cell yet.
     */
    public ItemSize getItemSize() {
        return new ItemSize(rectFS.get(0).width(), rectFS.get(0).height());
    }

}
