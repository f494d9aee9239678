/*
 * Shows the book summary from the "describe" argument as HTML in a TextView. A missing argument
 * shows empty text, and view!! requires initView to run after the fragment's view exists.
 */
package org.raphets.history.ui.book

import android.text.Html
import android.widget.TextView
import org.raphets.history.R
import org.raphets.history.base.BaseFragment
import org.raphets.history.ui.book.presenter.BookPresenter

class BookDescribeFragment : BaseFragment<BookPresenter>() {

    private var mDescribe: String? = null
    override fun getLayoutId(): Int = R.layout.fragment_book_describe

    override fun initView() {
        mDescribe = arguments?.getString("describe")

        view!!.findViewById<TextView>(R.id.tv_describe_book_detail).apply {
            text = Html.fromHtml(mDescribe?:"")
        }
    }

    override fun initPresenter() {

    }
}
