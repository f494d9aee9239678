/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x): a RecyclerView.Adapter over a
 * list of items, one row layout per item, with an optional header row, an empty-view row, a
 * load-more footer row, a scale-in animation and item click / long-click listeners.
 *
 * Rows, top to bottom: the header (once addHeaderView was called), the data rows, then the
 * load-more footer (only when a RequestLoadMoreListener is set, load-more is enabled and the data
 * is not empty). While the data is empty and an empty view is set, the empty view is the only row.
 * Positions given to the listeners and to getItem count the data rows only (the header is not
 * counted). Rows are held by BaseViewHolder; an adapter whose K is a subclass overrides
 * createBaseViewHolder.
 */
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Load animation for openLoadAnimation: each row scales in from half size the first time it appears. */
    public static final int SCALEIN = 0x00000002;

    private static final int DATA_VIEW = 0;
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    private static final long ANIMATION_DURATION = 300;
    /** How often the full-page check waits for a pending layout before it gives up. */
    private static final int MAX_FIT_CHECK_ATTEMPTS = 10;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private boolean mLoadMoreEnable = true;
    /** Set by disableLoadMoreIfNotFullPage while the data fits on screen; cleared by setNewData. */
    private boolean mNotFullPage;
    /** Bumped by setNewData, so a pending full-page check for older data does nothing. */
    private int mDataVersion;

    private boolean mOpenAnimationEnable;
    private int mAnimationType;
    private int mLastAnimatedPosition = -1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * @param layoutResId the row layout of one item
     * @param data        the adapter's data; the list itself is kept (not copied), null means a new empty list
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at this data position, or null outside the data. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Replaces the data with this list (kept, not copied; null means empty) and starts load-more
     * afresh: an earlier loadMoreEnd or full-page disable no longer applies.
     */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mDataVersion++;
        mNotFullPage = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        mLastAnimatedPosition = -1;
        applyFullSpan(mRecyclerView);
        notifyDataSetChanged();
    }

    /** Appends these items after the current data. */
    public void addData(@NonNull Collection<? extends T> newData) {
        try {
            mData.addAll(newData);
        } catch (UnsupportedOperationException e) {
            // The list handed in was read-only: continue on a copy.
            List<T> copy = new ArrayList<>(mData);
            copy.addAll(newData);
            mData = copy;
        }
        applyFullSpan(mRecyclerView);
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- header and empty view

    /** Adds a view to the header row shown before the data (several headers stack vertically). */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Inflates this layout (with viewGroup for its layout parameters) as the empty view. */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    /** Same, inflated against the RecyclerView this adapter is bound to (bindToRecyclerView first). */
    public void setEmptyView(@LayoutRes int layoutResId) {
        if (mRecyclerView == null) {
            throw new IllegalStateException("setEmptyView(int) needs bindToRecyclerView(RecyclerView) first");
        }
        setEmptyView(layoutResId, mRecyclerView);
    }

    /** The view shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** Sets this adapter on the RecyclerView and remembers it (for setEmptyView(int)). */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null && mRecyclerView != recyclerView) {
            throw new IllegalStateException("The adapter is already bound to another RecyclerView");
        }
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---------------------------------------------------------------- listeners and animation

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Turns the load animation on; SCALEIN scales each row in the first time it is shown. */
    public void openLoadAnimation(int animationType) {
        mOpenAnimationEnable = true;
        mAnimationType = animationType;
    }

    // ---------------------------------------------------------------- load more

    /**
     * When the footer row is bound, the listener is asked for the next page (once; not again
     * until loadMoreComplete). Load-more is enabled unless setEnableLoadMore(false).
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        int before = getLoadMoreViewCount();
        mRequestLoadMoreListener = listener;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        loadMoreView.setLoadMoreStatus(mLoadMoreView.getLoadMoreStatus());
        mLoadMoreView = loadMoreView;
        if (getLoadMoreViewCount() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /** The requested page has arrived: the footer may ask for the next one when it is bound again. */
    public void loadMoreComplete() {
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_LOADING) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyFooterChanged();
    }

    /** There is nothing more: the footer shows the end view and asks for nothing until setNewData. */
    public void loadMoreEnd() {
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyFooterChanged();
    }

    /**
     * Turns load-more off while every item fits on the screen, so a short first page does not ask
     * for the next one at once. Load-more is held off now; once the RecyclerView has laid the data
     * out it stays off only if the first and the last item are fully visible, otherwise (more than
     * a screen, or not laid out at all) it is turned back on. setNewData clears this.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        int before = getLoadMoreViewCount();
        mNotFullPage = true;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
        recyclerView.post(new FullPageCheck(recyclerView, mDataVersion, 0));
    }

    private final class FullPageCheck implements Runnable {
        private final RecyclerView mView;
        private final int mVersion;
        private final int mAttempt;

        FullPageCheck(RecyclerView view, int version, int attempt) {
            mView = view;
            mVersion = version;
            mAttempt = attempt;
        }

        @Override
        public void run() {
            if (mVersion != mDataVersion || !mNotFullPage) {
                return;
            }
            if ((mView.isLayoutRequested() || mView.hasPendingAdapterUpdates())
                    && mAttempt < MAX_FIT_CHECK_ATTEMPTS) {
                mView.post(new FullPageCheck(mView, mVersion, mAttempt + 1));
                return;
            }
            boolean fits = mView.getAdapter() == BaseQuickAdapter.this
                    && mView.getWidth() > 0 && mView.getHeight() > 0
                    && isFullyVisible(mView, 0)
                    && isFullyVisible(mView, getHeaderLayoutCount() + mData.size() - 1);
            if (!fits) {
                int before = getLoadMoreViewCount();
                mNotFullPage = false;
                if (before != getLoadMoreViewCount()) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    private static boolean isFullyVisible(RecyclerView recyclerView, int position) {
        if (position < 0) {
            return true;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return false;
        }
        View view = holder.itemView;
        return view.getTop() >= 0 && view.getBottom() <= recyclerView.getHeight()
                && view.getLeft() >= 0 && view.getRight() <= recyclerView.getWidth();
    }

    // ---------------------------------------------------------------- rows

    private int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable && !mNotFullPage && !mData.isEmpty() ? 1 : 0;
    }

    private void notifyFooterChanged() {
        if (getLoadMoreViewCount() > 0) {
            int position = getHeaderLayoutCount() + mData.size();
            if (position < getItemCount()) {
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        return position - headerCount < mData.size() ? DATA_VIEW : LOADING_VIEW;
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return createBaseViewHolder(detach(mHeaderLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(mEmptyLayout));
            case LOADING_VIEW:
                return createBaseViewHolder(mLoadMoreView.createView(parent));
            default:
                return createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        }
    }

    /** Wraps a row view in the holder type K; BaseViewHolder unless a subclass overrides this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                bindItemListeners(holder);
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void bindLoadMore(K holder) {
        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT && mRequestLoadMoreListener != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
            final LoadMoreView asking = mLoadMoreView;
            // Asked after this layout pass, so the listener may change the data right away.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (asking == mLoadMoreView && asking.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING
                            && mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        mLoadMoreView.convert(holder);
    }

    private void bindItemListeners(final K holder) {
        if (mOnItemClickListener != null && holder.itemClick == null) {
            holder.itemClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getDataPosition(holder);
                    if (position >= 0 && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            };
            holder.itemView.setOnClickListener(holder.itemClick);
        }
        if (mOnItemLongClickListener != null && holder.itemLongClick == null) {
            holder.itemLongClick = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getDataPosition(holder);
                    return position >= 0 && mOnItemLongClickListener != null
                            && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
                }
            };
            holder.itemView.setOnLongClickListener(holder.itemLongClick);
        }
    }

    private int getDataPosition(K holder) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return -1;
        }
        int position = adapterPosition - getHeaderLayoutCount();
        return position >= 0 && position < mData.size() ? position : -1;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        } else {
            addAnimation(holder);
        }
    }

    private void addAnimation(K holder) {
        if (!mOpenAnimationEnable || mAnimationType != SCALEIN) {
            return;
        }
        int position = holder.getLayoutPosition();
        if (position <= mLastAnimatedPosition) {
            return;
        }
        mLastAnimatedPosition = position;
        View view = holder.itemView;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)});
        set.setDuration(ANIMATION_DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
        applyFullSpan(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /** In a grid the header, empty and footer rows take the whole width. */
    private void applyFullSpan(RecyclerView recyclerView) {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup previous = manager.getSpanSizeLookup();
        if (previous instanceof FullSpanLookup && ((FullSpanLookup) previous).mAdapter == this) {
            return;
        }
        manager.setSpanSizeLookup(new FullSpanLookup(this, manager, previous));
    }

    private static final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final BaseQuickAdapter<?, ?> mAdapter;
        private final GridLayoutManager mManager;
        private final GridLayoutManager.SpanSizeLookup mPrevious;

        FullSpanLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager manager,
                       GridLayoutManager.SpanSizeLookup previous) {
            mAdapter = adapter;
            mManager = manager;
            mPrevious = previous;
        }

        @Override
        public int getSpanSize(int position) {
            if (isFixedViewType(mAdapter.getItemViewType(position))) {
                return mManager.getSpanCount();
            }
            return mPrevious != null ? mPrevious.getSpanSize(position) : 1;
        }
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /**
     * The footer used when setLoadMoreView was not called: built in code (a small spinner with
     * "正在加载...", "加载失败", "没有更多数据了").
     */
    private static final class SimpleLoadMoreView extends LoadMoreView {
        private final int mLoadingId = View.generateViewId();
        private final int mFailId = View.generateViewId();
        private final int mEndId = View.generateViewId();

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return mLoadingId;
        }

        @Override
        protected int getLoadFailViewId() {
            return mFailId;
        }

        @Override
        protected int getLoadEndViewId() {
            return mEndId;
        }

        @Override
        public View createView(ViewGroup parent) {
            Context context = parent.getContext();
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
            FrameLayout root = new FrameLayout(context);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

            LinearLayout loading = new LinearLayout(context);
            loading.setId(mLoadingId);
            loading.setGravity(Gravity.CENTER);
            loading.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
            loading.addView(text(context, 0, "正在加载..."));
            root.addView(loading, fill());
            root.addView(text(context, mFailId, "加载失败"), fill());
            root.addView(text(context, mEndId, "没有更多数据了"), fill());
            return root;
        }

        private static TextView text(Context context, int id, String text) {
            TextView view = new TextView(context);
            if (id != 0) {
                view.setId(id);
            }
            view.setGravity(Gravity.CENTER);
            view.setText(text);
            view.setPadding(16, 0, 16, 0);
            return view;
        }

        private static FrameLayout.LayoutParams fill() {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
