/*
 * Shows one dynasty's detail screen, with a header holding the dynasty info above a tappable list
 * of that dynasty's events. On creation it reads the dynasty id and name from the launching
 * intent, builds the list with the header attached, and asks the presenter for the detail. The
 * answer arrives in queryDynastyDetailResult, which hides the loading view and fills both the list
 * and the header. Tapping an event opens DynastyEventDetailActivity for that event.
 */
package org.raphets.history.ui.chinese_history

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.raphets.history.R
import org.raphets.history.base.BaseReadSettingActivity
import org.raphets.history.http.CommonResult
import org.raphets.history.ui.chinese_history.adapter.DynastyDetailAdapter
import org.raphets.history.ui.chinese_history.contract.DynastyContract
import org.raphets.history.ui.chinese_history.model.BannerInfo
import org.raphets.history.ui.chinese_history.model.DynastyDetailRequest
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.ui.chinese_history.model.DynastyInfo
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter
import org.raphets.history.widget.header.DynastyDetailHeader

class DynastyDetailActivity : BaseReadSettingActivity<DynastyPresenter>(), DynastyContract.View {


    /**
     * Created in initRecyclerView and filled only in queryDynastyDetailResult, so it stays empty
     * until the presenter answers.
     */
    private var mHeaderView: DynastyDetailHeader? = null

    private var mAdapter: DynastyDetailAdapter? = null

    private var mDynastyName: String? = null

    /**
     * The value 0 is replaced in initData by the intent extra, which falls back to 100.
     */
    private var mDynastyId: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_dynasty_detail
    }

    /**
     * initData must run before setToolbar, because it reads mDynastyName from the intent and the
     * title would otherwise be null. The loading view stays up until queryDynastyDetailResult
     * hides it.
     */
    override fun onCreate() {
        showLoadingView()
        initData()
        setToolbar(findViewById<Toolbar>(R.id.toolbar), mDynastyName)
        // addListener comes after initData because it uses mAdapter; called earlier, the safe call
        // would find mAdapter null and register no click listener.
        addListener()
    }

    private fun initData() {
        // When the intent has no "dynasty_id", the request is sent with id 100.
        mDynastyId = intent.getIntExtra("dynasty_id", 100)
        mDynastyName = intent.getStringExtra("dynasty_name")
        // The adapter and header are built before the request is sent, so the safe calls in
        // queryDynastyDetailResult find them non-null rather than silently dropping the result.
        initRecyclerView()
        val request = DynastyDetailRequest()
        request.id = mDynastyId
        mPresenter.queryDynastyDetailRequest(request)
    }

    private fun initRecyclerView() {
        mHeaderView = DynastyDetailHeader(this)
        mAdapter = DynastyDetailAdapter(ArrayList())
        mAdapter?.addHeaderView(mHeaderView)
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview_dynasty_detail)
        recyclerview.adapter = mAdapter
    }

    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    private fun addListener() {
        // The adapter's data is the event_list set in queryDynastyDetailResult, so the item at
        // position i is cast to DynastyEventInfo.
        mAdapter?.setOnItemClickListener { adapter, _, i ->
            val dynastyEventInfo = adapter.getItem(i) as DynastyEventInfo
            val intent = Intent(this@DynastyDetailActivity, DynastyEventDetailActivity::class.java)
            // "id" is the key DynastyEventDetailActivity reads in its initData.
            intent.putExtra("id", dynastyEventInfo.dynasty_event_id)
            startActivity(intent)
        }
    }


    override fun queryDynastyDetailResult(result: DynastyDetailResult) {
        hideLoadingView()
        mAdapter?.setNewData(result.event_list)
        // An empty string is passed when the intent carried no dynasty name.
        mHeaderView?.setData(mDynastyName?:"",result.dynasty_info)
    }

    /**
     * The four reading-setting hooks do nothing on this screen.
     */
    override fun setReadTextSize(textSize: Float) {

    }

    override fun setReadLineSpace(lineSpace: Float) {

    }

    override fun setReadTextColor(color: Int) {

    }

    override fun setReadTextBackground(color: Int) {

    }

    /**
     * This and the remaining DynastyContract callbacks serve other screens that share the
     * presenter and are empty here.
     */
    override fun queryDynastyListResult(result: List<DynastyInfo>) {

    }

    override fun queryBannerResult(result: List<BannerInfo>?) {

    }

    override fun queryDynastyEventDetailResult(result: DynastyEventInfo?) {

    }

    override fun queryFairyTaleListResult(result: List<CommonResult>) {

    }

    override fun queryHeyDayListResult(result: List<CommonResult>) {

    }

    override fun queryAppVersionInfoResult(result: VersionInfo?) {

    }

    override fun queryHistoryEventListResult(result: List<CommonResult>?) {

    }
}
