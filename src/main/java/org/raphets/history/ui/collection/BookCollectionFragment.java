/*
 * Lists the books stored in the local LitePal database and opens a book's catalogue screen when
 * one is tapped. initView first builds the adapter around an empty list and attaches it to the
 * RecyclerView. It then starts an asynchronous findAll over CollectionBook, whose callback either
 * swaps in the stored rows or shows the no-data layout as the empty view.
 */
package org.raphets.history.ui.collection;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.collection.adapter.BookCollectionAdapter;
import org.raphets.history.ui.collection.model.CollectionBook;

public class BookCollectionFragment extends BaseFragment {
    @BindView(R.id.recyclerview_book_collection)
    RecyclerView mRecyclerview;
    private BookCollectionAdapter mAdapter;
    /**
     * This is the adapter's first backing list and is never filled in this class. The adapter is
     * reset to it when the query finds no rows.
     */
    private List<CollectionBook> mBookList = new ArrayList<>();

    @Override
    protected void initView() {
        // The order matters: the query callback writes to mAdapter, which initRecyclerView
        // creates.
        initRecyclerView();
        queryBookCollection();
    }

    private void queryBookCollection() {
        LitePal.findAllAsync(CollectionBook.class).listen(new FindMultiCallback<CollectionBook>() {
            @Override
            public void onFinish(List<CollectionBook> t) {
                if (t != null && t.size() > 0) {
                    // A non-empty result replaces the adapter's data with the returned list
                    // itself, not with a copy into mBookList.
                    mAdapter.setNewData(t);
                } else {
                    if (mRecyclerview != null) {// 当页面返回速度比较快时，该recyclerview回收了，没有实例对象
                        mAdapter.setNewData(mBookList);
                        mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_collection;
    }

    private void initRecyclerView() {
        initAdapter();
        // A null item animator turns off change animations. A fixed size lets the RecyclerView
        // skip a relayout when only the adapter contents change.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new BookCollectionAdapter(mBookList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the element type the adapter was built with. The book name goes
                // in the "title" extra and the id in the "id" extra for BookCatelogActivity.
                CollectionBook book = (CollectionBook) adapter.getItem(position);
                String bookName = book.getBook_name();
                String bookId = book.getBook_id();
                Intent intent = new Intent(mContext, BookCatelogActivity.class);
                intent.putExtra("title", bookName);
                intent.putExtra("id", bookId);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves the long press unconsumed, so it does nothing here.
                return false;
            }
        });
    }

    /**
     * There is no presenter; the data comes straight from LitePal.
     */
    @Override
    public void initPresenter() {

    }

}
