package com.cydaren.monitor.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, none at its outer edges: rowSpacing px between rows,
 * columnSpacing px between columns. Each item takes one span.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    protected final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0) {
            setOffsets(outRect, position % spanCount, 1, position >= spanCount);
        }
    }

    /**
     * Each column gives up the same share of the gaps, so all cells keep the same width.
     */
    protected void setOffsets(Rect outRect, int column, int spanSize, boolean belowFirstRow) {
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + spanSize) * columnSpacing / spanCount;
        outRect.top = belowFirstRow ? rowSpacing : 0;
    }
}
