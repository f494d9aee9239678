/*
 * Lists CommonResult items by name in rows of the item_fairy_tale layout, using that layout's
 * title view; BaseQuickAdapter inflates and recycles the rows.
 */
package org.raphets.history.ui.sinology.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.http.CommonResult;

/**
 * 成语字典的适配器
 */

public class IdiomListAdapter extends BaseQuickAdapter<CommonResult, BaseViewHolder> {

    public IdiomListAdapter(@Nullable List<CommonResult> data) {
        super(R.layout.item_fairy_tale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonResult item) {
        // Only the name is bound, and other CommonResult fields are not displayed.
        helper.setText(R.id.tv_title_fairy_tale_item, item.getName());
    }
}
