/*
 * Home tab of the history section: it shows a banner header above a pull-to-refresh list of
 * dynasties, and it acts as the DynastyContract view for DynastyPresenter. initView builds the
 * header and attaches it to the list adapter. It then posts an automatic first refresh that asks
 * the presenter for the dynasty list, the app version info and the banners. The presenter answers
 * through the query...Result callbacks, and of those only the list, banner and version callbacks
 * act; the rest are empty.
 */
package org.raphets.history.ui.chinese_history

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.bingoogolapple.bgabanner.BGABanner

import com.chad.library.adapter.base.BaseQuickAdapter

import org.raphets.history.R
import org.raphets.history.base.ViewPagerFragment
import org.raphets.history.http.CommonResult
import org.raphets.history.ui.chinese_history.adapter.DynastyListAdapter
import org.raphets.history.ui.chinese_history.adapter.HomeBannerAdapter
import org.raphets.history.ui.chinese_history.adapter.HomeBannerDelegate
import org.raphets.history.ui.chinese_history.contract.DynastyContract
import org.raphets.history.ui.chinese_history.model.BannerInfo
import org.raphets.history.ui.chinese_history.model.BannerRequest
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.ui.chinese_history.model.DynastyInfo
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter
import org.raphets.history.utils.CheckVersionUtil

/**
 *
 * 类说明：首页Fragment
 */
class MainTabFragment : ViewPagerFragment<DynastyPresenter>(), DynastyContract.View {

    private var mBanner: BGABanner? = null
    private var mHeaderView: View? = null
    private var mAdapter: DynastyListAdapter? = null
    private var mIvLeftMenu: ImageView? = null
    private var mIvRightMenu: ImageView? = null

    /**
     * Backing list handed to the adapter when it is created; it starts empty, so only the header
     * shows until queryDynastyListResult delivers data.
     */
    private val mDatas = ArrayList<DynastyInfo>()


    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }


    /**
     * Nothing is done here; loading is started by autoRefresh from initView instead.
     */
    override fun lazyLoad() {

    }


    /**
     * Order matters: the header must be inflated before initRecyclerView, because initAdapter
     * attaches mHeaderView. autoRefresh and addListener read view!!, so they throw if the fragment
     * view has not been created yet.
     */
    override fun initView() {
        initHeaderView()
        initRecyclerView()
        autoRefresh()
        addListener()
    }


    private fun initHeaderView() {
        // Inflated with a null parent; the header is placed into the list by the adapter's
        // addHeaderView, not by this call.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_header, null)
        mBanner = mHeaderView?.findViewById<BGABanner>(R.id.banner_home_fragment)
        mIvLeftMenu = mHeaderView?.findViewById<ImageView>(R.id.iv_left_menu_home_fragment)
        mIvRightMenu = mHeaderView?.findViewById<ImageView>(R.id.iv_right_menu_home_fragment)
        mBanner?.setAdapter(HomeBannerAdapter())
        mBanner?.setDelegate(HomeBannerDelegate(activity))
    }


    /**
     * 自动刷新
     */
    private fun autoRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).setColorSchemeColors(Color.WHITE)
        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorPrimary))
        // post defers the body until the view's message queue runs, so the spinner starts on a
        // laid-out SwipeRefreshLayout; all three requests go out from this one posted block.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).post {
            view!!.findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list)?.isRefreshing = true
            mPresenter?.queryDynastyListRequest()
            // 请求版本更新数据
            mPresenter?.queryAppVersionInfoRequest()
            //请求首页banner
            queryBanner()
        }
    }


    /**
     * 请求banner数据
     */
    private fun queryBanner() {
        val request = BannerRequest()
        request.banner_cate = "1"   //banner类型
        mPresenter.queryBannerRequest(request)

    }


    /**
     * banner数据显示
     */
    override fun queryBannerResult(result: List<BannerInfo>?) {
        // A null result becomes an empty list, so the banner is set to no pages instead of being
        // skipped.
        mBanner?.setData(result ?: mutableListOf(), null)
    }


    /**
     * 监听器
     */
    private fun addListener() {
        // A manual pull refreshes only the dynasty list; the banner and version info are requested
        // once, by autoRefresh.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).setOnRefreshListener {
            mPresenter.queryDynastyListRequest()
        }

        mIvLeftMenu?.setOnClickListener {
            startActivity(Intent(activity, HeyDayListActivity::class.java))
        }

        mIvRightMenu?.setOnClickListener {
            startActivity(Intent(activity, FairyTaleListActivity::class.java))
        }

    }

    private fun initRecyclerView() {
        initAdapter()
        view!!.findViewById<RecyclerView>(R.id.recyclerview_dynasty_list).adapter = mAdapter

    }

    private fun initAdapter() {
        mAdapter = DynastyListAdapter(mDatas)
        mAdapter?.addHeaderView(mHeaderView)
        mAdapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        // Opens the detail page for the tapped dynasty, passing its id and name under the
        // dynasty_id and dynasty_name extras.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val info = adapter.data[position] as DynastyInfo
            val intent = Intent(mContext, DynastyDetailActivity::class.java)
            intent.putExtra("dynasty_id", info.dynasty_id)
            intent.putExtra("dynasty_name", info.dynasty_name)
            startActivity(intent)
        }
    }

    override fun initPresenter() {
        mPresenter?.setView(mContext, this)
    }

    /**
     * Stops the spinner for both the first and the pulled refresh; a null result leaves the shown
     * list unchanged, while a non-null one replaces it as a whole.
     */
    override fun queryDynastyListResult(result: List<DynastyInfo>?) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list)?.isRefreshing = false
        result?.let { mAdapter?.setNewData(it) }
    }

    override fun queryDynastyDetailResult(result: DynastyDetailResult) {

    }

    override fun queryHeyDayListResult(result: List<CommonResult>) {

    }

    override fun queryFairyTaleListResult(result: List<CommonResult>) {

    }


    override fun queryDynastyEventDetailResult(result: DynastyEventInfo?) {

    }

    override fun queryHistoryEventListResult(result: MutableList<CommonResult>?) {

    }


    /**
     * Hands the info to CheckVersionUtil only when target_version_code is above 34: 35 triggers
     * the update handling, while 34 or a null result does nothing.
     */
    override fun queryAppVersionInfoResult(result: VersionInfo?) {
       result?.let {
           if(result.target_version_code > 34){
               CheckVersionUtil.getInstance().handVersionUpdate(result)
           }
       }
    }


}
