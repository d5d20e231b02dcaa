/*
 * Wires each row's click and long click once, when the holder is created, to listeners handed in
 * by the adapter; bind(T) then runs for every position the holder is reused for. The listeners
 * read getAdapterPosition() at tap time, so a reused holder reports the row it currently shows.
 */
package com.miredor.sman17bekasi.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of every row holder. A tap on the row reaches the adapter's OnItemClickListener with the
 * row's adapter position, a long tap its OnLongItemClickListener; either listener may be null.
 */
public abstract class BaseItemRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    /**
     * Not final: the click callbacks read the field at tap time, so a subclass can swap the
     * listener after construction.
     */
    protected BaseAdapterItemReyclerView.OnItemClickListener itemClickListener;

    protected BaseAdapterItemReyclerView.OnLongItemClickListener longItemClickListener;

    public BaseItemRecyclerViewHolder(Context mContext, View itemView,
                                      BaseAdapterItemReyclerView.OnItemClickListener itemClickListener,
                                      BaseAdapterItemReyclerView.OnLongItemClickListener longItemClickListener) {
        super(itemView);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        this.longItemClickListener = longItemClickListener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseItemRecyclerViewHolder.this.itemClickListener != null) {
                    // getAdapterPosition() is -1 (NO_POSITION) while the row's removal or a data
                    // change is waiting for layout; the listener gets that value unchanged.
                    BaseItemRecyclerViewHolder.this.itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (BaseItemRecyclerViewHolder.this.longItemClickListener != null) {
                    BaseItemRecyclerViewHolder.this.longItemClickListener.onLongItemClick(v, getAdapterPosition());
                    // true consumes the long press. With no listener, false lets a normal click
                    // follow it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * data is null for the loading row that load-more appends.
     */
    public abstract void bind(T data);
}
