/*
 * Stand-in for the Quads ad SDK (com.quads.show): the reward video's callback.
 */
package com.quads.show.callback;

public interface QDDADCallback {
    void onRewardVerify(String adId, boolean verified, String rewardName, String rewardAmount);

    void onAdShow(String adId, String adType);

    void onAdStartDownlaod(String adId, String adType);

    void onInstalled(String adId, String adType);

    void onIdle(String adId, String adType);

    void onRewardVideoCached(String adId, String adType);

    void onAdFailed(String adId, String adType);

    void onAdVideoBarClick(String adId, String adType);

    void onDownloadPaused(String adId, String adType);

    void onVideoError(String adId, String adType);

    void onAdError(String adId, String errorCode, String message);

    void onVideoComplete(String adId, String adType);

    void onDownloadFinished(String adId, String adType);

    void onSkippedVideo(String adId, String adType);

    void onAdClose(String adId, String adType);

    void onDownloadFailed(String adId, String adType);
}
