/*
 * Stand-in for the Pangle / ByteDance ad SDK (com.bytedance.sdk.openadsdk): a template
 * ("express") ad, here only as the ad stand-in com.quads.show.QuadsSDKManager hands them out:
 * a plain placeholder box.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    /** The ad's view, to be added to a container. */
    View getExpressAdView();

    /** Makes the ad's view ready to show. */
    void render();

    /** Releases the ad; its view leaves its container. */
    void destroy();
}
