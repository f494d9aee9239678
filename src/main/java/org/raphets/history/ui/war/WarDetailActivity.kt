/*
 * Shows one war's detail, identified by the "id" extra, and lets the user mark it as a favourite
 * kept in the local LitePal database. onCreate reads the extras and sets the favourite button from
 * stored rows, then asks the presenter for the detail, then wires the button. queryWarDetailResult
 * keeps the returned WarBean, which the button later saves or deletes. It also renders the content
 * as rich text along with the war's image. The read-setting overrides apply text size, line
 * spacing and colours to the content view.
 */
package org.raphets.history.ui.war

import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_war_detail.*
import org.litepal.LitePal
import org.raphets.history.R
import org.raphets.history.base.BaseReadSettingActivity
import org.raphets.history.http.CommonRequest
import org.raphets.history.ui.war.contract.WarContract
import org.raphets.history.ui.war.model.WarBean
import org.raphets.history.ui.war.presenter.WarPresenter
import org.raphets.history.utils.ImageLoaderUtil

class WarDetailActivity : BaseReadSettingActivity<WarPresenter>(), WarContract.View {
    private var mWarId: String? = null
    private var mWarName: String? = null
    /**
     * Set only when the detail result arrives; the favourite button needs it before it can save.
     */
    private var mWarBean: WarBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_war_detail
    }

    override fun initPresenter() {
        mPresenter.setView(mContext, this)
    }

    override fun onCreate() {
        initData()
        queryWarDetail()
        addListener()
    }

    /**
     * 查询战争详情
     */
    private fun queryWarDetail() {
        val request = CommonRequest()
        request.setId(mWarId)
        mPresenter.queryWarDetailRequest(request)
    }

    private fun initData() {
        mWarName = intent.getStringExtra("title")
        mWarId = intent.getStringExtra("id")
        setToolbar(toolbar, mWarName)
        collapsing_toolbar.title = mWarName
        // The button starts selected when at least one stored row has this war_id.
        val data = LitePal.where("war_id = ?", mWarId.toString()).find(WarBean::class.java)
        fab_like.isSelected = !(data == null || data.isEmpty())
    }

    private fun addListener() {
        fab_like.setOnClickListener(View.OnClickListener {
            if (fab_like.isSelected) {
                fab_like.isSelected = false
                // Unfavouriting removes every stored row with this war_id, not just one. The
                // record then counts as unsaved, so a later favourite inserts it again.
                LitePal.deleteAll(WarBean::class.java, "war_id = ?", mWarId.toString())
                mWarBean?.clearSavedState()
            } else {
                // A tap before the detail has loaded does nothing, and the button stays
                // unselected.
                if (mWarBean == null) {
                    return@OnClickListener
                }
                fab_like.isSelected = true
                mWarBean?.save()
            }
        })
    }

    override fun setReadTextSize(textSize: Float) {
        tv_content_war_detail.textSize = textSize
    }

    override fun setReadLineSpace(lineSpace: Float) {
        // The value is added spacing; a multiplier of 1.0 leaves the normal line height unchanged.
        tv_content_war_detail.setLineSpacing(lineSpace, 1.0f)
    }

    override fun setReadTextColor(color: Int) {
        tv_content_war_detail.setTextColor(color)
    }

    override fun setReadTextBackground(color: Int) {
        // The background colour goes on the scroll view, so it covers the whole reading area.
        scrollView_war_detail.setBackgroundColor(color)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.html_detail_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.page_setting) {
            showSettingDialog()
        }
        // Still defers to the superclass after opening the settings dialog.
        return super.onOptionsItemSelected(item)
    }

    override fun queryWarListResult(result: List<WarBean>) {
    }

    override fun queryWarDetailResult(result: WarBean?) {
        mWarBean = result
        // A null result or null content renders as empty text.
        RichText.from(result?.war_content
                ?: "").into(tv_content_war_detail)
        // A null or empty image URL shows the bundled default image instead of loading one.
        if (!TextUtils.isEmpty(result?.war_image)) {
            ImageLoaderUtil.loadWithPlaceHolder(mContext, result?.war_image, iv_war_detail, R.drawable.img_place_holder)
        } else {
            iv_war_detail.setImageResource(R.mipmap.icon_default_image_todayonhistory)
        }
    }

    override fun searchWarResult(result: MutableList<WarBean>?) {
    }
}
