/*
 * Shows the detail page for one poem. The poem id and title come from the launching intent, the
 * presenter is asked for the detail, and when the result arrives this screen fills in author,
 * dynasty and body and shows only the tabs that have content. Four tab views share one content
 * view, and each click rebuilds its text from the stored result. Reading preferences (text size,
 * theme code, line spacing) are loaded from SPUtil before any content is drawn. A bottom sheet
 * changes them, applying each change to the views at once and saving it under the same keys.
 */
package org.raphets.history.ui.sinology

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_poetry_detail.*

import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.sinology.contract.PoemContract
import org.raphets.history.ui.sinology.model.PoemDetailRequest
import org.raphets.history.ui.sinology.model.PoemDetailResult
import org.raphets.history.ui.sinology.model.PoemInfo
import org.raphets.history.ui.sinology.presenter.PoemPresenter
import org.raphets.history.utils.DanweiUtil
import org.raphets.history.utils.SPUtil

/**
 * Acts as the View half of PoemContract, so the presenter delivers the fetched detail back through
 * queryPoemDetailResult.
 */
class PoetryDetailActivity:BaseActivity<PoemPresenter>(), PoemContract.View {

    /**
     * Taken from the intent extra "id" and sent unchanged as poem_id; it stays null if the extra
     * is absent.
     */
    private var poemId:String? = null
    /**
     * Null until queryPoemDetailResult runs. The tab handlers fall back to an empty string or
     * list, so a tab clicked before loading finishes renders empty text.
     */
    private var mPoemDetail:PoemDetailResult? = null
    // 需要存储的数据
    private var mTextSize:Int = 16
    /**
     * Any value other than these three matches no branch in setPageTheme, so the colors stay as
     * the layout defines them.
     */
    private var mPageTheme:Int = 100    //页面主题 、100:白天白底黑字、200:白天绿底黑字、300:晚上黑底白字
    /**
     * Measured in dp and converted to pixels with DanweiUtil.dp2px before it is passed as the
     * extra line spacing.
     */
    var mLineSpace:Int = 5    //间隔  间隔  2/5/10/15

    /**
     * initSetting runs before the request so that size, spacing and colors are already set when
     * the content arrives. The tab listeners are attached after the request is made and read
     * mPoemDetail only when clicked.
     */
    override fun onCreate() {
        poemId = intent.getStringExtra("id")
        val title = intent.getStringExtra("title")
        setToolbar(toolbar, title)

        showLoadingView()
        initSetting()

        tv_title_poetry?.let {
            tv_title_poetry.text = title
        }

        // The body tab starts selected because the body is what queryPoemDetailResult first
        // renders into the content view.
        tv_poem_main.setSelected(true)

        queryPoemDetail()
        addListener()
    }

