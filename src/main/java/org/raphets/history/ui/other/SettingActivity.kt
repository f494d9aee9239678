/*
 * Settings screen that loads the stored night mode, reading text size and line spacing through
 * SPUtil into its views, then writes each change back to SPUtil the moment it is clicked. The
 * version check is the only presenter use: the click calls DynastyPresenter and the answer returns
 * through queryAppVersionInfoResult. The other DynastyContract.View callbacks have empty bodies.
 * Toggling night mode applies the mode app-wide, posts an EventBus event and restarts this screen
 * so the new theme shows.
 */
package org.raphets.history.ui.other

import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate

import kotlinx.android.synthetic.main.activity_setting.*

import org.greenrobot.eventbus.EventBus
import org.raphets.history.Constants.MessageEvent
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.http.CommonResult
import org.raphets.history.ui.CommonWebActivity
import org.raphets.history.ui.MainActivity
import org.raphets.history.ui.chinese_history.contract.DynastyContract
import org.raphets.history.ui.chinese_history.model.BannerInfo
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.ui.chinese_history.model.DynastyInfo
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter
import org.raphets.history.utils.CheckVersionUtil
import org.raphets.history.utils.SPUtil
import org.raphets.history.utils.ToastUitl
import org.raphets.history.utils.Tools

/**
 * @desc 设置界面
 */
class SettingActivity : BaseActivity<DynastyPresenter>(), DynastyContract.View {

    /**
     * Kept between 10 and 30 by the minus and plus handlers; the initial 16 matches the SPUtil
     * default.
     */
    private var mTextSize: Int = 16
    /**
     * Only 2, 5, 10 or 15 are written by the four spacing circles; the initial 5 matches the
     * SPUtil default.
     */
    private var mLineSpace: Int = 5

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initPresenter() {
        // Passes this activity twice; presenter results come back through the View callbacks at
        // the bottom of this class.
        mPresenter.setView(this, this)
    }

    override fun onCreate() {
        setToolbar(toolbar, "设置")
        tv_version_name_setting.text = "v " + Tools.getVersionName(this)
        tv_cache_size_setting.text = "0k"
        initNightMode()
        initData()
        addListener()
    }

    private fun initNightMode() {
        // The stored night_mode value must be a Boolean, otherwise the cast throws a
        // ClassCastException.
        val nightMode = SPUtil.get(this, "night_mode", false) as Boolean
        switch_night_mode.isChecked = nightMode
    }


    private fun initData() {
        mTextSize = SPUtil.get(mContext, "default_page_text_size", 16) as Int
        mLineSpace = SPUtil.get(mContext, "default_page_line_space", 5) as Int
        read_setting_tv_font.text = mTextSize.toString()
        // Exactly one circle gets the black stroke to mark the stored spacing, e.g. 10 marks the
        // third. A value outside 2, 5, 10 and 15 matches no branch, so the circles keep their
        // layout backgrounds.
        when (mLineSpace) {
            2 -> {
                iv_line_space_one.setBackgroundResource(R.drawable.black_circle_stoke)
                iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            5 -> {
                iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(R.drawable.black_circle_stoke)
                iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            10 -> {
                iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(R.drawable.black_circle_stoke)
                iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            15 -> {
                iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
                iv_line_space_four.setBackgroundResource(R.drawable.black_circle_stoke)
            }
        }
    }

    private fun addListener() {
        ll_feedback_setting.setOnClickListener {
            startActivity(Intent(mContext, FeedBackActivity::class.java))
        }
        ll_cache_setting.setOnClickListener {
            // The whole row toggles the checkbox; its state is not saved here.
            cb_cache_setting.isChecked = !cb_cache_setting.isChecked
        }
        ll_clear_cache_setting.setOnClickListener {
            ToastUitl.showShort("清除成功")
        }
        ll_check_update_setting.setOnClickListener {
            // The version answer is handled in queryAppVersionInfoResult below.
            mPresenter.queryAppVersionInfoRequest()
        }
        ll_privacy_policy_setting.setOnClickListener {
            //隐私政策
            val intent = Intent(mContext, CommonWebActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("web_url", "file:///android_asset/privacy.html")
            startActivity(intent)
        }

        // The switch's current state decides the new mode. The preference is saved before the
        // restart so that initNightMode in the new instance reads the new value, while
        // AppCompatDelegate applies the mode app-wide.
        ll_nighte_mode_setting.setOnClickListener {
            if (switch_night_mode.isChecked) {
                switch_night_mode.isChecked = false
                SPUtil.put(mContext, "night_mode", false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                switch_night_mode.isChecked = true
                SPUtil.put(mContext, "night_mode", true)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            // Event code 1 is posted so that subscribers elsewhere can react. This screen then
            // relaunches itself with a fade and finishes the old instance, so the theme applies
            // without a visible jump.
            EventBus.getDefault().post(MessageEvent(1))
            startActivity(Intent(this,SettingActivity::class.java))
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            finish()
        }

        read_setting_tv_font_minus.setOnClickListener {
            // The limits are inclusive: at 10 the minus does nothing and at 30 the plus does
            // nothing. Otherwise, e.g., 16 becomes 15 and is saved immediately.
            if (mTextSize > 10) {
                mTextSize -= 1
                read_setting_tv_font.text = mTextSize.toString()
                SPUtil.put(mContext, "default_page_text_size", mTextSize)
            }
        }
        read_setting_tv_font_plus.setOnClickListener {
            if (mTextSize < 30) {
                mTextSize += 1
                read_setting_tv_font.text = mTextSize.toString()
                SPUtil.put(mContext, "default_page_text_size", mTextSize)
            }
        }

        // Each of the four circles saves its spacing (2, 5, 10, 15) and repaints the selection
        // exactly as initData does, so the two must stay in step.
        iv_line_space_one.setOnClickListener {
            mLineSpace = 2
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)
            iv_line_space_one.setBackgroundResource(R.drawable.black_circle_stoke)
            iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
        }
        iv_line_space_two.setOnClickListener {
            mLineSpace = 5
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)
            iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_two.setBackgroundResource(R.drawable.black_circle_stoke)
            iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
        }
        iv_line_space_three.setOnClickListener {
            mLineSpace = 10
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)
            iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_three.setBackgroundResource(R.drawable.black_circle_stoke)
            iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
        }
        iv_line_space_four.setOnClickListener {
            mLineSpace = 15
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)
            iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
            iv_line_space_four.setBackgroundResource(R.drawable.black_circle_stoke)
        }
    }

    override fun queryBannerResult(result: List<BannerInfo>) {

    }

    override fun queryFairyTaleListResult(result: List<CommonResult>) {

    }

    override fun queryDynastyEventDetailResult(result: DynastyEventInfo?) {
        TODO("not implemented")
    }

    override fun queryDynastyDetailResult(result: DynastyDetailResult) {

    }

    override fun queryDynastyListResult(result: List<DynastyInfo>) {

    }

    override fun queryHeyDayListResult(result: List<CommonResult>) {

    }

    override fun queryHistoryEventListResult(result: List<CommonResult>) {

    }

    override fun queryAppVersionInfoResult(result: VersionInfo?) {
        // An update goes to CheckVersionUtil only when a result exists and its target_version_code
        // exceeds 34. A null result, or a code of exactly 34, shows the already-latest toast.
        if (result != null && result.target_version_code > 34) {
            CheckVersionUtil.getInstance().handVersionUpdate(result)
        } else {
            ToastUitl.showShort("已经是最新版本了")
        }
    }


    /**
     * Back opens MainActivity instead of the default behaviour; super is not called, so this
     * activity is not finished by the press.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
    }
}
