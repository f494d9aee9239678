/*
 * Shows native express ads loaded through QuadsSDKManager in a RecyclerView. onCreate starts the
 * load, then builds InfoFlowAdAdapter on the still-empty list. OnSuccess stores the returned ads
 * and swaps them into the adapter, and onDestroy destroys each stored ad.
 */
package org.raphets.history.ui.other

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.quads.show.QuadsSDKManager
import com.quads.show.callback.QDDDRAWADCallback

import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.other.adapter.InfoFlowAdAdapter
import org.raphets.history.ui.other.presenter.EmptyPresenter
import org.raphets.history.utils.DanweiUtil
import org.raphets.history.utils.ScreenUtil

/**
 *
 * 类说明：广告分类下的信息流
 */
class InfoFlowActivity : BaseActivity<EmptyPresenter>() {
    /**
     * Holds the ads last delivered so onDestroy can release them; it is set to null once they are
     * destroyed.
     */
    private var mExpressAd: List<TTNativeExpressAd>? = ArrayList()
    private lateinit var mAdapter: InfoFlowAdAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_info_flow
    }

    override fun initPresenter() {

    }

    override fun onCreate() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar), "谢谢支持，能点击一下就更好了")
        getAds()
        mAdapter = InfoFlowAdAdapter(mExpressAd)
        findViewById<RecyclerView>(R.id.recyclerview_ad).adapter = mAdapter
    }

    private fun getAds() {
        // Width is the screen width passed through DanweiUtil.px2dp, minus 50; with height fixed
        // at 0, the height argument width * height is always 0.
        val width = DanweiUtil.px2dp(this, ScreenUtil.getScreenWidth()) - 50
        val height = 0
        QuadsSDKManager.getInstance().LoadNative(this, width, width * height, 3, object : QDDDRAWADCallback {
            // Errors are ignored, so the list simply stays empty.
            override fun OnError(id: String, code: Int, message: String) {
            }


            // Uses mAdapter, so the SDK must deliver this only after onCreate has built the
            // adapter; setNewData then replaces the empty initial list.
            override fun OnSuccess(id: String, list: List<TTNativeExpressAd>) {
                // 保存广告对象，页面销毁时统一销毁
                mExpressAd = list
                mAdapter.setNewData(list)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        //页面销毁时销毁广告对象
        if (mExpressAd != null && mExpressAd!!.isNotEmpty()) {
            for (ttAd in mExpressAd!!) {
                ttAd.destroy()
            }
            mExpressAd = null
        }
    }


}
