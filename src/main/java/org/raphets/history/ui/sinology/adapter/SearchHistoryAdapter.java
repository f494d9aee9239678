/*
 * Lists BookSearchHistory entries as item_search_history rows that show their search text, and
 * reports at most 50 rows.
 */
package org.raphets.history.ui.sinology.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.sinology.model.BookSearchHistory;

/**
 * 搜索历史列表的适配器
 */

public class SearchHistoryAdapter extends BaseQuickAdapter<BookSearchHistory, BaseViewHolder> {

    public SearchHistoryAdapter(@Nullable List<BookSearchHistory> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookSearchHistory item) {
        helper.setText(R.id.tv_search_history_item, item.getSearch_history());
    }

    /**
     * 最多显示50条搜索历史
     */
    @Override
    public int getItemCount() {
        // Below 50 stored entries the library's own count is returned. From 50 up the count is
        // fixed, so 30 entries give the normal count and 120 give 50, and entries past the
        // fiftieth get no row.
        if (mData.size() < 50) {
            return super.getItemCount();
        } else {
            return 50;
        }
    }
}
