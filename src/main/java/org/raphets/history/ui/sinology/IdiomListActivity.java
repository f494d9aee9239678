/*
 * Shows a paged, pull-to-refresh list of idiom entries and opens a tapped entry's name and content
 * in HtmlDataActivity. onCreate sets up the adapter, posts a first refresh and registers the
 * listeners. Each refresh or load-more sets mPage and sends a CommonRequest through the presenter,
 * which answers in queryIdiomListResult. That callback reads mPage to decide whether the list is
 * replaced, appended, shown as empty or marked as finished, so mPage must still hold the requested
 * page when the result arrives. The other two contract callbacks are left empty here.
 */
package org.raphets.history.ui.sinology;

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
import org.raphets.history.ui.sinology.adapter.IdiomListAdapter;
import org.raphets.history.ui.sinology.contract.SinologyContract;
import org.raphets.history.ui.sinology.presenter.SinologyPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class IdiomListActivity extends BaseActivity<SinologyPresenter> implements SinologyContract.View {
    @BindView(R.id.recyclerview_idiom)
    RecyclerView mRecyclerview;
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.srl_idiom)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Backing list given to the adapter when it is built; it is cleared and set on the adapter
     * again only when the first page comes back empty.
     */
    private List<CommonResult> mDatas = new ArrayList<>();
    private IdiomListAdapter mAdapter;

    /**
     * One-based page of the latest request: pull-to-refresh resets it to 1 and each load-more
     * request adds 1 before querying.
     */
    private int mPage = 1;

    private int mPageSize = 12;



    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "成语典故");
        // Must run before addListener, which registers the load-more listener on the mAdapter
        // created here.
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting defers the spinner and the first query to the view's message queue, so they run
        // after onCreate returns and after addListener has run.
        mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {

                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    queryIdiomList();
                }
            }

        );
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryIdiomList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the query, so after page 1 three load-more requests ask for
                // pages 2, 3 and 4, each with page size 12.
                mPage++;
                queryIdiomList();

            }
        });
    }


    private void queryIdiomList() {
        CommonRequest request = new CommonRequest();
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryIdiomListRequest(request);
    }

    private void initRecyclerView() {
        initAdapter();
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new IdiomListAdapter(mDatas);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data, which setNewData replaces whenever a
                // first page arrives.
                CommonResult result = (CommonResult) adapter.getData().get(position);
                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", result.getName());
                intent.putExtra("content", result.getContent());
                startActivity(intent);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    public void queryBaiJiaListResult(List<CommonResult> list) {

    }

    @Override
    public void queryIdiomListResult(List<CommonResult> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // Clears the load-more footer's loading state before the branches below decide what to
        // show.
        mAdapter.loadMoreComplete();
        if (list != null && list.size() > 0) {
            // A first page replaces the whole list; any later page is appended to it.
            if (mPage == 1) {
                mAdapter.setNewData(list);
                // Turns load-more off when the first page does not fill the RecyclerView, so a
                // short list does not request page 2.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);

            } else {
                mAdapter.addData(list);
            }
        } else {
            // Null or empty result: on page 1 the backing list is cleared and the no-data layout
            // shown; on a later page loadMoreEnd marks the end of the list. The null check covers
            // a view field that unbind has cleared.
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
    public void queryProverbListResult(List<CommonResult> list) {

    }
}
