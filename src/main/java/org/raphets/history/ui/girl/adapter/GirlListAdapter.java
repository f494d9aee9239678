/*
 * Binds each picture of a BaseQuickAdapter list to an item_girl row by loading its url into the
 * row's image with Picasso. The base adapter keeps the data list and calls convert once for each
 * row it shows.
 */
package org.raphets.history.ui.girl.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.girl.model.GirlBean;

/**
 * 妹纸列表适配器
 */
public class GirlListAdapter extends BaseQuickAdapter<GirlBean, BaseViewHolder> {

    public GirlListAdapter(@Nullable List<GirlBean> data) {
        super(R.layout.item_girl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GirlBean item) {
        ImageView imageView = helper.getView(R.id.iv_girl_item);
        // The same placeholder shows while the image loads and when it fails, so a row never stays
        // blank.
        Picasso.with(mContext)
                .load(item.getUrl())
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(imageView);
    }
}
