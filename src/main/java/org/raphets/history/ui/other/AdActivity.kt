/*
 * Screen offering three kinds of ad: a rewarded video loaded through QuadsSDKManager, plus buttons
 * that open PopAdActivity and InfoFlowActivity. onCreate records the music-stream volume before
 * any listener is set. Pressing the video button drops that stream to level 1 and sets
 * volumeLowered before loading the ad. onDestroy uses the flag to decide whether to put the
 * recorded level back. The ad callback reacts only to a verified reward, with a thank-you toast.
 */
package org.raphets.history.ui.other

import android.content.Context
import android.content.Intent
import android.media.AudioManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.quads.show.QuadsSDKManager
import com.quads.show.callback.QDDADCallback

import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.other.presenter.EmptyPresenter
import org.raphets.history.utils.SystemUtil
import org.raphets.history.utils.ToastUitl

/**
 *
 * 类说明：广告分类下的广告位置展示
 */
class AdActivity : BaseActivity<EmptyPresenter>() {
    /**
     * Music-stream level captured once in onCreate; onDestroy restores exactly this value, so a
     * change the user makes while this screen is open is replaced on exit.
     */
    private var currentVolume = 0
    /**
     * Set only by the video button and never cleared, so repeated presses keep the same restore
     * target read in onCreate.
     */
    private var volumeLowered = false

    override fun getLayoutId(): Int {
        return R.layout.activity_ad
    }

    override fun initPresenter() {

    }

    override fun onCreate() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar), "支持一下作者")
        getCurrentVolume()
        addListener()
    }

    private fun getCurrentVolume() {
        val audioManager: AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    private fun setVolume(volume: Int) {
        val audioManager: AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // No flags: the change is silent and shows no volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    private fun addListener() {
        findViewById<AppCompatTextView>(R.id.tv_video_ad).setOnClickListener {
            setVolume(1)
            volumeLowered = true
            initVideoAd()
        }
        findViewById<AppCompatTextView>(R.id.tv_pop_ad).setOnClickListener {
            startActivity(Intent(this, PopAdActivity::class.java))
        }
        findViewById<AppCompatTextView>(R.id.tv_common_ad).setOnClickListener {
            startActivity(Intent(this, InfoFlowActivity::class.java))
        }
    }

    private fun initVideoAd() {
        // Each press starts a new load with this activity and the device ID, and creates a fresh
        // callback object for it.
        QuadsSDKManager.getInstance().LoadRewardAD(this, SystemUtil.getDeviceID(), object : QDDADCallback {
            // Called when the SDK verifies the reward; all four arguments are ignored and only a
            // toast is shown.
            override fun onRewardVerify(p0: String, p1: Boolean, p2: String, p3: String) {
                ToastUitl.showShort("感谢您的观看")
            }

            override fun onAdShow(p0: String, p1: String) {

            }

            override fun onAdStartDownlaod(p0: String, p1: String) {

            }

            override fun onInstalled(p0: String, p1: String) {

            }

            override fun onIdle(p0: String, p1: String) {

            }

            override fun onRewardVideoCached(p0: String, p1: String) {

            }

            // Failure and error callbacks are empty, so a failed load gives no feedback and the
            // volume stays at 1 until the activity is destroyed.
            override fun onAdFailed(p0: String, p1: String) {

            }

            override fun onAdVideoBarClick(p0: String, p1: String) {

            }

            override fun onDownloadPaused(p0: String, p1: String) {

            }

            override fun onVideoError(p0: String, p1: String) {

            }

            override fun onAdError(p0: String, p1: String, p2: String) {

            }

            override fun onVideoComplete(p0: String, p1: String) {

            }

            override fun onDownloadFinished(p0: String, p1: String) {

            }

            override fun onSkippedVideo(p0: String, p1: String) {

            }

            override fun onAdClose(p0: String, p1: String) {

            }

            override fun onDownloadFailed(p0: String, p1: String) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the level read in onCreate, undoing setVolume(1); when the video button was
        // never pressed the volume is the user's own and is left as it is.
        if (volumeLowered) {
            setVolume(currentVolume)
        }
    }
}
