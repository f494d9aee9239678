/*
 * Binds each saved book to an item_book row. The list given to the constructor becomes the
 * adapter's data, and convert writes each book's name and summary into the row's two text views.
 */
package org.raphets.history.ui.collection.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.collection.model.CollectionBook;

/**
 * 历史书籍收藏
 */
public class BookCollectionAdapter extends BaseQuickAdapter<CollectionBook, BaseViewHolder> {

    public BookCollectionAdapter(@Nullable List<CollectionBook> data) {
        super(R.layout.item_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBook item) {
        // setText returns the holder itself, so both text views are filled in one chained call on
        // the same row.
        helper.setText(R.id.tv_name_book_item, item.getBook_name())
                .setText(R.id.tv_describe_book_item, item.getBook_summary());
    }
}
