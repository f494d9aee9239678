/*
 * Shows one category of wars as a paged list with pull-to-refresh and load-more. The category
 * comes from the fragment's arguments, and the page counter is shared by refresh, load-more and
 * the result handler. Each query sends type, page and page size through the presenter.
 * queryWarListResult then uses the current page number to decide between replacing the list,
 * appending to it, showing an empty view or ending load-more. The first fetch waits until
 * lazyLoad, and tapping a row opens the detail screen with the war's id and name.
 */
package org.raphets.history.ui.war;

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
import org.raphets.history.base.ViewPagerFragment;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.ui.war.adapter.WarListAdapter;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.ui.war.presenter.WarPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class WarFragment extends ViewPagerFragment<WarPresenter> implements WarContract.View {

    @BindView(R.id.recyclerview_war)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_war)
    SwipeRefreshLayout mRefreshLayout;

    private WarListAdapter mAdapter;
    private List<WarBean> mDatas = new ArrayList<>();
    /**
     * Category number read from the arguments; WarTabFragment supplies 1 to 4, and a missing key
     * would give 0.
     */
    private int mType;

    /**
     * One-based page counter: a refresh resets it to 1, each load-more adds one, and the result
     * handler reads it to choose between replacing and appending.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_war;
    }


    @Override
    protected void initView() {
        // getArguments must not be null here, so the fragment has to be created with a Bundle.
        mType = getArguments().getInt("type");
        initRecyclerView();
        addListener();
    }

    @Override
    public void lazyLoad() {
        autoRefresh();
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting defers the spinner and the first query until the layout has been attached, and
        // the null check covers a view that has been unbound by then.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                queryWarList();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts again from the first page, so the next result replaces
                // the list.
                mPage = 1;
                queryWarList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the query, so the result handler sees page 2, 3 and
                // so on and appends.
                mPage++;
                queryWarList();
            }
        });
    }

    private void queryWarList() {
        CommonRequest param = new CommonRequest();
        param.setType(mType);
        param.setPage(mPage);
        param.setPageSize(mPageSize);
        mPresenter.queryWarListRequest(param);
    }

    private void initRecyclerView() {
        initAdapter();
        // With no item animator, rows appended by load-more do not run change animations.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);


    }

    private void initAdapter() {
        // mDatas is only the initial backing list; setNewData in the result handler swaps in the
        // received list.
        mAdapter = new WarListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast from the adapter's data, and its id and name become the
                // detail screen's extras.
                WarBean warBean = (WarBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, WarDetailActivity.class);
                intent.putExtra("id", warBean.getWar_id());
                intent.putExtra("title", warBean.getWar_name());
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryWarListResult(List<WarBean> data) {
        // Both refresh and load-more end here, so the spinner and the load-more footer are both
        // cleared before the data is used.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        mAdapter.loadMoreComplete();
        if (data != null && data.size() > 0) {
            // On page 1 the data replaces the list. Load-more is switched off when the rows do not
            // fill the screen, because nothing could be scrolled to trigger it.
            if (mPage == 1) {
                mAdapter.setNewData(data);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(data);
            }
        } else {
            // An empty page 1 shows the no-data layout over a cleared list. An empty later page,
            // for example page 3 after a load-more, marks the end so the footer stops asking for
            // more.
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
    public void queryWarDetailResult(WarBean data) {

    }

    @Override
    public void searchWarResult(List<WarBean> data) {

    }
}
