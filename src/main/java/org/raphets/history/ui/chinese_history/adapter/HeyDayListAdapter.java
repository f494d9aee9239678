/*
 * Fills item_heyday rows from CommonResult entries with a name, a description and an image loaded
 * through ImageLoaderUtil.
 */
package org.raphets.history.ui.chinese_history.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.http.CommonResult;
import org.raphets.history.utils.ImageLoaderUtil;

/**
 * 历史名人列表适配器
 */
public class HeyDayListAdapter extends BaseQuickAdapter<CommonResult, BaseViewHolder> {

    public HeyDayListAdapter(@Nullable List<CommonResult> data) {
        super(R.layout.item_heyday, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonResult item) {
        helper.setText(R.id.tv_heyday_name, item.getName())
                .setText(R.id.tv_heyday_describe, item.getDescribe());
        // The image view is looked up on every bind and passed to ImageLoaderUtil with
        // img_place_holder, so a row reused from another entry gets a new image request for this
        // entry.
        ImageView imageView = helper.getView(R.id.iv_heyday_image);
        ImageLoaderUtil.loadWithPlaceHolder(mContext, item.getImage(),
                imageView, R.drawable.img_place_holder);
    }
}
