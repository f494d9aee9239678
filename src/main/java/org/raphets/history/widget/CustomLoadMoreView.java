/*
 * Supplies the footer layout for BaseQuickAdapter's load-more and the ids of its three state
 * views, which the base class shows one at a time for loading, failure and end.
 */
package org.raphets.history.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.raphets.history.R;

/**
 * 列表底部加载更多视图：加载中、加载失败、没有更多
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_loading_load_more;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_fail_load_more;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_end_load_more;
    }
}
