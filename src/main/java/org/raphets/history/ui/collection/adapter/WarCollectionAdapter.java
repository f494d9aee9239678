/*
 * Shows saved wars as item_war rows. For each WarBean in the list passed to the constructor,
 * convert fills the name, description and time text views and then hands the war's picture to
 * ImageLoaderUtil.
 */
package org.raphets.history.ui.collection.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.utils.ImageLoaderUtil;

/**
 * 战争收藏
 */
public class WarCollectionAdapter extends BaseQuickAdapter<WarBean, BaseViewHolder> {
    public WarCollectionAdapter(@Nullable List<WarBean> data) {
        super(R.layout.item_war, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarBean item) {
        helper.setText(R.id.tv_war_name, item.getWar_name())
                .setText(R.id.tv_war_describe, item.getWar_describe())
                .setText(R.id.tv_war_time, item.getWar_time());
        ImageView imageView = helper.getView(R.id.iv_war_image);
        // Passes the war's image address, the row's ImageView and the img_place_holder drawable to
        // ImageLoaderUtil; convert returns without waiting for the image to arrive.
        ImageLoaderUtil.loadWithPlaceHolder(mContext, item.getWar_image(), imageView, R.drawable.img_place_holder);
    }
}
