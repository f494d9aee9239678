/*
 * Shows one pull-to-refresh, paged list of poems filtered by a tag chosen from the "type"
 * argument, and opens a tapped poem in PoetryDetailActivity by its id and name. initView resolves
 * the tag and sets up the adapter and listeners, while the first query waits for lazyLoad. Each
 * query sends a PoemListRequest with the tag, mPage and mPageSize through the presenter.
 * queryPoemListResult then uses mPage to choose between replacing the list, appending to it,
 * showing the empty layout or ending load-more. queryPoemDetailResult is left empty here.
 */
package org.raphets.history.ui.sinology;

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
import org.raphets.history.ui.sinology.adapter.PoetryListAdapter;
import org.raphets.history.ui.sinology.contract.PoemContract;
import org.raphets.history.ui.sinology.model.PoemDetailResult;
import org.raphets.history.ui.sinology.model.PoemInfo;
import org.raphets.history.ui.sinology.model.PoemListRequest;
import org.raphets.history.ui.sinology.presenter.PoemPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class PoetryListFragment extends ViewPagerFragment<PoemPresenter> implements PoemContract.View {


    @BindView(R.id.recyclerview_poetry_list)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Page of the latest request, starting at 1; refresh resets it and load-more increments it.
     */
    private int mPage = 1;

    private int mPageSize = 10;

    private List<PoemInfo> mDatas = new ArrayList<>();

    private PoetryListAdapter mAdapter;

    /**
     * Tag sent with every request: the empty string for type 0, and null for a type outside 0 to
     * 3.
     */
    private String mType;

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected void initView() {
        // The arguments must hold a "type" int, as PoetryActivity supplies; a type of 2, for
        // example, selects the third case below.
        int type = getArguments().getInt("type");
        switch (type) {
            case 0:
                mType = "";
                break;
            case 1:
                mType = "唐诗三百首";
                break;
            case 2:
                mType = "宋词三百首";
                break;
            case 3:
                mType = "乐府";
                break;
            default:
                break;
        }
        // The adapter created in initRecyclerView must exist before addListener registers the
        // load-more listener on it.
        initRecyclerView();
        addListener();

    }

    @Override
    public void lazyLoad() {
        // The first refresh starts here rather than in initView, so a page's data loads only once
        // the base class calls lazyLoad.
        autoRefresh();
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posted so the spinner and the query run on a later pass of the view's message queue,
        // after the current call returns.
        mRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {

                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.setRefreshing(true);
                                    }
                                    queryPoetryList();
                                }
                            }

        );
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryPoetryList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Bumped before the query: with 10 per page, the second load-more after page 1
                // requests page 3.
                mPage++;
                queryPoetryList();

            }
        });
    }

    private void queryPoetryList() {
        PoemListRequest request = new PoemListRequest();
        request.setTag(mType);
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryPoemListRequest(request);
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
        mAdapter = new PoetryListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id and name are passed as the "id" and "title" extras.
                PoemInfo info = (PoemInfo) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), PoetryDetailActivity.class);
                intent.putExtra("id", info.getPoem_id());
                intent.putExtra("title", info.getPoem_name());
                startActivity(intent);
            }
        });
    }



    @Override
    public void queryPoemDetailResult(PoemDetailResult result) {

    }

    @Override
    public void queryPoemListResult(List<PoemInfo> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // Clears the loading state of the footer first, whatever the result.
        mAdapter.loadMoreComplete();
        if (list != null && list.size() > 0) {
            // A first page replaces the list and disables load-more when it does not fill the
            // RecyclerView; later pages are appended.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poetry_list;
    }
}
