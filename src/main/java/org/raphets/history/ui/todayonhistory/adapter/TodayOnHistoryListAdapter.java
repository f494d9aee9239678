/*
 * Binds each today-in-history record to one list row, filling a year label and a title label from
 * the record's fields.
 */
package org.raphets.history.ui.todayonhistory.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;

public class TodayOnHistoryListAdapter extends BaseQuickAdapter<TodayOnHistoyInfo, BaseViewHolder> {
    public TodayOnHistoryListAdapter(@Nullable List<TodayOnHistoyInfo> data) {
        super(R.layout.item_todayonhistory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayOnHistoyInfo item) {
        int year = item.getHistory_year();
        // Positive years get the 年 suffix; zero and negative years are shown by their magnitude
        // after 公元前, so -221 becomes 公元前221年 and 0 becomes 公元前0年.
        helper.setText(R.id.tv_year_todayonhistory_item, year > 0 ? year + "年" : "公元前" + Math.abs(year) + "年")
                .setText(R.id.tv_title_todayonhistory_item, item.getHistory_title());
    }
}
