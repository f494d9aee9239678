/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x): the load-more footer
 * description. A subclass names a layout and the three views in it (loading, fail, end); the
 * adapter inflates the layout for its footer row and shows the view that matches the status.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    /** Nothing is shown; the footer asks for the next page the next time it is bound. */
    public static final int STATUS_DEFAULT = 1;
    /** A page was asked for and has not come back yet: the loading view shows. */
    public static final int STATUS_LOADING = 2;
    /** The last request failed: the fail view shows. */
    public static final int STATUS_FAIL = 3;
    /** There is nothing more to load: the end view shows. */
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
    }

    /**
     * Creates the footer row's view; by default the layout of {@link #getLayoutId()}.
     */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /**
     * Shows the view that matches the current status and hides the other two.
     */
    public void convert(BaseViewHolder holder) {
        int status = mLoadMoreStatus;
        setVisible(holder, getLoadingViewId(), status == STATUS_LOADING);
        setVisible(holder, getLoadFailViewId(), status == STATUS_FAIL);
        setVisible(holder, getLoadEndViewId(), status == STATUS_END);
    }

    private static void setVisible(BaseViewHolder holder, int id, boolean visible) {
        if (id == 0) {
            return;
        }
        View view = holder.getView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
