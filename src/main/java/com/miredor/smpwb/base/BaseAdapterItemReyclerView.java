/*
 * Keeps all rows in one list, inflates each row's layout by view type and binds a row by passing
 * its item, possibly null, to the holder. Paging is driven from scroll events, and four flags gate
 * it: lastPage, moreLoading, progressMore and refreshPage; any one of them that is set blocks the
 * next load-more. The adapter sets moreLoading itself when it fires onLoadMore, and only
 * setMoreLoading(false) or clear() resets it, so a caller that skips this after a page arrives
 * stops paging for good.
 */
package com.miredor.smpwb.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter over a list of items. A null item stands for the loading row that
 * setProgressMore(true) appends; subclasses that page show it with VIEW_TYPE_LOADING.
 *
 * Paging: once setRecyclerView has been called, scrolling to the last row calls the
 * OnLoadMoreListener, unless the last page was reached or a load or refresh is in progress.
 */
public abstract class BaseAdapterItemReyclerView<T, VH extends BaseItemRecyclerViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * getItemViewType is not overridden here, so the base RecyclerView method returns 0
     * (VIEW_TYPE_ITEM) for every row until a subclass maps null items to VIEW_TYPE_LOADING.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    private final Context mContext;
    /**
     * Never reassigned, so the list that getData returns stays the one the adapter shows.
     */
    private final List<T> mData = new ArrayList<>();

    /**
     * This class does not hand these to holders; a subclass has to pass them in when it creates
     * each holder.
     */
    private OnItemClickListener mItemClickListener;
    private OnLongItemClickListener mLongItemClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    private boolean mLastPage;
    private boolean mMoreLoading;
    private boolean mProgressMore;
    private boolean mRefreshPage;

    private RecyclerView mRecyclerView;
    /**
     * A single final instance, so that setRecyclerView can remove exactly the listener it added.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            checkLoadMore(recyclerView);
        }
    };

    public BaseAdapterItemReyclerView(Context context) {
        mContext = context;
    }

    protected abstract int getItemResourceLayout(int viewType);

    @NonNull
    public Context getContext() {
        return mContext;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is passed only so
     * the row's layout params are resolved.
     */
    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(getItemResourceLayout(viewType), parent, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // VH is a raw holder type, hence the unchecked call, and the null loading item goes to
        // bind unchanged.
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The live list: changes made through it show after a notify call.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * A null list adds nothing.
     */
    public void addAll(List<T> list) {
        if (list == null) return;
        // New items are appended after a loading row that is still present, so calling
        // setProgressMore(false) before addAll keeps that row from ending up mid-list.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Also drops the loading row and ends a pending load-more, so paging can start again.
     */
    public void clear() {
        mData.clear();
        // lastPage and refreshPage are not reset here, so a reload from the first page must clear
        // them itself.
        mProgressMore = false;
        mMoreLoading = false;
        notifyDataSetChanged();
    }

    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public OnLongItemClickListener getLongItemClickListener() {
        return mLongItemClickListener;
    }

    /**
     * Holders take the listener when they are created, so set it before rows are laid out.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Attaches the load-more scroll listener; calling it again moves it, never adds a second one.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollListener);
        }
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }

    public void setMoreLoading(boolean moreLoading) {
        mMoreLoading = moreLoading;
    }

    public void setRefreshPage(boolean refreshPage) {
        mRefreshPage = refreshPage;
    }

    /**
     * true appends the loading row (a null item) once; false removes it again.
     */
    public void setProgressMore(boolean progressMore) {
        mProgressMore = progressMore;
        if (progressMore) {
            // Example: [a, b] becomes [a, b, null] with an insert at 2; a second call finds null
            // at the end and adds nothing; an empty list gets a single null row.
            if (mData.isEmpty() || mData.get(mData.size() - 1) != null) {
                mData.add(null);
                notifyItemInserted(mData.size() - 1);
            }
        } else {
            // Walking backwards keeps the indexes still to be checked from shifting, and every
            // null is removed, not just the last one.
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (mData.get(i) == null) {
                    mData.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        if (mOnLoadMoreListener == null || mLastPage || mMoreLoading || mProgressMore || mRefreshPage) {
            return;
        }
        int total = getItemCount();
        // An empty list never triggers load-more, so the caller has to load the first page itself.
        if (total == 0) return;
        int lastVisible = findLastVisibleItemPosition(recyclerView.getLayoutManager());
        // Example: with 20 rows, a last visible position of 19 fires; NO_POSITION (-1) never
        // fires. moreLoading is set before the post, so further scrolls cannot fire a second time
        // before the listener runs.
        if (lastVisible >= total - 1) {
            mMoreLoading = true;
            // Capturing the listener that was checked keeps the posted call valid even if
            // setOnLoadMoreListener(null) runs before it.
            final OnLoadMoreListener listener = mOnLoadMoreListener;
            // Posted, so the listener may change the adapter outside a layout or scroll pass.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        }
    }

    /**
     * GridLayoutManager is a LinearLayoutManager and takes the first branch. Any other layout
     * manager gives NO_POSITION, so paging never fires for it.
     */
    private static int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each staggered span reports its own last visible row, and the largest one stands for
            // the list; empty spans report NO_POSITION, which the max ignores.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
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
