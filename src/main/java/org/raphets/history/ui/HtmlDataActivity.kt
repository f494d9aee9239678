/*
 * Shows HTML text from the intent in a scrollable text view, with images rendered through
 * RichText, and overrides the reader hooks that apply text size, line spacing, colour and
 * background to this screen's views. The page_setting menu item opens the settings dialog.
 */
package org.raphets.history.ui

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_html_data.*
import org.raphets.history.R
import org.raphets.history.base.BaseReadSettingActivity
import org.raphets.history.ui.book.presenter.BookPresenter

class HtmlDataActivity : BaseReadSettingActivity<BookPresenter>() {
    override fun onCreate() {
        val title = intent.getStringExtra("title")
        // A missing "content" extra becomes an empty string below, so the view stays blank.
        val summary = intent.getStringExtra("content")
        setToolbar(findViewById<Toolbar>(R.id.toolbar),title)
        /**
         * 图文混排的显示框架
         */
        RichText.from(summary?:"")
                .noImage(false)
                .into(tv_html)
    }

    override fun setReadTextSize(textSize: Float) {
        tv_html.textSize = textSize
    }

    override fun setReadLineSpace(lineSpace: Float) {
        // lineSpace is added as extra spacing between lines while the multiplier stays 1, so 0
        // gives normal spacing.
        tv_html.setLineSpacing(lineSpace,1f)
    }
    override fun setReadTextColor(color: Int) {
        tv_html.setTextColor(color)
    }

    override fun setReadTextBackground(color: Int) {
        // The colour goes on the scroll view, so the whole reading area changes, even below the
        // end of the text.
        scrollView_html.setBackgroundColor(color)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.html_detail_menu,menu)
        return true

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId==R.id.page_setting)
            showSettingDialog()

        // Every item, including page_setting, is still passed on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int = R.layout.activity_html_data

    override fun initPresenter() {

    }
}
