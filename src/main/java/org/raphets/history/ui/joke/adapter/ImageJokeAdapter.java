/*
 * Binds image jokes to rows and swaps some rows for native express ads from a list passed in later
 * through setAdViewList. A row whose layout position modulo AD_COUNT is 3 is an ad slot. It shows
 * an ad only when the list has an entry at position modulo 3; otherwise it falls back to the joke.
 * A joke row shows its title, or clears it when the title is empty. It loads the image with Glide
 * for type 3 and with ImageLoaderUtil for other types.
 */
package org.raphets.history.ui.joke.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.joke.TextJokeFragment;
import org.raphets.history.ui.joke.model.result.JokeBean;
import org.raphets.history.utils.ImageLoaderUtil;

public class ImageJokeAdapter extends BaseQuickAdapter<JokeBean, BaseViewHolder> {

    /**
     * Null until setAdViewList is called, and while null every ad slot shows its joke.
     */
    private List<TTNativeExpressAd> mAdViewList;

    public ImageJokeAdapter(@Nullable List<JokeBean> data) {
        super(R.layout.item_image_joke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JokeBean item) {
        ImageView imageView = helper.getView(R.id.iv_joke_item);
        // addNativeExpressAd
        if ((helper.getLayoutPosition() % TextJokeFragment.AD_COUNT) ==3) {
            // adPosition的取值范围必要要在mAdViewList范围内，否则可能出现数组越界异常
            int adPosition = helper.getLayoutPosition() % 3;
            // For example, position 3 uses ad 0, position 11 uses ad 2 and position 19 uses ad 1.
            // With two ads, position 11 shows its joke. When an ad is shown, the slot's own joke
            // is not displayed.
            if (mAdViewList!=null && adPosition<mAdViewList.size() && mAdViewList.get(adPosition)!=null){
                helper.setGone(R.id.ll_container, false)
                        .setGone(com.port.alberto.R.id.fl_container, true);
                // 获取信息流广告布局
                TTNativeExpressAd ad = mAdViewList.get(adPosition);
                //获取到信息流广告View
                View view = ad.getExpressAdView();

                // A view can have only one parent, so the ad view is detached from any earlier row
                // before it is added here.
                if (view.getParent() != null) {
                    ((ViewGroup) (view.getParent())).removeView(view);
                }
                ad.render();
                ViewGroup adContainer = helper.getView(com.port.alberto.R.id.fl_container);
                adContainer.removeAllViews();
                adContainer.addView(view);
            }else{
                helper.setGone(R.id.ll_container, true)
                        .setGone(com.port.alberto.R.id.fl_container, false);
                // Setting an empty string clears a title left over from a recycled row.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_joke_item, item.getTitle());
                } else {
                    helper.setText(R.id.tv_joke_item, "");
                }

                // Type 3 images skip the memory cache and use fitCenter scaling.
                if (item.getType()==3) {
                    Glide.with(mContext).load(item.getImg())
                            .placeholder(R.drawable.img_place_holder)
                            .error(R.drawable.img_place_holder)
                            .skipMemoryCache(true) // 跳过内存缓存
                            .fitCenter()
                            .into(imageView);
                } else {
                    ImageLoaderUtil.loadWithSignature(mContext, item.getImg(), imageView);
                }
            }
        }else{
            helper.setGone(R.id.ll_container, true)
                    .setGone(com.port.alberto.R.id.fl_container, false);
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.tv_joke_item, item.getTitle());
            } else {
                helper.setText(R.id.tv_joke_item, "");
            }

            if (item.getType()==3) {
                Glide.with(mContext).load(item.getImg())
                        .placeholder(R.drawable.img_place_holder)
                        .error(R.drawable.img_place_holder)
                        .skipMemoryCache(true) // 跳过内存缓存
                        .fitCenter()
                        .into(imageView);
            } else {
                ImageLoaderUtil.loadWithSignature(mContext, item.getImg(), imageView);
            }
        }
    }

    public void setAdViewList(List<TTNativeExpressAd> adViewList){
        mAdViewList = adViewList;
        // Rebinds every row so the ad slots pick up the new list.
        notifyDataSetChanged();
    }
}
