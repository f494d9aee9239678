/*
 * Shows CommonResult entries as rows from item_fairy_tale, where each row displays only the
 * entry's name.
 */
package org.raphets.history.ui.chinese_history.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.http.CommonResult;

/**
 * 神话传说列表适配器
 */
public class FairyTaleListAdapter extends BaseQuickAdapter<CommonResult, BaseViewHolder> {

    public FairyTaleListAdapter(@Nullable List<CommonResult> data) {
        super(R.layout.item_fairy_tale, data);
    }

    /**
     * Only the title is set; other CommonResult fields are not shown in this row.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommonResult item) {
        helper.setText(R.id.tv_title_fairy_tale_item, item.getName());
    }
}
