/*
 * Lets the user search classical books, either by typing a query or by tapping a saved history
 * chip; both paths go through searchBook. searchBook stores a query it has not seen before with
 * LitePal, hides the history panel and sends a page-one request through the presenter. The
 * presenter replies through searchBookResult, which fills the result list or shows an empty view.
 * History rows are read from the database once at start into mSearchHistoryList, the list the chip
 * adapter shows, so inserting or deleting history must change both the table and that list.
 * Editing the query hides the results and shows the history again until the next search.
 */
package org.raphets.history.ui.sinology

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import butterknife.OnClick

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.activity_book_search.*

import org.litepal.LitePal
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.book.BookCatelogActivity
import org.raphets.history.ui.book.adapter.BookListAdapter
import org.raphets.history.ui.book.contract.BookContract
import org.raphets.history.ui.book.model.BookBean
import org.raphets.history.ui.book.model.result.BookCatelogResult
import org.raphets.history.ui.book.model.result.BookContentResult
import org.raphets.history.ui.book.model.result.BookListResult
import org.raphets.history.ui.book.model.result.WordListResult
import org.raphets.history.ui.book.presenter.BookPresenter
import org.raphets.history.ui.sinology.adapter.SearchHistoryAdapter
import org.raphets.history.ui.sinology.model.BookSearchHistory
import org.raphets.history.ui.sinology.model.BookSearchRequest
import org.raphets.history.utils.KeyBoardUtil
import org.raphets.history.utils.ToastUitl

/**
 * 搜索典籍
 */
class BookSearchActivity : BaseActivity<BookPresenter>(), BookContract.View {

    private var mAdapter: BookListAdapter? = null
    private var mSearchHistoryAdapter: SearchHistoryAdapter? = null
    /**
     * Backs the result adapter when it is created; on an empty result it is cleared and handed
     * back so the adapter shows its empty view.
     */
    private val mDatas = ArrayList<BookBean>()
    /**
     * Shared with the chip adapter: initData replaces it with the saved rows, and searchBook puts
     * new queries at index 0 so the newest comes first.
     */
    private var mSearchHistoryList: MutableList<BookSearchHistory> = ArrayList()
    override fun onCreate() {
        initData()
        initRecyclerView()
        addListener()
    }

    private fun initData() {
        // Lays out history entries as wrapping chips, with scrolling turned off.
        val manager = ChipsLayoutManager.newBuilder(this)
            .setScrollingEnabled(false)
            .build()
        recyclerview_search_history.layoutManager = manager
        mSearchHistoryAdapter = SearchHistoryAdapter(mSearchHistoryList)
        recyclerview_search_history.adapter = mSearchHistoryAdapter
        // Tapping a chip writes its text into the search box and runs the same search as the
        // keyboard action.
        mSearchHistoryAdapter?.setOnItemClickListener { adapter, _, position ->
            val history = adapter.getItem(position) as BookSearchHistory?
            if (history != null && !TextUtils.isEmpty(history.search_history)) {
                et_book_search.setText(history.search_history)
                searchBook()
            }
        }

        // The history panel shows only when at least one saved row exists.
        val res = LitePal.findAll(BookSearchHistory::class.java)
        if (res == null || res.size == 0) {
            ll_search.visibility = View.GONE
        } else {
            ll_search.visibility = View.VISIBLE
            // The list is replaced and given to the adapter again, so later inserts land in the
            // list the chips show.
            mSearchHistoryList = res
            mSearchHistoryAdapter?.setNewData(mSearchHistoryList)
        }
    }

    private fun initRecyclerView() {
        initAdapter()
        recyclerview_book_search.itemAnimator = null
        recyclerview_book_search.setHasFixedSize(true)
        mAdapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        recyclerview_book_search.adapter = mAdapter
    }

