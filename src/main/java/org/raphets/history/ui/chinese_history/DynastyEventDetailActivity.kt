/*
 * Displays the text of one dynasty event, with reading settings the user can adjust. onCreate
 * reads the event id from the intent and sends it to the presenter in a CommonRequest.
 * queryDynastyEventDetailResult then sets the toolbar title to the event name and the text to the
 * event content. The setRead* overrides apply size, spacing, color and background to tv_html and
 * scrollView_html, and the page_setting menu item opens the dialog through showSettingDialog.
 */
package org.raphets.history.ui.chinese_history

import android.view.Menu
import android.view.MenuItem
import kotlinx.android.synthetic.main.activity_html_data.*
import org.raphets.history.R
import org.raphets.history.base.BaseReadSettingActivity
import org.raphets.history.http.CommonRequest
import org.raphets.history.http.CommonResult
import org.raphets.history.ui.chinese_history.contract.DynastyContract
import org.raphets.history.ui.chinese_history.model.BannerInfo
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.ui.chinese_history.model.DynastyInfo
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter

class DynastyEventDetailActivity : BaseReadSettingActivity<DynastyPresenter>(), DynastyContract.View {

    /**
     * Holds the string extra "id"; it is null when the extra is absent and is passed on unchanged
     * in the request.
     */
    private var mId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_html_data
    }

    override fun onCreate() {
        initData()
        // initData must run first so the request carries the id.
        queryDynastyEventDetail()
    }

    private fun initData() {
        mId = intent.getStringExtra("id")
    }

    private fun queryDynastyEventDetail() {
        val request = CommonRequest()
        request.id = mId
        mPresenter.queryDynastyEventDetailRequest(request)
    }


    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    override fun setReadTextSize(textSize: Float) {
        tv_html.textSize = textSize
    }

    override fun setReadLineSpace(lineSpace: Float) {
        // lineSpace is extra spacing added on top of a multiplier of 1.0; with lineSpace 8, each
        // line becomes 8 pixels taller than the font's normal height.
        tv_html.setLineSpacing(lineSpace, 1.0f)
    }

    override fun setReadTextColor(color: Int) {
        tv_html.setTextColor(color)
    }

    override fun setReadTextBackground(color: Int) {
        // The background color is set on scrollView_html, not on tv_html.
        scrollView_html.setBackgroundColor(color)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.html_detail_menu, menu)
        return true
    }

    /**
     * A page_setting tap is not consumed here, because the return value still comes from super for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.page_setting) {
            showSettingDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun queryDynastyListResult(result: List<DynastyInfo>?) {

    }

    override fun queryBannerResult(result: List<BannerInfo>?) {

    }

    override fun queryDynastyDetailResult(result: DynastyDetailResult?) {

    }

    override fun queryDynastyEventDetailResult(result: DynastyEventInfo?) {
        // The toolbar is set only once the result arrives; the title is empty when the result or
        // its name is null.
        setToolbar(toolbar, result?.dynasty_event_name ?: "")
        // A null result leaves the text view with null text.
        tv_html.text = result?.dynasty_event_content
    }

    override fun queryFairyTaleListResult(result: List<CommonResult>?) {

    }

    override fun queryHeyDayListResult(result: List<CommonResult>?) {

    }

    override fun queryAppVersionInfoResult(result: VersionInfo?) {

    }

    override fun queryHistoryEventListResult(result: List<CommonResult>?) {

    }
}
