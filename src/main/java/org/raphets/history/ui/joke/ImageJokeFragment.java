/*
 * Shows a pull-to-refresh, load-more list of image jokes requested from the presenter under type
 * "tpxh", and passes native feed ads to the adapter when they load. Each refresh, including the
 * first one posted from initView, picks a random page and records it in firstPage, and each
 * load-more adds one to mPage. queryJokeListResult compares the two to decide whether to replace
 * or append rows, and onDestroy destroys the ads it received.
 */
package org.raphets.history.ui.joke;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quads.show.QuadsSDKManager;
import com.quads.show.callback.QDDDRAWADCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.joke.adapter.ImageJokeAdapter;
import org.raphets.history.ui.joke.contract.JokeContract;
import org.raphets.history.ui.joke.model.request.JokeRequest;
import org.raphets.history.ui.joke.model.result.JokeBean;
import org.raphets.history.ui.joke.presenter.JokePresenter;
import org.raphets.history.utils.DanweiUtil;
import org.raphets.history.utils.ScreenUtil;
import org.raphets.history.widget.CustomLoadMoreView;

/**
 * 图片小话：the image counterpart of TextJokeFragment, with feed ads in some rows.
 */
public class ImageJokeFragment extends BaseFragment<JokePresenter> implements JokeContract.View {

    @BindView(R.id.recyclerview_image_joke)
    RecyclerView mRecyclerview;

    @BindView(R.id.srl_image_joke)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Current server page; restarts at a random page on each refresh and grows by one per
     * load-more.
     */
    private int mPage = 1;
    /**
     * Page the current list started from; a result for this page replaces the list, any other page
     * appends.
     */
    private int firstPage;

    private ImageJokeAdapter mAdapter;

    /**
     * Backing list given to the adapter when it is created; on an empty first page it is cleared
     * and set again so the empty view shows.
     */
    private List<JokeBean> mJokeList = new ArrayList<>();

    /**
     * Ads handed to the adapter; destroyed with the fragment.
     */
    private List<TTNativeExpressAd> mExpressAd;

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_joke;
    }

    @Override
    protected void initView() {
        // The adapter must exist before addListener registers load-more on it and before loadAds
        // can call setAdViewList.
        initRecyclerView();
        autoRefresh();
        addListener();
        loadAds();
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // 设置顶部刷新控件颜色
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        // 设置顶部刷新控件背景颜色
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting defers the spinner and the first request until the layout's message queue runs
        // them, after initView returns.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                // nextInt(100) gives 0..99, so the start page is 5..104; for example, 37 gives
                // page 42, which also becomes firstPage.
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
        JokeRequest jokeRequest = new JokeRequest();
        jokeRequest.setPage(mPage);
        jokeRequest.setMaxResult(30);
        jokeRequest.setTime("2016-01-01");
        jokeRequest.setAppkey("YOUR_APP_KEY");
        jokeRequest.setShowapi_sign("YOUR_SHOWAPI_SIGN");
        // 图片小话：tpxh
        mPresenter.queryJokeListRequest("tpxh", jokeRequest);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mAdapter = new ImageJokeAdapter(mJokeList);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 加载信息流广告，成功后交给适配器
     */
    private void loadAds() {
        // Width in dp, less a margin; height 0 lets the ad size itself.
        int width = DanweiUtil.px2dp(mContext, ScreenUtil.getScreenWidth(mContext)) - 50;
        // The ad count is shared with TextJokeFragment; OnError does nothing, so the list still
        // works without ads.
        QuadsSDKManager.getInstance().LoadNative(getActivity(), width, 0, TextJokeFragment.AD_COUNT, new QDDDRAWADCallback() {
            @Override
            public void OnError(String id, int code, String message) {
            }

            @Override
            public void OnSuccess(String id, List<TTNativeExpressAd> list) {
                mExpressAd = list;
                mAdapter.setAdViewList(list);
            }
        });
    }

    /**
     * 添加监听器
     */
    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the first load, so the result replaces the old list instead of
                // being appended.
                mPage = new Random().nextInt(100) + 5;
                firstPage = mPage;
                queryJokeList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves past the last requested page; firstPage stays put, so the result is
                // appended.
                mPage ++;
                queryJokeList();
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
        // Stops the spinner for refresh and load-more results alike; the null check covers a
        // result that arrives after the view fields were cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // Always ends the load-more state first; loadMoreEnd below may then switch the footer to
        // its no-more view.
        mAdapter.loadMoreComplete();

        if (jokeBeanList != null && jokeBeanList.size() > 0) {
            // mPage == firstPage means this is the page a refresh started from: with firstPage 42,
            // page 42 replaces the list and page 43 appends.
            if (mPage == firstPage) {
                mAdapter.setNewData(jokeBeanList);
                // If the first page does not fill the screen, load-more is turned off so it is not
                // triggered at once.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(jokeBeanList);
            }
        } else {
            if (mPage == firstPage) {
                // An empty first page clears the old rows so that only the no-data layout shows.
                mJokeList.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);//设置缺省图
                mAdapter.setNewData(mJokeList);
            } else {
                // An empty later page marks the end, and the footer switches to its no-more view.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面销毁时销毁广告对象
        if (mExpressAd != null) {
            for (TTNativeExpressAd ad : mExpressAd) {
                ad.destroy();
            }
            mExpressAd = null;
        }
    }
}
