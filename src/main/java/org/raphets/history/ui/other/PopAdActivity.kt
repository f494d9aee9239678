/*
 * Shows a pop-up interaction ad on its own screen: onCreate sets the toolbar text, then asks the
 * ad SDK to render an express ad into fl_container. The ad's click, dismiss, render-failure and
 * show events are all ignored, and onDestroy empties the container.
 */
package org.raphets.history.ui.other

import com.quads.show.QuadsSDKManager
import com.quads.show.callback.QDDINTERATIONCallback

import kotlinx.android.synthetic.main.activity_pop_ad.*

import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.other.presenter.EmptyPresenter
import org.raphets.history.utils.ScreenUtil

/**
 * @desc 弹窗广告
 */
class PopAdActivity : BaseActivity<EmptyPresenter>() {

    override fun getLayoutId() = R.layout.activity_pop_ad

    override fun initPresenter() {

    }

    override fun onCreate() {
        setToolbar(toolbar, "谢谢支持，能点击一下就更好了")
        loadInteractionExpressAd()
    }

    private fun loadInteractionExpressAd() {
        //设置期望模板广告的大小
        val expressViewWidth = ScreenUtil.getScreenWidth(this) - 100
        val expressViewHeight = 400

        QuadsSDKManager.getInstance()
                .LoadInteractionExpressAd(this, expressViewWidth, expressViewHeight, fl_container, object : QDDINTERATIONCallback {
                    override fun onAdClicked(adId: String, adType: String) {

                    }

                    override fun onAdDismiss(adId: String, adType: String) {

                    }

                    override fun onRenderFail(adId: String, adType: String) {

                    }

                    override fun onAdShow(adId: String, adType: String) {

                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips clearing when the synthetic view reference is null; otherwise the
        // rendered ad view is detached from the container.
        fl_container?.removeAllViews()
    }

}
