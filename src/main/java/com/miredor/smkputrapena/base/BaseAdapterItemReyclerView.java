/*
 * Holds the rows of a paged list and drives paging together with the caller. setRecyclerView arms
 * a scroll listener that sets moreLoading and posts onLoadMore. moreLoading stays true until the
 * caller calls setMoreLoading(false) or clear(), so no further page is requested before then. The
 * caller typically shows the loading row with setProgressMore(true), removes it, adds the page
 * with addAll and calls setLastPage when no page follows. Subclasses supply a layout for each view
 * type and create the holders, which receive each row through bind.
 */
package com.miredor.smkputrapena.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for every list. It keeps the rows, hands the listeners to the holders and, once a
 * RecyclerView is set, asks for the next page when the end of the list is reached.
 *
 * A null row is the loading row shown at the end while the next page loads (VIEW_TYPE_LOADING).
 */
public abstract class BaseAdapterItemReyclerView<Data, Holder extends BaseItemRecyclerViewHolder>
        extends RecyclerView.Adapter<Holder> {

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    protected Context context;

    /**
     * The list is never replaced, so getData() returns the live list, and changes made through it
     * skip the notify calls here.
     */
    private final List<Data> data = new ArrayList<>();

    protected OnItemClickListener itemClickListener;

    protected OnLongItemClickListener longItemClickListener;

    private OnLoadMoreListener onLoadMoreListener;

    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * The caller sets this once no more pages exist, and while it is true, reaching the end asks
     * for nothing.
     */
    private boolean lastPage = false;

    /**
     * True from the moment a load-more fires until the caller resets it or clear() runs, so the
     * same page is not requested twice.
     */
    private boolean moreLoading = false;

    /**
     * While this is true, reaching the end of the list triggers no load-more. Only the caller sets
     * and clears it.
     */
    private boolean refreshPage = false;

    public BaseAdapterItemReyclerView(Context context) {
        this.context = context;
    }

    public abstract int getItemResourceLayout(int viewType);

    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The loading row reaches bind as null, so holders for VIEW_TYPE_LOADING must accept a
        // null.
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A null list adds nothing.
     */
    public void addAll(List<Data> items) {
        if (items == null) return;
        data.addAll(items);
        // Every visible row is rebound, not only the new ones. A loading row is not dropped here,
        // so call setProgressMore(false) first or the new rows land after the null.
        notifyDataSetChanged();
    }

    /**
     * Also drops the loading row and ends a pending load-more, so paging can start again.
     */
    public void clear() {
        data.clear();
        moreLoading = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener longItemClickListener) {
        this.longItemClickListener = longItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Arms load-more on the list: when its last row becomes visible, the page is not the last one
     * and no page is loading, onLoadMore is called. Calling this again replaces the earlier
     * listener rather than adding a second one.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (onScrollListener != null) recyclerView.removeOnScrollListener(onScrollListener);
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so grids are covered too. Any
                // other layout manager never loads more.
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (onLoadMoreListener != null && !lastPage && !moreLoading && !refreshPage
                        && totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
                    // The flag is set before posting, so later scroll events in the same gesture
                    // see it and post no second request.
                    moreLoading = true;
                    // Posted, because the listener adds the loading row and RecyclerView refuses
                    // changes made while it is scrolling or laying out.
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
                        }
                    });
                }
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void setRefreshPage(boolean refreshPage) {
        this.refreshPage = refreshPage;
    }

    /**
     * true appends the loading row (a null item), false removes it.
     */
    public void setProgressMore(boolean isProgress) {
        if (isProgress) {
            // A null is appended only when the last row is not already one, so repeated calls show
            // a single loading row.
            if (data.isEmpty() || data.get(data.size() - 1) != null) {
                data.add(null);
                notifyItemInserted(data.size() - 1);
            }
        } else {
            if (!data.isEmpty() && data.get(data.size() - 1) == null) {
                int last = data.size() - 1;
                data.remove(last);
                notifyItemRemoved(last);
            }
        }
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isMoreLoading() {
        return moreLoading;
    }

    public void setMoreLoading(boolean moreLoading) {
        // The caller must set this back to false after a page arrives or fails, or no further page
        // is requested.
        this.moreLoading = moreLoading;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
