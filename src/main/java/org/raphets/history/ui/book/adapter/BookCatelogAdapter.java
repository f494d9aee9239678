/*
 * Binds each BookCatelogInfo to an item_catelog_book row by writing its name string into the
 * tv_catelog text view. BaseQuickAdapter holds the list and calls convert once for each row it
 * shows.
 */
package org.raphets.history.ui.book.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.book.model.BookCatelogInfo;

public class BookCatelogAdapter extends BaseQuickAdapter<BookCatelogInfo, BaseViewHolder> {
    public BookCatelogAdapter(@Nullable List<BookCatelogInfo> data) {
        super(R.layout.item_catelog_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCatelogInfo item) {
        helper.setText(com.port.alberto.R.id.tv_catelog, item.getNameStr());
    }
}
