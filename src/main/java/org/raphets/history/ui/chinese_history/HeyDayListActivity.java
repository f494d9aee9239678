/*
 * Shows a paged list of hey-day entries in a pull-to-refresh RecyclerView and opens a tapped entry
 * in HtmlDataActivity. onCreate builds the adapter and then posts the first load. Swipe-to-refresh
 * and the adapter's load-more hook both call queryHeyDayList, which sends mPage and mPageSize to
 * DynastyPresenter. The presenter answers through queryHeyDayListResult, which uses mPage to
 * decide whether to replace the list, append to it, show the empty layout or end load-more. mPage
 * is the state shared between request and callback, so the callback reads the page that was last
 * requested.
 */
package org.raphets.history.ui.chinese_history;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.chinese_history.adapter.HeyDayListAdapter;
import org.raphets.history.ui.chinese_history.contract.DynastyContract;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult;
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class HeyDayListActivity extends BaseActivity<DynastyPresenter> implements DynastyContract.View {
    @BindView(R.id.recyclerview_heyday)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_heyday)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    private HeyDayListAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction, and reused to show an empty list when
     * page 1 returns nothing.
     */
    private List<CommonResult> mDatas = new ArrayList<>();
    /**
     * One-based page number: 1 is the first page and each load-more adds one; the result callback
     * treats 1 as a fresh list.
     */
    private int mPage = 1;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private int mPageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hey_day_list;
    }

    @Override
    protected void onCreate() {
        showLoadingView();
        setToolbar(mToolbar, "历史盛世");
        // initRecyclerView creates mAdapter, so it must run before addListener attaches the
        // load-more listener to it.
        initRecyclerView();
        // autoRefresh only posts its query, so the first request is sent after onCreate returns.
        autoRefresh();
        addListener();
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting puts the spinner and first query on the UI thread's queue instead of running
        // them while the screen is still being set up.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // This check keeps the posted task from failing if the view binding was cleared
                // before the task ran.
                if (null != mRefreshLayout) {
                    mRefreshLayout.setRefreshing(true);
                }
                queryHeyDayList();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe always restarts from page 1, so the callback replaces the list rather
                // than appending to it.
                mPage = 1;
                queryHeyDayList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the query so the callback sees a page above 1 and
                // appends; after the first page, this requests page 2.
                mPage++;
                queryHeyDayList();
            }
        });
    }


    private void queryHeyDayList() {
        CommonRequest request = new CommonRequest();
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryHeyDayListRequest(request);
    }

    private void initRecyclerView() {
        initAdapter();
        // With no item animator, replaced or appended rows show at once; fixed size lets
        // RecyclerView skip re-measuring itself when items change.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new HeyDayListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the tapped position, which
                // is the list last given to setNewData or extended by addData.
                CommonResult data = (CommonResult) adapter.getData().get(position);
                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", data.getName());
                intent.putExtra("content", data.getContent());
                startActivity(intent);
            }
        });
    }

    /**
     * This screen sends only queryHeyDayListRequest, so the other DynastyContract.View callbacks
     * are left empty.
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

    }

    @Override
    public void queryHeyDayListResult(List<CommonResult> datas) {
        // The loading view, spinner and load-more footer are reset first, so they stop on every
        // response, including an empty one.
        hideLoadingView();
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
        }
        mAdapter.loadMoreComplete();
        if (datas != null && datas.size() > 0) {
            // Page 1 means a first load or a swipe refresh: the rows replace everything, and
            // load-more is turned off if they do not fill the RecyclerView.
            if (mPage == 1) {
                mAdapter.setNewData(datas);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {

                // Later pages are appended; page 2 adds up to 10 rows below the first page.
                mAdapter.addData(datas);
            }
        } else {
            // A null or empty first page clears the backing list and shows the no-data layout; an
            // empty later page ends load-more, so the footer stops requesting more.
            if (mPage == 1 && mRecyclerview != null) {
                mDatas.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mDatas);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void queryFairyTaleListResult(List<CommonResult> datas) {

    }

    @Override
    public void queryAppVersionInfoResult(VersionInfo result) {

    }
}
