/*
 * Wires row clicks once per holder, at construction, so rebinding the holder to other data never
 * adds more listeners; subclasses fill the row in bind.
 */
package com.miredor.smpwb.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Base holder: a click or long click on the row reaches the listeners given at creation, with the
 * row's current adapter position.
 */
abstract class BaseItemRecyclerViewHolder<T>(
    protected val mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) : RecyclerView.ViewHolder(itemView) {

    init {
        if (itemClickListener != null) {
            itemView.setOnClickListener { view ->
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the row is being removed or awaits layout,
                // and such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(view, position)
                }
            }
        }
        if (longItemClickListener != null) {
            itemView.setOnLongClickListener { view ->
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    longItemClickListener.onLongItemClick(view, position)
                }
                // Returning true consumes the long press so no plain click follows, even when the
                // position was dropped.
                true
            }
        }
    }

    /**
     * data is nullable, so bind must handle a null item.
     */
    abstract fun bind(data: T?)
}