    private fun initAdapter() {
        mAdapter = BookListAdapter(mDatas)
        // Opens the catalog screen for the tapped book, passing its cont, nameStr and id under the
        // keys describe, title and id.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bookBean = adapter.getItem(position) as BookBean
            val intent = Intent(mContext, BookCatelogActivity::class.java)
            val bundle = Bundle()
            bundle.putString("describe", bookBean.cont)
            bundle.putString("title", bookBean.nameStr)
            bundle.putString("id", bookBean.id)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun addListener() {
        et_book_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchBook()
            }
            // Returning false leaves the editor's default handling of the action in place after
            // the search starts.
            return@setOnEditorActionListener false
        }
        et_book_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit hides the results; INVISIBLE keeps their space in the layout. It shows the
            // history again when entries exist, and shows the clear icon only while the box has
            // text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mSearchHistoryList.size > 0) {
                    ll_search.visibility = View.VISIBLE
                }
                recyclerview_book_search.visibility = View.INVISIBLE
                if (s.isEmpty()) {
                    iv_clear_book_search.visibility = View.INVISIBLE
                } else {
                    iv_clear_book_search.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun searchBook() {
        val text = et_book_search.text?.toString()
        if (!TextUtils.isEmpty(text)) {
            // An exact-match lookup keeps history free of duplicates: searching the same text
            // twice saves it once, and the second search leaves both the table and the list as
            // they were.
            val bookSearchs = LitePal.where("search_history = ?", text)
                .find(BookSearchHistory::class.java)
            if (bookSearchs == null || bookSearchs.size == 0) {
                val history = BookSearchHistory()
                history.search_history = text
                history.save()
                mSearchHistoryList.add(0, history)
                mSearchHistoryAdapter?.setNewData(mSearchHistoryList)
            }
            ll_search.visibility = View.GONE
            // The history panel and the keyboard are put away before the request is sent.
            KeyBoardUtil.closeKeyboard(et_book_search, mContext)
            val searchRequest = BookSearchRequest()
            // Every search asks for page 1 of type guwen, with the entered text as the value.
            searchRequest.setPage("1")
            searchRequest.setToken("YOUR_API_TOKEN")
            searchRequest.setType("guwen")
            searchRequest.setValue(text)
            mPresenter.searchBookRequest(searchRequest)
        } else {
            ToastUitl.showShort("请输入搜索内容")
        }
    }


    override fun initPresenter() {
        mPresenter.setView(mContext, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_search
    }


    override fun queryBookListResult(result: BookListResult) {

    }

    override fun queryCatelogListDetailResult(result: BookCatelogResult) {

    }


    override fun queryWordListResult(result: WordListResult) {

    }

    override fun queryBookContentResult(result: BookContentResult) {

    }
    override fun searchBookResult(result: BookListResult?) {
        recyclerview_book_search.visibility = View.VISIBLE
        // A null result, null books or an empty books list all end in the empty view over a
        // cleared list.
        if (result == null || result.books == null || result.books.size <= 0) {
            mDatas.clear()
            mAdapter?.setEmptyView(R.layout.layou_no_data, recyclerview_book_search)
            mAdapter?.setNewData(mDatas)
            return
        }
        // Results replace the adapter data directly and do not go into mDatas; load-more is
        // switched off when the results do not fill the list.
        mAdapter?.setNewData(result.books)
        mAdapter?.disableLoadMoreIfNotFullPage(recyclerview_book_search)
    }


    /**
     * Back closes the screen. Clear empties the box, which runs onTextChanged and hides the
     * results and the clear icon. Delete wipes the history.
     */
    @OnClick(R.id.iv_back_book_search, R.id.iv_clear_book_search, R.id.iv_delete)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back_book_search -> {
                finish()
            }
            R.id.iv_clear_book_search -> {
                et_book_search.setText("")
            }
            R.id.iv_delete -> {
                // This removes every saved history row, not only the visible ones, and empties the
                // list the adapter shows.
                LitePal.deleteAll(BookSearchHistory::class.java)
                mSearchHistoryList.clear()
                mSearchHistoryAdapter?.notifyDataSetChanged()
                // With the list now empty, typing will not show the panel again until a new search
                // adds an entry.
                ll_search.visibility = View.GONE
            }
        }
    }
}
