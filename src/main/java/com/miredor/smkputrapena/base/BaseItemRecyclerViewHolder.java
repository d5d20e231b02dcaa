/*
 * Installs the click and long-click handlers once, in the constructor, so a recycled holder keeps
 * them while bind(T) runs again for each item it shows. The handlers read the listener fields at
 * tap time, through BaseItemRecyclerViewHolder.this, rather than the constructor arguments. A
 * subclass that reassigns the protected fields therefore changes what a tap reaches, and a null
 * field makes a tap do nothing.
 */
package com.miredor.smkputrapena.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder for the rows of BaseAdapterItemReyclerView. A tap or long tap on the row is passed
 * to the adapter's listeners with the row's current adapter position.
 */
public abstract class BaseItemRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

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
            public void onClick(View view) {
                // A holder whose item was removed, or whose adapter was reset by
                // notifyDataSetChanged before the next layout, reports NO_POSITION, so the tap is
                // dropped instead of reaching a wrong row.
                int position = getAdapterPosition();
                if (BaseItemRecyclerViewHolder.this.itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    BaseItemRecyclerViewHolder.this.itemClickListener.onItemClick(view, position);
                }
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = getAdapterPosition();
                if (BaseItemRecyclerViewHolder.this.longItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    BaseItemRecyclerViewHolder.this.longItemClickListener.onLongItemClick(view, position);
                    // Returning true consumes the long tap; the false below, with no listener or
                    // no position, lets the release go on as an ordinary click.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * data is null for the loading row.
     */
    public abstract void bind(T data);
}
