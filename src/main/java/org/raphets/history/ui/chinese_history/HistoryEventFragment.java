/*
 * Shows a paged list of history events in a pull-to-refresh RecyclerView and opens a tapped event
 * in HtmlDataActivity. initView builds the adapter and posts the first load. Swipe-to-refresh and
 * load-more both call queryHistoryEventList, which sends mPage and mPageSize to DynastyPresenter.
 * Results return through queryHistoryEventListResult, where mPage decides between replacing,
 * appending, showing the empty layout or ending load-more. Pages here are zero-based and 15 rows
 * long.
 */
package org.raphets.history.ui.chinese_history;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.chinese_history.adapter.HistoryEventListAdapter;
import org.raphets.history.ui.chinese_history.contract.DynastyContract;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult;
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class HistoryEventFragment extends BaseFragment<DynastyPresenter> implements DynastyContract.View {
    @BindView(R.id.recyclerview_history_event)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_history_event_list)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Backing list handed to the adapter at construction, and reused to show an empty list when
     * page 0 returns nothing.
     */
    private List<CommonResult> mDatas = new ArrayList<>();
    private HistoryEventListAdapter mAdapter;
    /**
     * Zero-based page number: 0 is the first page and each load-more adds one; the result callback
     * treats 0 as a fresh list.
     */
    private int mPage = 0;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private int mPageSize = 15;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_event;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected void initView() {
        // initRecyclerView creates mAdapter, so it must run before addListener attaches the
        // load-more listener to it.
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting runs the spinner and the first query from the UI thread's queue after initView
        // returns.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                queryHistoryEventList();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe restarts at page 0, so the callback replaces the list rather than
                // appending to it.
                mPage = 0;
                queryHistoryEventList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the query so the callback sees a page above 0 and
                // appends; after the first page, this requests page 1.
                mPage++;
                queryHistoryEventList();
            }
        });
    }


    private void queryHistoryEventList() {
        CommonRequest request = new CommonRequest();
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryHistoryEventListRequest(request);
    }

    private void initRecyclerView() {
        initAdapter();
        // With no item animator, new rows show at once; fixed size lets RecyclerView skip
        // re-measuring itself when items change.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new HistoryEventListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data at the tapped position, not from
                // mDatas, which setNewData may have replaced.
                CommonResult data = (CommonResult) adapter.getData().get(position);
                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", data.getName());
                intent.putExtra("content", data.getContent());
                startActivity(intent);
            }
        });
    }

    /**
     * This fragment sends only queryHistoryEventListRequest, so the other DynastyContract.View
     * callbacks are left empty.
     */
    @Override
    public void queryBannerResult(List<BannerInfo> datas) {

    }

    @Override
    public void queryDynastyListResult(List<DynastyInfo> datas) {

    }

    @Override
    public void queryDynastyDetailResult(DynastyDetailResult result) {

    }

    @Override
    public void queryDynastyEventDetailResult(DynastyEventInfo result) {

    }

    @Override
    public void queryHistoryEventListResult(List<CommonResult> datas) {
        // No separate loading view is shown here, so only the spinner and the load-more footer are
        // reset, and this happens on every response.
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
        }
        mAdapter.loadMoreComplete();
        if (datas != null && datas.size() > 0) {
            // Page 0 means a first load or a refresh: the rows replace everything, and load-more
            // is turned off if they do not fill the RecyclerView.
            if (mPage == 0) {
                mAdapter.setNewData(datas);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {

                // Later pages are appended; page 1 adds up to 15 rows below the first page.
                mAdapter.addData(datas);
            }
        } else {
            // A null or empty first page clears the list and shows the no-data layout; an empty
            // later page ends load-more so no further pages are requested.
            if (mPage == 0 && mRecyclerview != null) {
                mDatas.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mDatas);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void queryHeyDayListResult(List<CommonResult> datas) {

    }

    @Override
    public void queryFairyTaleListResult(List<CommonResult> datas) {

    }

    @Override
    public void queryAppVersionInfoResult(VersionInfo result) {

    }
}
