/*
 * Shows each CommonResult as an item_proverb row holding only its proverb text. Items are read
 * with getProverb rather than getName, unlike the other CommonResult adapters here.
 */
package org.raphets.history.ui.sinology.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.http.CommonResult;

/**
 * 谚语字典的适配器
 */

public class ProverbAdapter extends BaseQuickAdapter<CommonResult, BaseViewHolder> {

    public ProverbAdapter(@Nullable List<CommonResult> data) {
        super(R.layout.item_proverb, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonResult item) {
        helper.setText(R.id.tv_proverb_item, item.getProverb());
    }
}
