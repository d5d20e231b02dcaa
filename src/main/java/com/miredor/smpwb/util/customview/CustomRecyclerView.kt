/*
 * RecyclerView that installs its layout manager with one call, as a vertical list, a horizontal
 * list or a grid. It can also add a decoration that spaces grid cells evenly. The decoration is
 * given its column count separately, so that count must match the span count given to setUpAsGrid
 * for the gaps to line up.
 */
package com.miredor.smpwb.util.customview

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

/**
 * RecyclerView with one-call layout set-ups used by the list screens.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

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
     * Even gaps of spacing dp between the cells of a grid with spanCount columns; includeEdge also
     * puts the gap along the outer edges.
     */
    fun setUpItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) {
        // Converts dp to pixels and truncates, e.g. 8 dp at density 2.625 gives 21 px.
        val spacingPx = (spacing * resources.displayMetrics.density).toInt()
        addItemDecoration(GridSpacingItemDecoration(spanCount, spacingPx, includeEdge))
    }

    private class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            // Column from adapter position, e.g. position 5 with 3 spans is column 2; this assumes
            // every item takes one span.
            val column = position % spanCount

            if (includeEdge) {
                // With spacing 21 and 3 spans, the left/right offsets come out as 21/7, 14/14 and
                // 7/21. Each inner gap sums to 21 and the outer edges are 21 too.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) outRect.top = spacing
            }
        }
    }
}
