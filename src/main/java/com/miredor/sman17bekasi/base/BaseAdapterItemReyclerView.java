/*
 * Holds the rows of a paged list and runs load-more paging for a RecyclerView. Subclasses give the
 * layout for each view type and create the holders, and onBindViewHolder passes data.get(position)
 * to the holder. Paging is a handshake over shared flags: the scroll listener sets moreLoading and
 * calls onLoadMore. Nothing here clears moreLoading except setMoreLoading(false) or clear(), so
 * each request waits for the caller to finish. setLastPage(true) and setRefreshPage(true) also
 * stop new requests.
 */
package com.miredor.sman17bekasi.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every list adapter. It owns the item list (a null item is the loading row shown while
 * the next page loads), binds each row through its holder, and drives load-more paging.
 *
 * Written in Java: Kotlin callers use the paging flags as {@code setX(b)}, {@code x = b} and
 * {@code isX = b}, and the listener interfaces both as SAM constructors and with {@code View} or
 * {@code View?} overrides.
 */
public abstract class BaseAdapterItemReyclerView<T, VH extends BaseItemRecyclerViewHolder<?>>
        extends RecyclerView.Adapter<VH> {

    /**
     * getItemViewType is not overridden here, so every row reports type 0 unless a subclass
     * returns VIEW_TYPE_LOADING.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    protected Context context;

    protected OnItemClickListener itemClickListener;

    protected OnLongItemClickListener longItemClickListener;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * The list is final and handed out by getData(), so its identity never changes; addAll copies
     * into it instead of replacing it.
     */
    private final List<T> data = new ArrayList<>();

    /**
     * Kept only to detect a repeated setRecyclerView call with the same list.
     */
    private RecyclerView recyclerView;

    private boolean refreshPage;
    private boolean lastPage;
    /**
     * Mirrors the last setProgressMore value; the loading row itself is the trailing null in data.
     */
    private boolean progressMore;
    private boolean moreLoading;

    public BaseAdapterItemReyclerView(Context context) {
        this.context = context;
    }

    protected abstract int getItemResourceLayout(int viewType);

    protected View getView(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent supplies the layout params, and RecyclerView adds the row
        // itself.
        return LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false);
    }

    /**
     * The cast relies on every holder binding the list's T; the loading row reaches bind as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        ((BaseItemRecyclerViewHolder<T>) holder).bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The adapter's own list; callers read and change items in place.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Copies the items into the adapter's own list, so a live query result can be passed. A null
     * list adds nothing.
     */
    public void addAll(List<T> items) {
        if (items == null) return;
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Also drops the loading row and ends a pending load-more, so paging can start again.
     */
    public void clear() {
        data.clear();
        progressMore = false;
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
     * Watches the list's scrolling: when the last row is visible, the last page has not been
     * reached and no page is loading, onLoadMore() is called. The listener is attached once per
     * RecyclerView, however often this is called.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // Returning early for the same list is what keeps a second scroll listener from being
        // added.
        if (recyclerView == null || this.recyclerView == recyclerView) return;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so it passes this check; any
                // other layout manager never triggers paging.
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                int lastVisible =
                        ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                int total = getItemCount();
                // Example: with 20 rows, paging fires once lastVisible reaches 19. total > 0
                // matters because an empty list gives lastVisible -1 (NO_POSITION), and -1 >= -1
                // would pass.
                if (total > 0 && lastVisible >= total - 1
                        && !lastPage && !moreLoading && !refreshPage
                        && onLoadMoreListener != null) {
                    // Set before the callback, so further scroll events do not request the same
                    // page again.
                    moreLoading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public boolean isRefreshPage() {
        return refreshPage;
    }

    public boolean getRefreshPage() {
        return refreshPage;
    }

    public void setRefreshPage(boolean refreshPage) {
        this.refreshPage = refreshPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public boolean getLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isProgressMore() {
        return progressMore;
    }

    public boolean getProgressMore() {
        return progressMore;
    }

    /**
     * true appends the loading row (a null item, shown with VIEW_TYPE_LOADING); false removes it.
     */
    public void setProgressMore(boolean progressMore) {
        this.progressMore = progressMore;
        int last = data.size() - 1;
        if (progressMore) {
            // A second true does not add a second loading row.
            if (last >= 0 && data.get(last) == null) return;
            data.add(null);
            notifyItemInserted(data.size() - 1);
        } else if (last >= 0 && data.get(last) == null) {
            data.remove(last);
            notifyItemRemoved(last);
        }
    }

    public boolean isMoreLoading() {
        return moreLoading;
    }

    public boolean getMoreLoading() {
        return moreLoading;
    }

    public void setMoreLoading(boolean moreLoading) {
        this.moreLoading = moreLoading;
    }

    /**
     * position is the holder's adapter position at the moment of the tap.
     */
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
