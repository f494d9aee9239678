/*
 * Shows search history entries as one text row each, and shows at most 50 rows.
 */
package org.raphets.history.ui.war.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.war.model.WarSearchHistory;

public class WarSearchHistoryAdapter extends BaseQuickAdapter<WarSearchHistory, BaseViewHolder> {
    public WarSearchHistoryAdapter(@Nullable List<WarSearchHistory> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarSearchHistory item) {
        helper.setText(R.id.tv_search_history_item, item.getSearch_history());
    }

    @Override
    public int getItemCount() {
        // Caps the row count: a list of 73 entries reports 50, so only the first 50 are bound,
        // while shorter lists use the base count.
        if (mData.size() < 50) {
            return super.getItemCount();
        } else {
            return 50;
        }
    }
}
