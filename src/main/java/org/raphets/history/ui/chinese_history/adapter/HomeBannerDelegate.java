/*
 * Handles taps on home banner pages: a BannerInfo of type 1 opens CommonWebActivity with the
 * banner's title and URL, and any other type does nothing.
 */
package org.raphets.history.ui.chinese_history.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.raphets.history.ui.CommonWebActivity;
import org.raphets.history.ui.chinese_history.model.BannerInfo;

/**
 * 首页轮播图事件监听
 */
public class HomeBannerDelegate implements BGABanner.Delegate<ImageView, BannerInfo> {

    /**
     * Used both to build the Intent and to start the activity.
     */
    private Context mContext;

    public HomeBannerDelegate(Context context) {
        mContext = context;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerInfo model, int position) {
        if (model.getBanner_type() == 1) {
            //跳转到H5页面
            Intent intent = new Intent(mContext, CommonWebActivity.class);
            // The opened activity receives the title and URL only under these two keys.
            intent.putExtra("title", model.getBanner_title());
            intent.putExtra("web_url", model.getBanner_url());
            mContext.startActivity(intent);
        }
    }
}
