/*
 * Shows a book's catalog as a vertical, divided list built from the serialized catalog bean and
 * book id passed in the fragment arguments, and starts BookContentActivity for a tapped entry.
 * initView reads the arguments first, builds the adapter only when the bean holds a chapter list,
 * and then wires the click listener. That order matters because addListener skips wiring when no
 * adapter was built. The tapped entry's id and the stored book id travel to BookContentActivity as
 * extras.
 */
package org.raphets.history.ui.book;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.book.adapter.BookCatelogAdapter;
import org.raphets.history.ui.book.model.BookCatelogInfo;
import org.raphets.history.ui.book.model.result.BookCatelogResult;
import org.raphets.history.widget.ItemDivider;

public class BookCatelogFragment extends BaseFragment {

    @BindView(R.id.recyclerview_catelog)
    RecyclerView mRecyclerview;

    private BookCatelogResult.TbBookviewsBean mData;
    private String mBookId;

    private BookCatelogAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_catelog;
    }

    @Override
    protected void initView() {
        // This throws if the fragment was created without an arguments Bundle. A missing "data"
        // key leaves mData null, so no list is built.
        mData = (BookCatelogResult.TbBookviewsBean) getArguments().getSerializable("data");
        mBookId = getArguments().getString("id");
        if (mData != null && mData.getBookviews() != null) {
            initRecyclerView();
        }
        addListener();
    }

    @Override
    public void initPresenter() {

    }

    private void addListener() {
        // The adapter only exists when catalog data was supplied
        if (mAdapter == null) {
            return;
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookCatelogInfo item = (BookCatelogInfo) adapter.getItem(position);
                Intent intent = new Intent(mContext, BookContentActivity.class);
                intent.putExtra("id", mBookId);
                // The item is cast from the adapter's data, so the adapter must hold
                // BookCatelogInfo entries. Their id is sent under "catalog_id" next to the book
                // id.
                intent.putExtra("catalog_id", item.getId());
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerview.addItemDecoration(new ItemDivider(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new BookCatelogAdapter(mData.getBookviews());
        mRecyclerview.setAdapter(mAdapter);
    }

}
