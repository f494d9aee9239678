/*
 * Fills item_book rows from a list of BookBean items, showing the name and a description rendered
 * from HTML.
 */
package org.raphets.history.ui.book.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.book.model.BookBean;

public class BookListAdapter extends BaseQuickAdapter<BookBean,BaseViewHolder> {


    public BookListAdapter(@Nullable List<BookBean> data) {
        super(R.layout.item_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        String cont = item.getCont();
        // A null or empty cont falls back to the name, so a book with no content text shows its
        // name in both views.
        String contentStr = TextUtils.isEmpty(cont)? item.getNameStr() : cont;
        helper.setText(R.id.tv_name_book_item,item.getNameStr());
        TextView describeTV = helper.getView(R.id.tv_describe_book_item);
        // Parsed as HTML so markup tags in the text are rendered rather than shown literally.
        describeTV.setText(Html.fromHtml(contentStr));
    }
}
