/*
 * Shows a paged list of historical events for one month and day, below a header that names that
 * date. The selected month, day and page live in fields. The first query waits for lazyLoad;
 * picking a calendar date or calling setCurrentDate resets to page 1 and queries again, and
 * load-more queries the next page. The presenter answers through queryTodayOnHistoryListResult,
 * which replaces the list for page 1 and appends for later pages. Tapping an event opens
 * HtmlDataActivity with its title and content.
 */
package org.raphets.history.ui.todayonhistory

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.android.synthetic.main.fragment_todayon_history.*
import org.raphets.history.R
import org.raphets.history.base.ViewPagerFragment
import org.raphets.history.ui.HtmlDataActivity
import org.raphets.history.ui.todayonhistory.adapter.TodayOnHistoryListAdapter
import org.raphets.history.ui.todayonhistory.contract.TodayOnHistoryContract
import org.raphets.history.ui.todayonhistory.model.request.TodayOnHistoryRequest
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo
import org.raphets.history.ui.todayonhistory.presenter.TodayOnHistoryPresenter

/**
 * The load-more listener and the result handler share mPage, so it must match the page of the
 * request in flight.
 */
class TodayonHistoryFragment : ViewPagerFragment<TodayOnHistoryPresenter>(),
        CalendarView.OnCalendarSelectListener, TodayOnHistoryContract.View {
    private var mAdapter: TodayOnHistoryListAdapter? = null
    private val mDatas = ArrayList<TodayOnHistoyInfo>()
    private var mHeaderView: View? = null
    private var mTvTitleHeader: TextView? = null
    private var mPage = 1
    /**
     * Each request asks for at most 20 events per page.
     */
    private val mPageSize = 20
    private var mMonth = 1
    private var mDay = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_todayon_history
    }

    override fun initPresenter() {
        mPresenter?.setView(mContext, this)
    }

    override fun initView() {
        // The adapter is built here, before addListener attaches the item click listener to it; in
        // the other order the click listener would be skipped because mAdapter is still null.
        initUI()
        // Falls back to January 1 when the calendar view is missing.
        mMonth = calendarView_todayonhistory?.curMonth ?: 1
        mDay = calendarView_todayonhistory?.curDay ?: 1
        addListener()
    }

    override fun lazyLoad() {
        queryTodayOnHistoryList()
    }

    /**
     * 初始化UI
     */
    private fun initUI() {
        // The header must exist before the RecyclerView is set up, because the adapter adds
        // mHeaderView as its header.
        initHeaderView()
        initRecyclerView()
    }

    /**
     * 初始化头部视图
     */
    private fun initHeaderView() {
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_todayonhistory_header, null)
        mTvTitleHeader = mHeaderView?.findViewById(R.id.tv_title_todayonhistory_header)
        mTvTitleHeader?.let {
            // At setup the title uses the calendar's current date, not mMonth and mDay.
            it.text = "历史上的" + calendarView_todayonhistory?.curMonth + "月" + calendarView_todayonhistory?.curDay + "日都发生了什么"
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter = TodayOnHistoryListAdapter(mDatas)
        mAdapter?.addHeaderView(mHeaderView)
        recyclerview_todayonhistory?.let {
            it.adapter = mAdapter
        }
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page is raised before querying, so the result handler sees a page above 1 and
            // appends.
            mPage++
            queryTodayOnHistoryList()
        })
    }

    /**
     * 查询今日历史的列表
     */
    private fun queryTodayOnHistoryList() {
        val request = TodayOnHistoryRequest()
        request.day = mDay
        request.month = mMonth
        request.page = mPage
        request.pageSize = mPageSize
        mPresenter?.queryTodayOnHistoryListRequest(request)
    }

    /**
     * 添加监听器
     */
    private fun addListener() {
        calendarView_todayonhistory?.setOnCalendarSelectListener(this)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as TodayOnHistoyInfo?
            val intent = Intent(mContext, HtmlDataActivity::class.java)
            intent.putExtra("title", data?.history_title)
            intent.putExtra("content", data?.history_content)
            startActivity(intent)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        mMonth = calendar.month
        mDay = calendar.day
        mTvTitleHeader?.text = "历史上的" + mMonth + "月" + mDay + "日都发生了什么"
        // Going back to page 1 makes the next result replace the list rather than append to it.
        mPage = 1
        recyclerview_todayonhistory?.scrollToPosition(0)
        queryTodayOnHistoryList()
    }

    /**
     * 定位到今天的日期
     */
    fun setCurrentDate() {
        calendarView_todayonhistory?.let {
            // The calendar moves to today, and the month and day are then read from its current
            // date.
            it.scrollToCurrent()
            mMonth = it.curMonth
            mDay = it.curDay
        }
        recyclerview_todayonhistory?.let {
            it.scrollToPosition(0)
        }
        mPage = 1
        queryTodayOnHistoryList()
    }

    /**
     * 历史详情
     */
    override fun queryTodayOnHistoryDetailResult(result: TodayOnHistoyInfo) {
    }

    /**
     * 查询历史列表
     */
    override fun queryTodayOnHistoryListResult(result: List<TodayOnHistoyInfo>?) {
        // Clears the loading state first, whatever the result turns out to be.
        mAdapter?.loadMoreComplete()
        if (result == null || result.isEmpty()) {
            // An empty first page clears the list and shows the no-data view. Any other empty
            // result, including page 1 while the RecyclerView is missing, ends load-more.
            if (mPage == 1 && recyclerview_todayonhistory != null) {
                mDatas.clear()
                mAdapter?.setEmptyView(R.layout.layou_no_data, recyclerview_todayonhistory)
                mAdapter?.setNewData(mDatas)
            } else {
                mAdapter?.loadMoreEnd()
            }
        } else {
            if (mPage == 1) {
                mAdapter?.setNewData(result)
                // If the first page doesn't fill the screen, load-more is turned off.
                mAdapter?.disableLoadMoreIfNotFullPage(recyclerview_todayonhistory)
            } else {
                mAdapter?.addData(result)
            }
        }
    }
}
