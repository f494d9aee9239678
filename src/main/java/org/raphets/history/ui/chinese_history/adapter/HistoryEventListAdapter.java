package org.raphets.history.ui.chinese_history.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.http.CommonResult;

/**
 * 历史事件列表适配器
 */
public class HistoryEventListAdapter extends BaseQuickAdapter<CommonResult, BaseViewHolder> {

    public HistoryEventListAdapter(@Nullable List<CommonResult> data) {
        super(R.layout.item_history_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonResult item) {
        helper.setText(R.id.tv_title_history_event_item, item.getName())
                .setText(R.id.tv_describe_history_event_item, item.getDescribe());
        ImageView imageView = helper.getView(R.id.iv_history_event_item);
        // Picasso shows img_place_holder while loading, when the load fails and for an empty image
        // (null loads nothing). into() on a reused view replaces its earlier pending request, so a
        // late image from another item never lands here.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(item.getImage()) ? null : item.getImage())
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(imageView);
    }
}
