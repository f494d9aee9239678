/*
 * Stand-in for the Quads ad SDK (com.quads.show): the native (feed) ads' callback.
 */
package com.quads.show.callback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public interface QDDDRAWADCallback {
    void OnError(String id, int code, String message);

    void OnSuccess(String id, List<TTNativeExpressAd> list);
}
