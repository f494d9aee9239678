/*
 * Lists the books of one category with pull-to-refresh and paging, and each tab gets its own
 * instance. initView maps the integer "type" argument to a category filter and builds the adapter
 * before adding listeners, because addListener registers on mAdapter. The first load starts from
 * lazyLoad. A refresh resets mPage to 1 and a load-more raises it, and both call queryBookList,
 * which hands a request to the presenter. The answer comes back through queryBookListResult, which
 * reads the same mPage to choose between replacing and appending rows.
 */
package org.raphets.history.ui.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.ViewPagerFragment;
import org.raphets.history.ui.book.adapter.BookListAdapter;
import org.raphets.history.ui.book.contract.BookContract;
import org.raphets.history.ui.book.model.BookBean;
import org.raphets.history.ui.book.model.request.BookRequest;
import org.raphets.history.ui.book.model.result.BookCatelogResult;
import org.raphets.history.ui.book.model.result.BookContentResult;
import org.raphets.history.ui.book.model.result.BookListResult;
import org.raphets.history.ui.book.model.result.WordListResult;
import org.raphets.history.ui.book.presenter.BookPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class BookListFragment extends ViewPagerFragment<BookPresenter> implements BookContract.View {

    @BindView(R.id.recyclerview_book)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_book)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * This is a 1-based page index shared by the request builder and the result handler. The
     * handler treats a value of 1 as a fresh load.
     */
    private int mPage = 1;
    private String mType;

    private List<BookBean> mBookList = new ArrayList<>();
    private BookListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected void initView() {
        int type = getArguments().getInt("type");
        // Type 1 maps to an empty string, which queryBookList treats as no filter. Any value
        // outside 1 to 5 leaves mType null, which has the same effect.
        switch (type) {
            case 1: {
                mType = "";
                break;
            }
            case 2: {
                mType = "经部";
                break;
            }
            case 3: {
                mType = "史部";
                break;
            }
            case 4: {
                mType = "子部";
                break;
            }
            case 5: {
                mType = "集部";
                break;
            }
        }
        initRecyclerView();
        addListener();
    }

    @Override
    public void lazyLoad() {
        autoRefresh();
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(this.getResources().getColor(R.color.colorPrimary));
        // The refresh work is queued on the UI thread to run after the current pass. The null
        // check covers the bindings having been cleared before it runs.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                queryBookList();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryBookList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request is sent. An empty answer ends loading
                // rather than rolling the page back.
                mPage++;
                queryBookList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookBean item = (BookBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, BookCatelogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("describe", item.getCont());
                bundle.putString("title", item.getNameStr());
                bundle.putString("id", item.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void queryBookList() {
        BookRequest request = new BookRequest();
        // The request carries no type when mType is empty or null.
        if (!TextUtils.isEmpty(mType)) {
            request.setType(mType);
        }
        request.setPage(mPage);
        request.setToken("YOUR_API_TOKEN");
        mPresenter.queryBookListRequest(request);
    }

    private void initRecyclerView() {
        mAdapter = new BookListAdapter(mBookList);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Worked cases: page 1 with books replaces the rows, and page 3 with books appends them. Page
     * 1 with no books clears mBookList and shows the no-data layout. Page 3 with no books marks
     * the end of the list.
     */
    @Override
    public void queryBookListResult(BookListResult result) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // The adapter's load-more state is finished first, whatever the result turns out to be.
        mAdapter.loadMoreComplete();
        if (result != null && result.getBooks() != null && result.getBooks().size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(result.getBooks());
            } else {
                mAdapter.addData(result.getBooks());
            }
        } else {
            // The mRecyclerview null check guards against the view bindings having been cleared
            // before the answer arrived.
            if (mPage == 1 && mRecyclerview != null) {
                mBookList.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mBookList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void searchBookResult(BookListResult result) {

    }

    @Override
    public void queryCatelogListDetailResult(BookCatelogResult result) {

    }

    @Override
    public void queryBookContentResult(BookContentResult result) {

    }

    @Override
    public void queryWordListResult(WordListResult result) {

    }
}