    private fun addListener() {
        // Each tab click scrolls back to the top and re-renders from mPoemDetail. Setting all four
        // flags keeps exactly one tab selected, and the check skips that work when this tab is
        // already the selected one.
        tv_poem_main.setOnClickListener{
            scrollView_poetry_detail.smoothScrollTo(0,0)

            RichText.from(mPoemDetail?.poetry?.poem_content?:"")
                .into(tv_content_poetry)


            if (!tv_poem_main.isSelected()) {
                tv_poem_main.setSelected(true)
                tv_poem_annotation.setSelected(false)
                tv_poem_translation.setSelected(false)
                tv_poem_appreciation.setSelected(false)
            }
        }
        tv_poem_annotation.setOnClickListener{
            scrollView_poetry_detail.smoothScrollTo(0,0)

            RichText.from(mPoemDetail?.poetry?.poem_annotation?:"")
                .into(tv_content_poetry)


            if (!tv_poem_annotation.isSelected()) {
                tv_poem_main.setSelected(false)
                tv_poem_annotation.setSelected(true)
                tv_poem_translation.setSelected(false)
                tv_poem_appreciation.setSelected(false)
            }
        }
        tv_poem_translation.setOnClickListener{
            scrollView_poetry_detail.smoothScrollTo(0,0)

            // Collects only the entries whose type is "translation", each as name, newline,
            // content, newline. For example, two such entries A/x and B/y give "A\nx\nB\ny\n".
            val poemTransBuilder = StringBuilder()
            val poetryTranslationList = mPoemDetail?.poetry_translation?:ArrayList()
            poetryTranslationList.forEach {translationInfo->
                if (TextUtils.equals(translationInfo?.poem_translation_type, "translation")) {
                    poemTransBuilder.append(translationInfo?.poem_translation_name)
                    poemTransBuilder.append("\n")
                    poemTransBuilder.append(translationInfo?.poem_translation_content)
                    poemTransBuilder.append("\n")
                }
            }
            RichText.from(poemTransBuilder.toString())
                .into(tv_content_poetry)


            if (!tv_poem_translation.isSelected()) {
                tv_poem_main.setSelected(false)
                tv_poem_annotation.setSelected(false)
                tv_poem_translation.setSelected(true)
                tv_poem_appreciation.setSelected(false)
            }
        }
        tv_poem_appreciation.setOnClickListener{
            scrollView_poetry_detail.smoothScrollTo(0,0)

            // Works the same way as the translation tab but keeps only the entries of type
            // "appreciation", so one list feeds both tabs.
            val poemAppBuilder = StringBuilder()
            val poetryTranslationList = mPoemDetail?.poetry_translation?:ArrayList()
            poetryTranslationList.forEach {translationInfo->
                if (TextUtils.equals(translationInfo?.poem_translation_type, "appreciation")) {
                    poemAppBuilder.append(translationInfo?.poem_translation_name)
                    poemAppBuilder.append("\n")
                    poemAppBuilder.append(translationInfo?.poem_translation_content)
                    poemAppBuilder.append("\n")
                }
            }
            RichText.from(poemAppBuilder.toString())
                .into(tv_content_poetry)


            if (!tv_poem_appreciation.isSelected()) {
                tv_poem_main.setSelected(false)
                tv_poem_annotation.setSelected(false)
                tv_poem_translation.setSelected(false)
                tv_poem_appreciation.setSelected(true)
            }
        }
    }

    /**
     * The request carries only the poem id. The presenter hands the answer back through
     * queryPoemDetailResult, which also hides the loading view shown in onCreate.
     */
    private fun queryPoemDetail() {
        val detailRequest = PoemDetailRequest()
        detailRequest.poem_id = poemId
        mPresenter.queryPoemDetailRequest(detailRequest)
    }

    /**
     * Registers this activity with the presenter as both view and context, so the presenter can
     * call back the contract methods.
     */
    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    /**
     * Each preference is read with its default (16, 100, 5) and cast to Int. setLineSpacing adds
     * the converted pixels on top of the normal line height, with a multiplier of 1.0. For
     * example, 5 dp at density 2 adds 10 px.
     */
    private fun initSetting() {
        mTextSize = SPUtil.get(mContext, "default_page_text_size", 16) as Int
        mPageTheme = SPUtil.get(mContext, "default_page_theme", 100) as Int
        mLineSpace = SPUtil.get(mContext, "default_page_line_space", 5) as Int

        tv_content_poetry?.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
        tv_content_poetry?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
        //如果当前为夜间模式，则主题为深色主题
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            // This night override is applied only in memory and is not saved, so the stored theme
            // is unchanged and comes back once night mode is off.
            mPageTheme = 300
        }

