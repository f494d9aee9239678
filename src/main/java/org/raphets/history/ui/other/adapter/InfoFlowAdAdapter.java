/*
 * Shows express feed ads in a list. Each row takes the ad's own view, renders it and makes it the
 * only child of the row's container, so a recycled row never shows two ads.
 */
package org.raphets.history.ui.other.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;

/**
 *
 * @className:InfoFlowAdAdapter
 * @description 信息流广告adapter，这里简单的处理了adapter
 */

public class InfoFlowAdAdapter extends BaseQuickAdapter<TTNativeExpressAd, BaseViewHolder> {
    public InfoFlowAdAdapter(@Nullable List<TTNativeExpressAd> data) {
        super(R.layout.item_image_joke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TTNativeExpressAd ad) {
        View adView = ad.getExpressAdView();
        // A view can have only one parent, and adding one that is still attached elsewhere throws.
        // A recycled row may still hold this view, so it is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        //渲染广告视图
        ad.render();
        ViewGroup container = helper.getView(com.port.alberto.R.id.fl_container);
        container.removeAllViews();
        container.addView(adView);
    }
}
