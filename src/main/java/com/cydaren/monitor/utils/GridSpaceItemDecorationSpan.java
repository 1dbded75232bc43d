/*
 * Computes grid gaps when items can cover several columns. The layout manager's SpanSizeLookup
 * supplies each item's start column, width in spans and row, and the parent's setOffsets turns
 * them into offsets.
 */
package com.cydaren.monitor.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridSpaceItemDecoration for a GridLayoutManager whose SpanSizeLookup lets items take several
 * spans, e.g. a first item across the whole row.
 */
public class GridSpaceItemDecorationSpan extends GridSpaceItemDecoration {

    public GridSpaceItemDecorationSpan(int spanCount, int rowSpacing, int columnSpacing) {
        super(spanCount, rowSpacing, columnSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0) {
            // The cast is unchecked: the RecyclerView must use a GridLayoutManager, or this throws
            // ClassCastException.
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
            // An item covering all 3 of 3 spans starts at index 0 with size 3, so it gets left 0
            // and right columnSpacing - 3*columnSpacing/3 = 0.
            setOffsets(outRect, lookup.getSpanIndex(position, spanCount), lookup.getSpanSize(position),
                    lookup.getSpanGroupIndex(position, spanCount) > 0);
        }
    }
}
