/*
 * Supplies BGABanner with page content by loading each BannerInfo's banner_image into that page's
 * ImageView.
 */
package org.raphets.history.ui.chinese_history.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.utils.ImageLoaderUtil;

/**
 * 首页轮播图片适配器
 */
public class HomeBannerAdapter implements BGABanner.Adapter<ImageView, BannerInfo> {
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerInfo model, int position) {
        // Takes the context from the page view itself, so the adapter needs no Context field.
        ImageLoaderUtil.load(itemView.getContext(), model.getBanner_image(), itemView);
    }
}
