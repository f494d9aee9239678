/*
 * Shows a single web page in the WebView from the com.tencent.smtt SDK: the intent supplies the
 * toolbar title and URL, the page loads in onCreate, and the WebView is destroyed with the
 * activity.
 */
package org.raphets.history.ui

import androidx.appcompat.widget.Toolbar
import com.tencent.smtt.sdk.WebSettings
import kotlinx.android.synthetic.main.activity_common_web.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter

class CommonWebActivity: BaseActivity<DynastyPresenter>() {
    override fun onCreate() {
        // getStringExtra returns null for a missing extra, and assigning that to a non-null String
        // throws, so callers must supply both "title" and "web_url".
        val title: String = intent.getStringExtra("title")
        setToolbar(findViewById<Toolbar>(R.id.toolbar),title)
        val url: String = intent.getStringExtra("web_url")
        webview_common.loadUrl(url)

        webview_common.apply {
            //字体大小设为正常
            settings.textSize = WebSettings.TextSize.NORMAL
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webview_common.destroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_common_web

    override fun initPresenter() {

    }



}
