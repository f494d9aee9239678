/*
 * Stand-in for the Quads ad SDK (com.quads.show): the interaction (pop-up) ad's callback.
 */
package com.quads.show.callback;

public interface QDDINTERATIONCallback {
    void onAdClicked(String adId, String adType);

    void onAdDismiss(String adId, String adType);

    void onRenderFail(String adId, String adType);

    void onAdShow(String adId, String adType);
}
