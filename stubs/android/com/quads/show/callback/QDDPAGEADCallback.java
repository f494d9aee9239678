/*
 * Stand-in for the Quads ad SDK (com.quads.show): the splash ad's callback.
 */
package com.quads.show.callback;

public interface QDDPAGEADCallback {
    void onAdError(String adType, String errorCode, String message);

    void onAdShow(String adType, String message);

    void onAdClicked(String adType, String clickUrl);

    void onAdTimeOver(String adType, String message);

    void onAdSkip(String adType, String message);

    void onIdle(String adType, String message);

    void onDownloadActive(String adType, String message);

    void onDownloadPaused(String adType, String message);

    void onDownloadFailed(String adType, String message);

    void onDownloadFinished(String adType, String message);

    void onInstalled(String adType, String message);

    void onTimeout(String adType, String message);
}
