/*
 * Binds each DynastyInfo in the list to one row inflated from item_dynasty, writing the dynasty's
 * name, description and time span into the row's three text views.
 */
package org.raphets.history.ui.chinese_history.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;

/**
 * 王朝列表适配器
 */
public class DynastyListAdapter extends BaseQuickAdapter<DynastyInfo, BaseViewHolder> {

    public DynastyListAdapter(@Nullable List<DynastyInfo> data) {
        super(R.layout.item_dynasty, data);
    }

    /**
     * BaseQuickAdapter calls this for every row it binds, recycled rows included, so all three
     * text views are overwritten each time and no earlier item's text remains.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynastyInfo item) {
        helper.setText(R.id.tv_dynasty_dynasty_list, item.getDynasty_name())
                .setText(R.id.tv_describe_dynasty_list, item.getDynasty_describe())
                .setText(R.id.tv_period_dynasty_list, item.getDynasty_time());
    }
}