        setPageTheme()
    }

    /**
     * Recolors the title and content text and the scroll view background. It is called at startup
     * and again on every theme change from the dialog.
     */
    private fun setPageTheme() {
        when (mPageTheme) {
            100 -> {
                tv_title_poetry?.setTextColor(resources.getColor(R.color.black_normal))
                tv_content_poetry?.setTextColor(resources.getColor(R.color.black_normal))

                scrollView_poetry_detail?.setBackgroundColor(resources.getColor(R.color.white))
            }
            200 -> {
                tv_title_poetry?.setTextColor(resources.getColor(R.color.black_normal))
                tv_content_poetry?.setTextColor(resources.getColor(R.color.black_normal))

                scrollView_poetry_detail?.setBackgroundColor(resources.getColor(R.color.green_bg))
            }
            300 -> {
                tv_title_poetry?.setTextColor(resources.getColor(R.color.gray_white))
                tv_content_poetry?.setTextColor(resources.getColor(R.color.gray_white))

                scrollView_poetry_detail?.setBackgroundColor(resources.getColor(R.color.black_normal))
            }
        }
    }

    /**
     * The inflated menu holds the page_setting item that opens the reading-settings sheet.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.html_detail_menu, menu)
        return true
    }
    /**
     * Other menu items fall through to the superclass handling. Even for page_setting the
     * superclass result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.page_setting) {
            showSettingDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A new bottom sheet is built on every open, and its controls are set up from the current
     * field values rather than from storage.
     */
    private fun showSettingDialog() {
        val dialog = BottomSheetDialog(mContext)
        // The view is inflated without a parent because the dialog attaches it through
        // setContentView.
        @SuppressLint("InflateParams") val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_page_setting, null)
        dialog.setContentView(dialogView)
        val tvFontSize = dialogView.findViewById<TextView>(R.id.read_setting_tv_font)
        val tvFontMinus = dialogView.findViewById<TextView>(R.id.read_setting_tv_font_minus)
        val tvFontPlus = dialogView.findViewById<TextView>(R.id.read_setting_tv_font_plus)

        val ivLineSpaceOne = dialogView.findViewById<ImageView>(R.id.iv_line_space_one)
        val ivLineSpaceTwo = dialogView.findViewById<ImageView>(R.id.iv_line_space_two)
        val ivLineSpaceThree = dialogView.findViewById<ImageView>(R.id.iv_line_space_three)
        val ivLineSpaceFour = dialogView.findViewById<ImageView>(R.id.iv_line_space_four)


        val rgPageBgSetting = dialogView.findViewById<RadioGroup>(R.id.rg_page_bg_setting)

        // The radio button is checked before the change listener is attached further down, so this
        // initial check neither saves nor reapplies the theme.
        when (mPageTheme) {
            100 -> {
                rgPageBgSetting.check(R.id.rb_setting_white)
            }
            200 -> {
                rgPageBgSetting.check(R.id.rb_setting_green)
            }
            300 -> {
                rgPageBgSetting.check(R.id.rb_setting_black)
            }
        }


        // Highlights the circle that matches the current spacing. A stored value outside 2, 5, 10
        // and 15 leaves every circle with its layout background.
        when (mLineSpace) {
            2 -> {
                ivLineSpaceOne.setBackgroundResource(R.drawable.black_circle_stoke)
                ivLineSpaceTwo.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceThree.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceFour.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            5 -> {
                ivLineSpaceOne.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceTwo.setBackgroundResource(R.drawable.black_circle_stoke)
                ivLineSpaceThree.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceFour.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            10 -> {
                ivLineSpaceOne.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceTwo.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceThree.setBackgroundResource(R.drawable.black_circle_stoke)
                ivLineSpaceFour.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            15 -> {
                ivLineSpaceOne.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceTwo.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceThree.setBackgroundResource(R.drawable.gray_circle_stoke)
                ivLineSpaceFour.setBackgroundResource(R.drawable.black_circle_stoke)
            }
        }

        // The minus and plus guards keep the size within 10 to 30. Each step is applied to the
        // content view and saved at once. For example, at 30 a plus click changes nothing.
        tvFontSize.setText(mTextSize.toString())
        tvFontMinus.setOnClickListener {
            if (mTextSize > 10) {
                mTextSize--
                tvFontSize.setText(mTextSize.toString())
                tv_content_poetry?.let {
                    tv_content_poetry.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
                }
                SPUtil.put(mContext, "default_page_text_size", mTextSize)
            }
        }
        tvFontPlus.setOnClickListener {
            if (mTextSize < 30) {
                mTextSize++
                tvFontSize.setText(mTextSize.toString())

                tv_content_poetry?.let {
                    tv_content_poetry.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
                }
                SPUtil.put(mContext, "default_page_text_size", mTextSize)
            }
        }
        // Each choice updates the field, saves the code under "default_page_theme" and repaints
        // through setPageTheme.
        rgPageBgSetting.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_setting_white -> {
                    mPageTheme = 100
                    SPUtil.put(mContext, "default_page_theme", 100)
                    setPageTheme()
                }
                R.id.rb_setting_green -> {
                    mPageTheme = 200
                    SPUtil.put(mContext, "default_page_theme", 200)
                    setPageTheme()
                }
                R.id.rb_setting_black -> {
                    mPageTheme = 300
                    SPUtil.put(mContext, "default_page_theme", 300)
                    setPageTheme()
                }
            }
        }
        // The four circles map in order to 2, 5, 10 and 15 dp. Each click applies the spacing,
        // saves it and moves the black highlight to itself.
        ivLineSpaceOne.setOnClickListener {
            mLineSpace = 2
            tv_content_poetry?.let {
                tv_content_poetry.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
            }
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            ivLineSpaceOne.setBackgroundResource(R.drawable.black_circle_stoke)
            ivLineSpaceTwo.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceThree.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceFour.setBackgroundResource(R.drawable.gray_circle_stoke)

        }
        ivLineSpaceTwo.setOnClickListener {
            mLineSpace = 5
            tv_content_poetry?.let {
                tv_content_poetry.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
            }
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            ivLineSpaceOne.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceTwo.setBackgroundResource(R.drawable.black_circle_stoke)
            ivLineSpaceThree.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceFour.setBackgroundResource(R.drawable.gray_circle_stoke)

        }
        ivLineSpaceThree.setOnClickListener {
            mLineSpace = 10
            tv_content_poetry?.let {
                tv_content_poetry.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
            }
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            ivLineSpaceOne.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceTwo.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceThree.setBackgroundResource(R.drawable.black_circle_stoke)
            ivLineSpaceFour.setBackgroundResource(R.drawable.gray_circle_stoke)

        }
        ivLineSpaceFour.setOnClickListener {
            mLineSpace = 15
            tv_content_poetry?.let {
                tv_content_poetry.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
            }
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            ivLineSpaceOne.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceTwo.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceThree.setBackgroundResource(R.drawable.gray_circle_stoke)
            ivLineSpaceFour.setBackgroundResource(R.drawable.black_circle_stoke)

        }
        dialog.show()
    }


    /**
     * Gives the base activity the layout to inflate; the synthetic view references used throughout
     * resolve against it.
     */
    override fun getLayoutId(): Int = R.layout.activity_poetry_detail

    override fun queryPoemListResult(result: List<PoemInfo>) {

    }

    /**
     * Stores the result for the tab handlers, then fills the header fields and decides which tabs
     * are visible.
     */
    override fun queryPoemDetailResult(result: PoemDetailResult) {
        hideLoadingView()
        mPoemDetail = result
        tv_dynasty_poetry?.let {
            tv_dynasty_poetry.text = result.poetry.poem_dynasty
        }
        tv_author_poetry?.let {
            tv_author_poetry.text = result.poetry.poem_author_name
        }
        // The body is rendered only when it is non-empty; otherwise the content view keeps
        // whatever it held before.
        if (!TextUtils.isEmpty(result.poetry.poem_content)) {
            RichText.from(result.poetry.poem_content)
                .into(tv_content_poetry)
        }
        // The annotation tab is shown only for non-empty annotation text, and a null annotation
        // counts as empty.
        if (!TextUtils.isEmpty(result.poetry?.poem_annotation?:"")) {
            tv_poem_annotation.visibility = View.VISIBLE
        } else {
            tv_poem_annotation.visibility = View.GONE
        }
        // Both tabs are hidden first and then revealed by any entry of the matching type. Entries
        // of any other type are ignored, and an empty or null list leaves both tabs hidden.
        tv_poem_translation.visibility = View.GONE
        tv_poem_appreciation.visibility = View.GONE
        if (result.poetry_translation != null && result.poetry_translation.size > 0) {
            result.poetry_translation?.forEach {
                if (TextUtils.equals(it.poem_translation_type, "translation")) {
                    //翻译
                    tv_poem_translation.visibility = View.VISIBLE
                } else if (TextUtils.equals(it.poem_translation_type, "appreciation")) {
                    //鉴赏
                    tv_poem_appreciation.visibility = View.VISIBLE
                }
            }
        }

    }
}
