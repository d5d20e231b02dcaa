/*
 * Wraps RecyclerView so that a screen can pick a list, row or grid layout in one call and add even
 * spacing between grid cells. The spacing works out each cell's offsets from its adapter position
 * alone, so it assumes every item takes exactly one column. Its spanCount should match the span
 * count passed to setUpAsGrid.
 */
package com.miredor.smkputrapena.util.customview

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

/**
 * RecyclerView with one-call setups for a vertical list, a horizontal row and a grid.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * false keeps the normal order, with the first item at the top.
     */
    fun setUpAsList() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun setUpAsHorizontal() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setUpAsGrid(spanCount: Int) {
        layoutManager = GridLayoutManager(context, spanCount)
    }

    /**
     * Even spacing (in pixels) between the cells of a grid of spanCount columns; with includeEdge
     * the outer edges get the same spacing.
     */
    fun setUpItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) {
        addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
    }

    private class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A view that is being removed can report NO_POSITION (-1); it then keeps zero
            // offsets.
            val position = parent.getChildAdapterPosition(view)
            if (position < 0) return
            val column = position % spanCount

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: the columns get left/right offsets of
                // 30/10, 20/20 and 10/30, so every gap and both edges come to 30. Multiplying
                // before dividing keeps the integer sums exact; with spacing 10 the offsets are
                // 10/3, 7/6 and 4/10, and each gap is still 10.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // Only the first row gets a top margin; every row gets a bottom one, so rows sit
                // one spacing apart.
                if (position < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            } else {
                // With spanCount 3 and spacing 30 the offsets are 0/20, 10/10 and 20/0: the gaps
                // inside the grid are 30 and the outer edges are 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) outRect.top = spacing
            }
        }
    }
}
