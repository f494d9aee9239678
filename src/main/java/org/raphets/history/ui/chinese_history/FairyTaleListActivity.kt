/*
 * Shows a paged list of fairy tales with pull-to-refresh and load-more, and opens a tapped story
 * in HtmlDataActivity with its name and content. mPage is the shared page cursor: a refresh resets
 * it to 1, load-more increments it, and queryFairyTaleList sends it with a page size of 12.
 * queryFairyTaleListResult reads mPage to decide whether the answer replaces the list, is
 * appended, shows the empty layout or ends load-more. The first query starts from a posted
 * runnable, which also turns on the refresh spinner.
 */
package org.raphets.history.ui.chinese_history

import android.content.Intent
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_fairy_tale_list.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.http.CommonRequest
import org.raphets.history.http.CommonResult
import org.raphets.history.ui.HtmlDataActivity
import org.raphets.history.ui.chinese_history.adapter.FairyTaleListAdapter
import org.raphets.history.ui.chinese_history.contract.DynastyContract
import org.raphets.history.ui.chinese_history.model.BannerInfo
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.ui.chinese_history.model.DynastyInfo
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter
import org.raphets.history.widget.CustomLoadMoreView

class FairyTaleListActivity : BaseActivity<DynastyPresenter>(), DynastyContract.View {

    /**
     * One-based; the value 1 marks a first-page or refresh answer in queryFairyTaleListResult.
     */
    private var mPage = 1
    private var mAdapter: FairyTaleListAdapter? = null
    /**
     * This list backs the adapter from the start; on an empty first page it is cleared and set
     * again so the empty view shows.
     */
    private val mDatas: MutableList<CommonResult> = ArrayList()

    private val mPageSize = 12

    override fun getLayoutId(): Int {
        return R.layout.activity_fairy_tale_list
    }

    override fun onCreate() {
        showLoadingView()
        setToolbar(toolbar, "古代神话故事")
        initRecyclerView()
        autoRefresh()
        // addListener needs the mAdapter built in initRecyclerView, so it must come after that
        // call.
        addListener()
    }

    override fun initPresenter() {
        mPresenter.setView(mContext, this)
    }

    private fun autoRefresh() {
        srl_fairy_tale.setColorSchemeColors(Color.WHITE)
        srl_fairy_tale.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorPrimary))
        // The posted block runs after onCreate has returned, so the spinner is set and the first
        // page is requested once the layout is in place.
        srl_fairy_tale.post {
            srl_fairy_tale?.isRefreshing = true
            queryFairyTaleList()
        }
    }

    private fun addListener() {
        srl_fairy_tale.setOnRefreshListener {
            // Resetting to page 1 makes the answer replace the list instead of being appended.
            mPage = 1
            queryFairyTaleList()
        }
        mAdapter?.setOnLoadMoreListener {
            // The page is advanced before the query, so the answer is handled as page mPage.
            mPage++
            queryFairyTaleList()
        }
    }

    private fun queryFairyTaleList() {
        val request = CommonRequest()
        request.page = mPage
        request.pageSize = mPageSize
        mPresenter.queryFairyTaleListRequest(request)
    }

    private fun initRecyclerView() {
        initAdapter()
        // Without an item animator, data changes are not animated, and items animate only through
        // the SCALEIN load animation.
        recyclerview_fairy_tale.itemAnimator = null
        recyclerview_fairy_tale.setHasFixedSize(true)
        mAdapter?.setLoadMoreView(CustomLoadMoreView())
        mAdapter?.setEnableLoadMore(true)
        recyclerview_fairy_tale.adapter = mAdapter
    }

    private fun initAdapter() {
        mAdapter = FairyTaleListAdapter(mDatas)
        mAdapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mAdapter?.setOnItemClickListener { adapter, _, i ->
            val info = adapter.data[i] as CommonResult
            val intent = Intent(mContext, HtmlDataActivity::class.java)
            intent.putExtra("title", info.name)
            intent.putExtra("content", info.content)
            startActivity(intent)
        }
    }

    override fun queryDynastyListResult(result: List<DynastyInfo>) {

    }

    override fun queryBannerResult(result: List<BannerInfo>?) {
    }

    override fun queryFairyTaleListResult(result: List<CommonResult>?) {
        hideLoadingView()
        srl_fairy_tale?.isRefreshing = false
        // Every answer, including a refresh, clears the load-more loading state.
        mAdapter?.loadMoreComplete()
        if ((result?.size ?: 0) > 0) {
            if (mPage == 1) {
                mAdapter?.setNewData(result)
                // On a first page too short to fill the RecyclerView, load-more is turned off, so
                // no second page is requested.
                mAdapter?.disableLoadMoreIfNotFullPage(recyclerview_fairy_tale)
            } else {
                // The !! cannot fail here, because a size above 0 requires a non-null result.
                mAdapter?.addData(result!!)
            }

        } else {
            // A null or empty answer for page 1 shows the no-data layout in place of the list.
            if (mPage == 1) {
                mDatas.clear()
                mAdapter?.setEmptyView(R.layout.layou_no_data, recyclerview_fairy_tale)
                mAdapter?.setNewData(mDatas)
            } else {
                // An empty later page ends load-more; for example, if pages 1 and 2 each return 12
                // items and page 3 returns none, the list stops at 24 items.
                mAdapter?.loadMoreEnd()
            }
        }
    }

    /**
     * These callbacks belong to other screens that share DynastyContract and are empty here.
     */
    override fun queryHeyDayListResult(result: List<CommonResult>) {

    }

    override fun queryDynastyDetailResult(result: DynastyDetailResult) {

    }

    override fun queryHistoryEventListResult(result: List<CommonResult>?) {

    }

    override fun queryAppVersionInfoResult(result: VersionInfo?) {

    }

    override fun queryDynastyEventDetailResult(result: DynastyEventInfo?) {
        TODO("not implemented")
    }
}
