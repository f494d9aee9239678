/*
 * Fills each row of a war list from a WarBean. Three text views get the name, description and
 * time, and the image view is loaded from the bean's image URL.
 */
package org.raphets.history.ui.war.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.utils.ImageLoaderUtil;

public class WarListAdapter extends BaseQuickAdapter<WarBean, BaseViewHolder> {
    public WarListAdapter(@Nullable List<WarBean> data) {
        super(R.layout.item_war, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarBean item) {
        helper.setText(R.id.tv_war_name, item.getWar_name())
                .setText(R.id.tv_war_describe, item.getWar_describe())
                .setText(R.id.tv_war_time, item.getWar_time());
        ImageView imageView = helper.getView(R.id.iv_war_image);
        // The same placeholder drawable is shown while loading, on error, and when the URL is
        // empty.
        ImageLoaderUtil.loadWithPlaceHolder(mContext,item.getWar_image(),imageView,R.drawable.img_place_holder);
    }
}
