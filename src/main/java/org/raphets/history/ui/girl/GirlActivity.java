/*
 * Shows a paged list of pictures with pull-to-refresh and load-more, and can switch between one
 * and two columns. onCreate builds the adapter, then posts a first-page request through the
 * presenter. A swipe refresh resets mPage to 1, and load-more raises it by one before each
 * request. Results come back through queryGirlListResult, which uses mPage to decide whether to
 * replace or extend mGirlList. Tapping an item opens GirlDetailActivity with that item's url.
 */
package org.raphets.history.ui.girl;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.girl.adapter.GirlListAdapter;
import org.raphets.history.ui.girl.contract.GirlContract;
import org.raphets.history.ui.girl.model.GirlBean;
import org.raphets.history.ui.girl.presenter.GirlPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

/**
 * 妹纸列表Activity
 */
public class GirlActivity extends BaseActivity<GirlPresenter> implements GirlContract.View {
    public static final int AD_COUNT = 8;
    @BindView(R.id.recyclerview_girl)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_girl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_change_girl_list)
    ImageView mIvChange;
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    //适配器
    private GirlListAdapter mAdapter;
    // 数据列表
    private List<GirlBean> mGirlList = new ArrayList<>();
    // 请求信息
    private int mPage = 1;
    /**
     * Each request asks the presenter for mPageSize items of page mPage, and pages are counted
     * from 1.
     */
    private int mPageSize = 10;
    /**
     * Tells the toggle which layout is showing; it starts as true to match the one-column
     * GridLayoutManager set in initUI.
     */
    private boolean isSingleColumn = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_girl;
    }

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "妹纸");
        initUI();
        //显示刷新状态并请求第一页
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The null check covers the posted task running after the bound views have been
                // cleared.
                if (mRefreshLayout != null)
                    mRefreshLayout.setRefreshing(true);
                mPresenter.queryGirlListRequest(mPageSize, mPage);
            }
        });
        // Must come after initUI, because the load-more and item-click listeners are set on
        // mAdapter, which initUI creates.
        addListener();
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.queryGirlListRequest(mPageSize, mPage);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so queryGirlListResult sees mPage above 1
                // and appends the rows instead of replacing the list.
                mPage++;
                mPresenter.queryGirlListRequest(mPageSize, mPage);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from the adapter's current data, which is the list last passed to
                // setNewData, so the position matches the row that was tapped.
                GirlBean girlBean = (GirlBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, GirlDetailActivity.class);
                intent.putExtra("url", girlBean.getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initUI() {

        mAdapter = new GirlListAdapter(mGirlList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        // Starts with one column; onViewClicked swaps in a two-column manager and back again.
        mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter.bindToRecyclerView(mRecyclerview);
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(this, this);
    }

    @Override
    public void queryGirlListResult(List<GirlBean> girlList) {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(false);
        // The load-more footer is reset on every reply, before the branches below decide whether
        // more pages remain.
        mAdapter.loadMoreComplete();
        if (girlList != null && girlList.size() > 0) {
            if (mPage == 1) {
                // On the first page, the returned list itself becomes mGirlList, so later pages
                // are appended to that same list.
                this.mGirlList = girlList;
                mAdapter.setNewData(this.mGirlList);
                // If the first page does not fill the screen, load-more is turned off, because no
                // scroll could reach the footer.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                this.mGirlList.addAll(girlList);
                mAdapter.setNewData(this.mGirlList);
            }
        } else {
            // A null or empty reply on page 1 shows the no-data layout. On a later page, it marks
            // the end so that no further load-more requests fire.
            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layou_no_data);
                mAdapter.setNewData(this.mGirlList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @OnClick(R.id.iv_change_girl_list)
    public void onViewClicked() {
        // Example: in one column, a tap shows the one-column icon, clears the flag and sets a span
        // count of 2; the next tap reverses all three.
        if (isSingleColumn) {
            mIvChange.setImageResource(R.mipmap.icon_one_column);
            isSingleColumn = false;
            mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            mIvChange.setImageResource(R.mipmap.icon_two_column);
            isSingleColumn = true;
            mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 1));
        }
    }
}
