/*
 * Shows one chapter of a book as rich text and lets the reader step between chapters, switch to
 * the chapter's translation notes and adjust text size, line spacing and page colour. onCreate
 * reads the book and chapter ids from the intent, applies the stored reading settings, then asks
 * the presenter for the chapter. queryBookContentResult keeps the whole reply in mBookContent, so
 * later clicks can re-render the text or the notes and find the neighbouring chapter ids without
 * another request. Each setting change takes effect at once and is written to SPUtil under a fixed
 * key. The chapter id is written under a per-book key each time a chapter loads.
 */
package org.raphets.history.ui.book

import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AppCompatDelegate

import com.port.alberto.R
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_book_content.*

import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.book.contract.BookContract
import org.raphets.history.ui.book.model.request.BookRequest
import org.raphets.history.ui.book.model.result.BookCatelogResult
import org.raphets.history.ui.book.model.result.BookContentResult
import org.raphets.history.ui.book.model.result.BookListResult
import org.raphets.history.ui.book.model.result.WordListResult
import org.raphets.history.ui.book.presenter.BookPresenter
import org.raphets.history.utils.DanweiUtil
import org.raphets.history.utils.SPUtil
import org.raphets.history.utils.ToastUitl

class BookContentActivity : BaseActivity<BookPresenter>(), BookContract.View, View.OnClickListener {
    /**
     * Id of the chapter to request; it starts from the intent, is replaced by prevId or nextId
     * when navigating, and is overwritten by the id of each chapter that loads.
     */
    private var mCatelogId: String? = null
    private var mBookId: String? = null
    /**
     * Last chapter reply that carried a tb_bookview; it is null until the first such reply
     * arrives, so every read goes through ?. with a fallback.
     */
    private var mBookContent: BookContentResult? = null
    /**
     * True while tv_html shows the translation notes instead of the chapter text; the back paths,
     * the two translation buttons and each new chapter load set it back to false.
     */
    private var isShowingTranslation = false
    /**
     * Text size in dp; the minus and plus buttons keep it within 10..30, so at 29 one plus gives
     * 30 and a further plus is ignored.
     */
    private var mTextSize = 16
    /**
     * Page colour code: 100 is white, 200 green and 300 black, matching the branches of
     * setPageTheme and the three radio buttons.
     */
    private var mPageTheme = 100
    /**
     * Extra line spacing in dp; the four spacing buttons only produce 2, 5, 10 or 15, and
     * setLineSpace highlights the matching circle.
     */
    private var mLineSpace = 5

    override fun getLayoutId(): Int {
        return org.raphets.history.R.layout.activity_book_content
    }

    override fun onCreate() {
        mBookId = intent.getStringExtra("id")
        mCatelogId = intent.getStringExtra("catalog_id")
        // TextUtils.isEmpty is true for both null and "", so opening without a chapter id leaves
        // any earlier record for this book untouched.
        if (!TextUtils.isEmpty(mCatelogId)) {
            SPUtil.put(mContext, "book_read_record_one$mBookId", mCatelogId)
        }
        // Settings are applied before the listeners are attached, so the check() call inside
        // setPageTheme runs no checked-change listener here and the theme is not written back
        // during start-up.
        initSetting()
        queryBookContent()
        addListener()
    }

