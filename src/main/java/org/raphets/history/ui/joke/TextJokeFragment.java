/*
 * Shows a paged list of text jokes fetched through JokePresenter, with pull-to-refresh, load-more
 * and a tap that opens the full text. Each fresh load picks a random start page and stores it in
 * firstPage. queryJokeListResult compares mPage with firstPage to decide between replacing the
 * list and appending to it. initView builds the adapter before addListener attaches the load-more
 * and click listeners to it.
 */
package org.raphets.history.ui.joke;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.joke.adapter.TextJokeAdapter;
import org.raphets.history.ui.joke.contract.JokeContract;
import org.raphets.history.ui.joke.model.request.JokeRequest;
import org.raphets.history.ui.joke.model.result.JokeBean;
import org.raphets.history.ui.joke.presenter.JokePresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class TextJokeFragment extends BaseFragment<JokePresenter> implements JokeContract.View {


    @BindView(R.id.recyclerview_text_joke)
    RecyclerView mRecyclerview;

    @BindView(R.id.srl_text_joke)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Page sent with the next request. It starts at 5 to 104 on each refresh and grows by one per
     * load-more.
     */
    private int mPage = 1;
    /**
     * Start page of the current refresh, used to tell a first-page response from an appended one.
     */
    private int firstPage;

    private TextJokeAdapter mAdapter;

    private List<JokeBean> mJokeList = new ArrayList<>();

    /**
     * Ad interval read by ImageJokeAdapter: a row whose position modulo 8 is 3 is an ad slot.
     */
    public static final int AD_COUNT = 8;

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_joke;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // 设置顶部刷新控件颜色
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        // 设置顶部刷新控件背景颜色
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting defers the first load until the view is laid out. The null check covers the view
        // being unbound before the task runs.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                // nextInt(100) gives 0 to 99, so the start page is 5 to 104; for example, 37 gives
                // page 42.
                mPage = new Random().nextInt(100) + 5;
                firstPage = mPage;
                queryJokeList();
            }
        });
    }

    /**
     * 请求列表数据
     */
    private void queryJokeList() {
        // Builds a request for mPage with thirty jokes per page. The presenter answers through
        // queryJokeListResult.
        JokeRequest jokeRequest = new JokeRequest();
        jokeRequest.setPage(mPage);
        jokeRequest.setMaxResult(30);
        jokeRequest.setTime("2016-01-01");
        jokeRequest.setAppkey("YOUR_APP_KEY");
        jokeRequest.setShowapi_sign("YOUR_SHOWAPI_SIGN");
        // 文字小话：wbxh
        mPresenter.queryJokeListRequest("wbxh", jokeRequest);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {

        mAdapter = new TextJokeAdapter(mJokeList);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 添加监听器
     */
    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = new Random().nextInt(100) + 5;
                firstPage = mPage;
                queryJokeList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, start page 42 becomes 43, which no longer equals firstPage, so the
                // result is appended.
                mPage ++;
                queryJokeList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which after setNewData is the response
                // list rather than mJokeList.
                String content = ((JokeBean) adapter.getData().get(position)).getText();
                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", "开心一刻");
                intent.putExtra("content", content);
                startActivity(intent);
            }
        });
    }

    /**
     * 返回列表数据结果
     *
     * @param jokeBeanList
     */
    @Override
    public void queryJokeListResult(List<JokeBean> jokeBeanList) {
        // Stops the spinner and the load-more state for every response, whether refresh or
        // load-more.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        mAdapter.loadMoreComplete();

        // A null list is handled the same as an empty one.
        if (jokeBeanList != null && jokeBeanList.size() > 0) {
            if (mPage == firstPage) {
                mAdapter.setNewData(jokeBeanList);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(jokeBeanList);
            }
        } else {
            // An empty first page clears the list and shows the no-data layout. An empty later
            // page marks the end, so load-more stops.
            if (mPage == firstPage) {
                mJokeList.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);//设置缺省图
                mAdapter.setNewData(mJokeList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

}
