/*
 * Stand-in for the Quads ad SDK (com.quads.show): the placeholder ad it hands out, a plain
 * solid-colour box with the word 广告; no ad is fetched or shown.
 */
package com.quads.show;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

final class PlaceholderAd implements TTNativeExpressAd {

    private static final int DEFAULT_HEIGHT_DP = 150;
    private static final int BOX_COLOR = 0xFFE0E0E0;
    private static final int TEXT_COLOR = 0xFF757575;

    private final TextView mView;

    /** An ad box widthDp x heightDp (dp; 0 or less: full width, 150 dp high), kept within the screen. */
    PlaceholderAd(Context context, int widthDp, int heightDp) {
        mView = createView(context, widthDp, heightDp);
        mView.setVisibility(View.INVISIBLE);
    }

    static TextView createView(Context context, int widthDp, int heightDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = widthDp > 0
                ? Math.min(dp(metrics, widthDp), metrics.widthPixels) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = heightDp > 0
                ? Math.min(dp(metrics, heightDp), metrics.heightPixels) : dp(metrics, DEFAULT_HEIGHT_DP);
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(TEXT_COLOR);
        view.setBackgroundColor(BOX_COLOR);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    private static int dp(DisplayMetrics metrics, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    @Override
    public View getExpressAdView() {
        return mView;
    }

    @Override
    public void render() {
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        ViewParent parent = mView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mView);
        }
        mView.setVisibility(View.INVISIBLE);
    }
}