    private fun addListener() {
        // Each branch stores the new code before repainting, so the next onCreate restores it;
        // setPageTheme then checks the same button again to keep the group in step.
        rg_page_bg_setting.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_setting_white -> {
                    mPageTheme = 100
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
                R.id.rb_setting_green -> {
                    mPageTheme = 200
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
                R.id.rb_setting_black -> {
                    mPageTheme = 300
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
            }
        }
        // Every view below routes its clicks to onClick, where the when branch on the view id
        // picks the action.
        tv_translation_top.setOnClickListener(this)
        tv_html.setOnClickListener(this)
        scrollView_html.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_translation.setOnClickListener(this)
        tv_pre_book_read.setOnClickListener(this)
        tv_next_book_read.setOnClickListener(this)

        rb_setting_white.setOnClickListener(this)
        rb_setting_green.setOnClickListener(this)
        rb_setting_black.setOnClickListener(this)
        rg_page_bg_setting.setOnClickListener(this)

        read_setting_tv_font_minus.setOnClickListener(this)
        read_setting_tv_font.setOnClickListener(this)
        read_setting_tv_font_plus.setOnClickListener(this)

        iv_line_space_one.setOnClickListener(this)
        iv_line_space_two.setOnClickListener(this)
        iv_line_space_three.setOnClickListener(this)
        iv_line_space_four.setOnClickListener(this)
    }

    private fun queryBookContent() {
        val request = BookRequest()
        // The same fixed token goes with every chapter request; id carries the chapter id, not the
        // book id.
        request.token = "gswapi"
        request.id = mCatelogId
        mPresenter.queryBookContentRequest(request)
    }

    private fun initSetting() {
        // The defaults 16, 100 and 5 match the field initialisers and apply when nothing has been
        // stored yet.
        mTextSize = SPUtil.get(mContext, "default_page_text_size", 16) as Int
        mPageTheme = SPUtil.get(mContext, "default_page_theme", 100) as Int
        mLineSpace = SPUtil.get(mContext, "default_page_line_space", 5) as Int
        // The dip unit means the size does not follow the system font-scale setting, unlike sp.
        tv_html.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
        // The dp value is converted by DanweiUtil.dp2px and passed as extra pixels with a
        // multiplier of 1, so mLineSpace 5 adds dp2px(5) pixels between lines.
        tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1f)
        read_setting_tv_font.text = "" + mTextSize
        // Night mode forces the black theme for this screen only; the override is not stored, so
        // the saved daytime choice survives.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            mPageTheme = 300
        }
        setPageTheme()
        setLineSpace()
    }

    private fun setLineSpace() {
        // A stored value other than the four cases leaves the circle backgrounds as the layout
        // defines them.
        when (mLineSpace) {
            2 -> {
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
            }
            5 -> {
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
            }
            10 -> {
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
            }
            15 -> {
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
            }
        }
    }

    private fun setPageTheme() {
        // A code other than 100, 200 or 300 applies no colours and checks no button.
        when (mPageTheme) {
            100 -> {
                //主题白色
                tv_html.setTextColor(resources.getColor(org.raphets.history.R.color.black_normal))
                rl_bg.setBackgroundColor(resources.getColor(org.raphets.history.R.color.white))
                rg_page_bg_setting.check(R.id.rb_setting_white)
            }
            200 -> {
                //主题绿色
                tv_html.setTextColor(resources.getColor(org.raphets.history.R.color.black_normal))
                rl_bg.setBackgroundColor(resources.getColor(org.raphets.history.R.color.green_bg))
                rg_page_bg_setting.check(R.id.rb_setting_green)
            }
            300 -> {
                //主题黑色
                tv_html.setTextColor(resources.getColor(org.raphets.history.R.color.gray_white))
                rl_bg.setBackgroundColor(resources.getColor(org.raphets.history.R.color.black_normal))
                rg_page_bg_setting.check(R.id.rb_setting_black)
            }
        }
    }

    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_html -> {
                // tapping the text toggles the reading menus
                if (rl_title_bar.visibility == View.VISIBLE) {
                    rl_title_bar.visibility = View.GONE
                    tv_pre_book_read.visibility = View.GONE
                    tv_next_book_read.visibility = View.GONE

                    ll_bottom_menu.visibility = View.GONE
                } else {
                    rl_title_bar.visibility = View.VISIBLE
                    tv_pre_book_read.visibility = View.VISIBLE
                    tv_next_book_read.visibility = View.VISIBLE

                    ll_bottom_menu.visibility = View.VISIBLE
                }
            }
            // The back icon behaves like onBackPressed: in notes view it returns to the chapter
            // text, and otherwise it closes the screen.
            R.id.iv_back -> if (isShowingTranslation) {
                isShowingTranslation = false
                tv_translation_top.text = "译注"
                tv_translation.text = "译注"
                // Falls back to an empty string, which renders an empty view, when no chapter has
                // loaded.
                val cont = mBookContent?.tb_bookview?.cont ?: ""
                RichText.fromHtml(cont).clickable(false).into(tv_html)
            } else {
                finish()
            }
            // The notes are built by appending each bvfanyis entry's cont followed by "\n" and
            // rendering the result as HTML; entries "a" and "b" give "a\nb\n".
            R.id.tv_translation -> if (!isShowingTranslation) {
                tv_translation_top.text = "正文"
                tv_translation.text = "正文"
                isShowingTranslation = true
                val sb = StringBuilder()
                // queryBookContentResult hides both translation buttons when this list is null or
                // empty, so after a load with no notes this button cannot be tapped.
                if (mBookContent?.tb_fanyis?.bvfanyis != null) {
                    for (commonInfo in mBookContent!!.tb_fanyis.bvfanyis) {
                        sb.append(commonInfo.cont + "\n")
                    }
                    val html = sb.toString()
                    RichText.fromHtml(html).clickable(false).into(tv_html)
                }
            } else {
                isShowingTranslation = false
                tv_translation_top.text = "译注"
                tv_translation.text = "译注"
                val cont = mBookContent?.tb_bookview?.cont ?: ""
                RichText.fromHtml(cont).clickable(false).into(tv_html)
            }
            // A prevId of "0" marks the first chapter. Any other value is requested as the new
            // chapter; before any chapter has loaded there is none, and nothing is requested.
            R.id.tv_pre_book_read -> if (!TextUtils.equals(mBookContent?.prevId, "0")) {
                scrollView_html.scrollTo(0, 0)
                mCatelogId = mBookContent?.prevId ?: return
                queryBookContent()
            } else {
                ToastUitl.showShort("已经是第一章了")
            }
            R.id.tv_next_book_read -> if (!TextUtils.equals(mBookContent?.nextId, "0")) {
                scrollView_html.scrollTo(0, 0)
                mCatelogId = mBookContent?.nextId ?: return
                queryBookContent()
            } else {
                ToastUitl.showShort("已经最后一章了")
            }
            // Theme choices are handled by the checked-change listener in addListener, so these
            // clicks need no action here.
            R.id.rb_setting_white, R.id.rb_setting_green, R.id.rb_setting_black, R.id.rg_page_bg_setting -> {
            }

            R.id.read_setting_tv_font_minus -> {
                // The size moves 1 dp per tap; at 11 one minus gives 10, and a further minus is
                // ignored.
                if (mTextSize > 10) {
                    mTextSize--
                    read_setting_tv_font.text = mTextSize.toString()
                    tv_html.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
                    SPUtil.put(mContext, "default_page_text_size", mTextSize)
                }
            }
            R.id.read_setting_tv_font -> {
            }
            R.id.read_setting_tv_font_plus -> {
                if (mTextSize < 30) {
                    mTextSize++
                    read_setting_tv_font.text = mTextSize.toString()
                    tv_html.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
                    SPUtil.put(mContext, "default_page_text_size", mTextSize)
                }
            }
            R.id.iv_line_space_one -> {
                // Each spacing button sets the value, applies it, stores it and highlights its own
                // circle, giving the same outline setLineSpace would draw for that value.
                mLineSpace = 2
                tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, 2).toFloat(), 1f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
            }
            R.id.iv_line_space_two -> {
                mLineSpace = 5
                tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, 5).toFloat(), 1f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
            }
            R.id.iv_line_space_three -> {
                mLineSpace = 10
                tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, 10).toFloat(), 1f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
            }
            R.id.iv_line_space_four -> {
                mLineSpace = 15
                tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, 15).toFloat(), 1f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                iv_line_space_one.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(org.raphets.history.R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(org.raphets.history.R.drawable.black_circle_stoke)
            }
            // This case runs the same steps as tv_translation, and both buttons' labels are always
            // set together.
            R.id.tv_translation_top -> if (!isShowingTranslation) {
                tv_translation_top.text = "正文"
                tv_translation.text = "正文"
                isShowingTranslation = true
                val sb = StringBuilder()
                if (mBookContent?.tb_fanyis?.bvfanyis != null) {
                    for (commonInfo in mBookContent!!.tb_fanyis.bvfanyis) {
                        sb.append(commonInfo.cont + "\n")
                    }
                    val html = sb.toString()
                    RichText.fromHtml(html).clickable(false).into(tv_html)
                }
            } else {
                isShowingTranslation = false
                tv_translation_top.text = "译注"
                tv_translation.text = "译注"
                val cont = mBookContent?.tb_bookview?.cont ?: ""
                RichText.fromHtml(cont).clickable(false).into(tv_html)
            }
        }
    }

    override fun queryBookContentResult(result: BookContentResult?) {
        // A missing reply or one without tb_bookview is ignored, so the current chapter, its
        // neighbour ids and the view mode all stay as they were.
        if (result != null && result.tb_bookview != null) {
            mBookContent = result
            // The chapter id is taken from the reply rather than from the request and stored under
            // the book's key, the same key onCreate writes.
            mCatelogId = result.tb_bookview?.id
            SPUtil.put(mContext, "book_read_record_one$mBookId", mCatelogId)
            val cont = result.tb_bookview?.cont ?: ""
            RichText.fromHtml(cont).clickable(false).into(tv_html)
            // The new chapter opens on its text, so the toggle leaves translation view.
            isShowingTranslation = false
            tv_translation_top.text = "译注"
            tv_translation.text = "译注"
            tv_catelog.text = result.tb_bookview?.nameStr ?: ""
            // Both translation buttons are hidden when the notes list is null or has no entries,
            // and shown otherwise.
            if (result.tb_fanyis?.bvfanyis == null || result.tb_fanyis.bvfanyis.size <= 0) {
                tv_translation.visibility = View.GONE
                tv_translation_top.visibility = View.GONE
            } else {
                tv_translation.visibility = View.VISIBLE
                tv_translation_top.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        // The first system back press leaves the notes view, and a press while the chapter text is
        // shown finishes the activity.
        if (isShowingTranslation) {
            isShowingTranslation = false
            tv_translation_top.text = "译注"
            tv_translation.text = "译注"
            val cont = mBookContent?.tb_bookview?.cont ?: ""
            RichText.fromHtml(cont).clickable(false).into(tv_html)
        } else {
            finish()
        }
    }

    /**
     * The remaining BookContract.View callbacks are not used by this screen and are left empty.
     */
    override fun queryWordListResult(result: WordListResult) {

    }

    override fun queryBookListResult(result: BookListResult) {

    }

    override fun queryCatelogListDetailResult(result: BookCatelogResult) {

    }

    override fun searchBookResult(result: BookListResult) {

    }
}
