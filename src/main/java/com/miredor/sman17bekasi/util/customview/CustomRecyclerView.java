/*
 * Extends RecyclerView with setup calls that install a layout manager or a grid spacing
 * decoration. The one decoration is kept in a field so that a later call can swap it. The
 * decoration computes each cell's offsets from its adapter position alone, with positions filling
 * spanCount columns row by row.
 */
package com.miredor.sman17bekasi.util.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView with one-call layout setups: a vertical list, a horizontal list or a grid, and
 * even spacing between grid cells.
 */
public class CustomRecyclerView extends RecyclerView {

    private ItemDecoration spacingDecoration;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUpAsList() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setUpAsHorizontal() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * spanCount must be at least 1, because GridLayoutManager rejects smaller values.
     */
    public void setUpAsGrid(int spanCount) {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    /**
     * Spaces the cells of a grid with spanCount columns by spacing pixels; includeEdge also spaces
     * the outer edges. Replaces a spacing set by an earlier call.
     */
    public void setUpItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        if (spacingDecoration != null) removeItemDecoration(spacingDecoration);
        spacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
        addItemDecoration(spacingDecoration);
    }


    private static class GridSpacingItemDecoration extends ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) return;
            // The column is counted from 0 at the left, and positions run left to right before
            // moving to the next row.
            int column = position % spanCount;

            if (includeEdge) {
                // For spanCount 3 and spacing 30, the columns get left/right offsets of 30/10,
                // 20/20 and 10/30. Each inner gap sums to 30, the outer edges are 30, and every
                // cell gives up the same 40 pixels.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) outRect.top = spacing;
                outRect.bottom = spacing;
            } else {
                // In the same example without edges, the offsets are 0/20, 10/10 and 20/0. Inner
                // gaps stay 30, the outer edges get none, and each cell gives up 20 pixels.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row but the first gets a top gap, and nothing is added at the top or
                // bottom edge.
                if (position >= spanCount) outRect.top = spacing;
            }
        }
    }
}
