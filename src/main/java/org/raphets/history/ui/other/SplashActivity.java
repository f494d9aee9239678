/*
 * Runs the startup screen. On first launch it shows a privacy dialog; accepting stores consent
 * under agreement_status and opens MainActivity, and declining closes the screen. Later launches
 * go straight to a splash ad. Ad error, timeout, skip and time-over callbacks each call next(),
 * which opens MainActivity and finishes. A tap on the ad sets isAdClick, and onResume then opens
 * MainActivity when the user comes back. Back and Home key presses are consumed, so the screen
 * cannot be left early.
 */
package org.raphets.history.ui.other;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.quads.show.QuadsSDKManager;
import com.quads.show.callback.QDDPAGEADCallback;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.base.BaseApplication;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.utils.SPUtil;
import org.raphets.history.utils.SystemUtil;
import org.raphets.history.widget.PrivacyPolicyDialog;

/**
 * <p>开屏页
 *
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.skip_view)
    TextView skipView;
    /**
     * onResume checks this flag to move on, and onPause resets it to false.
     */
    public boolean canJump = false;
    //跳转其他页面
    private boolean isAdClick = false;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate() {
        initData();
    }

    private void initData() {
        // The default of false means a missing key counts as no consent, so the dialog is shown.
        boolean hasAgree = (boolean) SPUtil.get(mContext, "agreement_status", false);
        if (!hasAgree) {
            new PrivacyPolicyDialog(this, new PrivacyPolicyDialog.OnClickListener() {
                @Override
                public void onOkClick() {
                    SPUtil.put(mContext, "agreement_status", true);
                    next();
                }

                @Override
                public void onCancelClick() {
                    SplashActivity.this.finish();
                }
            }).show();
        } else {
            initAd();
        }
    }

    /**
     * 初始化广告,完成后执行{@link #next()}
     */
    private void initAd() {
        // The ad is drawn into mSplashContainer and is requested with the device id from
        // SystemUtil.
        QuadsSDKManager.getInstance().loadMixSplashAd(this, mSplashContainer, SystemUtil.getDeviceID(), new QDDPAGEADCallback() {
            @Override
            public void onAdError(String adType, String errorcode, String message) {
                Logger.i("Ad-onAdError——————>>>" + adType);
                next();
            }

            // Show, idle, download and install events do nothing here; only error, timeout, skip
            // and time-over move on to MainActivity.
            @Override
            public void onAdShow(String adType, String message) {

            }

            @Override
            public void onAdClicked(String adType, String clickUrl) {
                Logger.i("Ad-onAdClicked——————>>>" + adType);
                isAdClick = true;
            }

            @Override
            public void onAdTimeOver(String adType, String message) {
                Logger.i("Ad-onAdTimeOver——————>>>" + adType);
                next();
            }

            @Override
            public void onAdSkip(String adType, String message) {
                Logger.i("Ad-onAdSkip——————>>>" + adType);
                next();
            }

            @Override
            public void onIdle(String adType, String message) {

            }

            @Override
            public void onDownloadActive(String adType, String message) {

            }

            @Override
            public void onDownloadPaused(String adType, String message) {

            }

            @Override
            public void onDownloadFailed(String adType, String message) {

            }

            @Override
            public void onDownloadFinished(String adType, String message) {

            }

            @Override
            public void onInstalled(String adType, String message) {

            }

            @Override
            public void onTimeout(String adType, String message) {
                Logger.i("Ad-onTimeout——————>>>" + adType);
                next();
            }
        });
    }

    /**
     * This empty override keeps the back button from leaving the splash.
     */
    @Override
    public void onBackPressed() {
    }

    private void next() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from an ad tap is checked before canJump; both paths open MainActivity and
        // finish.
        if (isAdClick) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (canJump) {
            next();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removing the ad views is wrapped in a try, so an exception here is printed and the
            // rest of teardown still runs.
            mSplashContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清空所有消息
        BaseApplication.getGlobalHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the system does not act on it; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
