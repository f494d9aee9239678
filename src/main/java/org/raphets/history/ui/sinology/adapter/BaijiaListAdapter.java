/*
 * Shows each CommonResult as one row of the item_baijia layout with only its name filled in;
 * BaseQuickAdapter inflates and recycles the rows.
 */
package org.raphets.history.ui.sinology.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.http.CommonResult;

/**
 * 诸子百家列表的适配器
 */

public class BaijiaListAdapter extends BaseQuickAdapter<CommonResult, BaseViewHolder> {

    public BaijiaListAdapter(@Nullable List<CommonResult> data) {
        super(R.layout.item_baijia, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonResult item) {
        // Runs for each bound row, and no other CommonResult field is shown.
        helper.setText(R.id.tv_name_baijia_item, item.getName());
    }
}
