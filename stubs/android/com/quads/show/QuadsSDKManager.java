/*
 * Stand-in for the Quads ad SDK (com.quads.show): not an ad SDK, a plain stand-in that lets the
 * app's code run. It fetches nothing: the splash and the reward video report that there is no ad
 * (onAdError), the native (feed) request gets placeholder ads, the interaction ad puts one
 * placeholder into its container. A placeholder is a plain solid-colour box with the word 广告.
 * Every callback arrives on the main thread, after the call has returned.
 */
package com.quads.show;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quads.show.callback.QDDADCallback;
import com.quads.show.callback.QDDDRAWADCallback;
import com.quads.show.callback.QDDINTERATIONCallback;
import com.quads.show.callback.QDDPAGEADCallback;

import java.util.ArrayList;
import java.util.List;

public class QuadsSDKManager {

    private static final String AD_ID = "placeholder";
    private static final String NO_AD_CODE = "-1";

    private static QuadsSDKManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private QuadsSDKManager() {
    }

    public static synchronized QuadsSDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new QuadsSDKManager();
        }
        return sInstance;
    }

    /** Splash ad: there is none, so the callback gets onAdError and the splash goes on. */
    public void loadMixSplashAd(Activity activity, ViewGroup container, String userId,
                                final QDDPAGEADCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdError("splash", NO_AD_CODE, "no splash ad");
            }
        });
    }

    /**
     * Native template ads: OnSuccess with count placeholder ads of widthDp x heightDp (0 height:
     * a default height), or OnError when count is not positive.
     */
    public void LoadNative(final Activity activity, final int widthDp, final int heightDp, final int count,
                           final QDDDRAWADCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (count <= 0) {
                    callback.OnError(AD_ID, -1, "no native ad requested");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new PlaceholderAd(activity, widthDp, heightDp));
                }
                callback.OnSuccess(AD_ID, ads);
            }
        });
    }

    /**
     * Interaction (pop-up) ad: one placeholder of width x height dp goes into the container, then
     * onAdShow; tapping it reports onAdClicked.
     */
    public void LoadInteractionExpressAd(final Activity activity, final int width, final int height,
                                         final ViewGroup container, final QDDINTERATIONCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                View ad = PlaceholderAd.createView(activity, width, height);
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onAdClicked(AD_ID, "interaction");
                    }
                });
                container.addView(ad);
                callback.onAdShow(AD_ID, "interaction");
            }
        });
    }

    /** Reward video: there is none, so the callback gets onAdError. */
    public void LoadRewardAD(Activity activity, String userId, final QDDADCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdError(AD_ID, NO_AD_CODE, "no reward video");
            }
        });
    }
}
