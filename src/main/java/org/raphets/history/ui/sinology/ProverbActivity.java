/*
 * Shows a paged, pull-to-refresh list of proverbs, requesting 20 entries at a time. onCreate
 * builds the adapter, posts the first refresh and registers the refresh and load-more listeners.
 * Each query sends a CommonRequest with mPage and mPageSize to the presenter, and
 * queryProverbListResult uses mPage to replace the list, append to it, show an empty layout or end
 * load-more. Items have no click listener, and the other list callbacks of the shared contract are
 * left empty.
 */
package org.raphets.history.ui.sinology;

import android.graphics.Color;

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
import org.raphets.history.ui.sinology.adapter.ProverbAdapter;
import org.raphets.history.ui.sinology.contract.SinologyContract;
import org.raphets.history.ui.sinology.presenter.SinologyPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class ProverbActivity extends BaseActivity<SinologyPresenter> implements SinologyContract.View {
    @BindView(R.id.recyclerview_proverb)
    RecyclerView mRecyclerview;
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.srl_proverb)
    SwipeRefreshLayout mRefreshLayout;


    private List<CommonResult> mDatas = new ArrayList<>();
    private ProverbAdapter mAdapter;

    /**
     * Page of the latest request, starting at 1; refresh resets it and load-more increments it
     * before querying.
     */
    private int mPage = 1;

    private int mPageSize = 20;



    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "民间谚语");
        // initRecyclerView creates mAdapter, which addListener needs; the posted refresh runs only
        // after this method finishes.
        initRecyclerView();
        autoRefresh();
        addListener();
    }
    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        mRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {

                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.setRefreshing(true);
                                    }
                                    queryProverbList();
                                }
                            }

        );
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryProverbList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, once pages 1 and 2 have loaded, this sends page 3 with page size
                // 20.
                mPage++;
                queryProverbList();

            }
        });
    }

    private void queryProverbList() {
        CommonRequest request = new CommonRequest();
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryProverbListRequest(request);
    }

    private void initRecyclerView() {
        initAdapter();
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        // Only the adapter is created here; unlike the idiom list, tapping an item does nothing.
        mAdapter = new ProverbAdapter(mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proverb;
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

    }

    @Override
    public void queryProverbListResult(List<CommonResult> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Ends the footer's loading state before the result is examined.
        mAdapter.loadMoreComplete();
        if (list != null && list.size() > 0) {
            // A first page replaces the list and stops load-more when it does not fill the screen;
            // later pages are appended.
            if (mPage == 1) {
                mAdapter.setNewData(list);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);

            } else {
                mAdapter.addData(list);
            }
        } else {
            // Null or empty: page 1 clears the backing list and shows the no-data layout, while a
            // later page calls loadMoreEnd to mark the end of the list.
            if (mPage == 1 && mRecyclerview != null) {
                mDatas.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mDatas);
            } else {
                mAdapter.loadMoreEnd();

            }
        }
    }
}
