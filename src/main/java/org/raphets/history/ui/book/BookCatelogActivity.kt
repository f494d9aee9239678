/*
 * Builds a book's detail screen: a favourite toggle stored with LitePal, a start-reading button,
 * and summary and catalogue tabs created once the presenter returns the catalogue. onCreate reads
 * the title and id and sets the favourite icon, then requests the catalogue, then wires the click
 * listeners. The result callback fills the tabs and records the first chapter id. The start button
 * uses that id only when SPUtil holds no reading record for this book. The other BookContract.View
 * callbacks do nothing.
 */
package org.raphets.history.ui.book

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_book_catelog.*
import org.litepal.LitePal
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.book.contract.BookContract
import org.raphets.history.ui.book.model.request.BookRequest
import org.raphets.history.ui.book.model.result.BookCatelogResult
import org.raphets.history.ui.book.model.result.BookContentResult
import org.raphets.history.ui.book.model.result.BookListResult
import org.raphets.history.ui.book.model.result.WordListResult
import org.raphets.history.ui.book.presenter.BookPresenter
import org.raphets.history.ui.collection.model.CollectionBook
import org.raphets.history.utils.SPUtil

/**
 * 书籍的页面信息
 */
class BookCatelogActivity : BaseActivity<BookPresenter>(), BookContract.View {
    private var mTitle: String? = ""
    /**
     * Book id from the intent; it keys the LitePal favourite rows and the saved reading record,
     * and is sent with the catalogue request.
     */
    private var mId: String? = ""
    private var mCatalogId: String?=null
    private val mTitleList = ArrayList<String>()
    private val mFragmentList = ArrayList<Fragment>()
    private var mBookCatelogResult: BookCatelogResult? = null
    /**
     * Fallback chapter for start-read; "1" until the catalogue callback replaces it with the first
     * chapter's id.
     */
    private var defaultCatelogId:String="1"

    override fun getLayoutId(): Int = R.layout.activity_book_catelog

    override fun onCreate() {
        initData()
        queryCatelog()
        addListener()
    }

    private fun addListener() {
        /**
         * 收藏
         */
        iv_like_book_detail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The icon's selected state serves as the favourite flag: tapping either deletes
                // every CollectionBook row with this book_id or saves a new one.
                if (iv_like_book_detail.isSelected) {
                    iv_like_book_detail.isSelected = false
                    LitePal.deleteAll(CollectionBook::class.java, "book_id = ?", mId.toString())
                } else {
                    iv_like_book_detail.isSelected = true
                    //保存相应的数据
                    val collection = CollectionBook().apply {
                        book_id = mId
                        book_name = mTitle
                        // Null if the catalogue has not arrived yet.
                        book_summary = mBookCatelogResult?.tb_book?.cont
                    }
                    collection.save()
                }
            }
        })
        tv_start_read.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Reads the chapter saved under "book_read_record_one" plus the book id, falling
                // back to defaultCatelogId, e.g. "1" before the catalogue loads or the first
                // chapter id after.
                mCatalogId = SPUtil.get(mContext, "book_read_record_one" + mId, defaultCatelogId) as String

                val intent = Intent(mContext, BookContentActivity::class.java)
                intent.putExtra("catalog_id", mCatalogId)
                intent.putExtra("id", mId)
                startActivity(intent)

            }
        })
    }

    /**
     * 初始化tab组件
     */
    private fun initTab() {
        // Titles and fragments are appended in the same order, so page 0 is the summary and page 1
        // the catalogue; each call appends to both lists again.
        mTitleList.add("简介")
        mTitleList.add("目录")
        val catelogFragment = BookCatelogFragment().apply {
            val bundle = Bundle()
            bundle.putString("id", mId)
            // The chapter list goes to the catalogue fragment as a Serializable argument; a null
            // result gives a null argument.
            bundle.putSerializable("data", mBookCatelogResult?.tb_bookviews as Serializable?)
            arguments = bundle
        }
        val describeFragment = BookDescribeFragment().apply {
            arguments = Bundle().apply {
                putString("describe", mBookCatelogResult?.tb_book?.cont ?: "")
            }
        }
        mFragmentList.add(describeFragment)
        mFragmentList.add(catelogFragment)

        //设置适配器
        viewpager_book_detail?.apply {
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return mFragmentList[position]
                }

                override fun getCount(): Int {
                    return mFragmentList.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitleList[position]
                }

                // An empty body keeps off-screen pages attached instead of letting the adapter
                // detach them.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                }
            }
        }

        // With autoRefresh false, tabs are built once from getPageTitle and not rebuilt if the
        // adapter changes.
        tab_book_detail?.setupWithViewPager(viewpager_book_detail, false)

    }

    private fun initData() {
        mTitle = intent.getStringExtra("title")
        mId = intent.getStringExtra("id")
        setToolbar(findViewById<Toolbar>(R.id.toolbar), "《$mTitle》")

        /**
         * 查询书籍是否被收藏了
         */
        if (!TextUtils.isEmpty(mId)) {
            // Any matching row means the book is already a favourite, which sets the icon's
            // starting state.
            val collection = LitePal.where("book_id = ?", mId).find(CollectionBook::class.java)
            iv_like_book_detail?.isSelected = (collection != null && collection.size != 0)
        }
    }

    private fun queryCatelog() {
        val request = BookRequest()
        request.token = "API_TOKEN_PLACEHOLDER"
        request.id = mId
        // The answer comes back through queryCatelogListDetailResult.
        mPresenter.queryCatelogListRequest(request)
    }

    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    /**
     * Tabs are created only here, so the pager stays empty until this callback runs.
     */
    override fun queryCatelogListDetailResult(result: BookCatelogResult?) {
        mBookCatelogResult = result
        initTab()
        // Falls back to "1" when the result or its list is null or empty. Start-read passes this
        // value as the fallback for the saved record.
        defaultCatelogId = result?.tb_bookviews?.bookviews?.firstOrNull()?.id?:"1"
    }

    override fun queryBookContentResult(result: BookContentResult) {
    }

    override fun queryBookListResult(result: BookListResult) {
    }

    override fun queryWordListResult(result: WordListResult) {
    }

    override fun searchBookResult(result: BookListResult) {
    }

}
