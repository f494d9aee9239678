/*
 * Builds the header of a dynasty detail screen. It inflates a layout, styles the introduction text
 * from stored size and spacing settings, and wires five topic rows: political, economic, culture,
 * military and territory. setData keeps the dynasty name and detail info, hides each row whose
 * text is empty and fills the introduction. A row click starts HtmlDataActivity with a title made
 * of the name plus a topic word, and with that topic's text as "content".
 */
package org.raphets.history.widget.header

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import org.raphets.history.R
import org.raphets.history.ui.HtmlDataActivity
import org.raphets.history.ui.chinese_history.DynastyDetailActivity
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.utils.SPUtil

class DynastyDetailHeader:LinearLayoutCompat {
    private var mActivity:DynastyDetailActivity?=null
    private var mContext:Context?=null
    private var mDynastyInfo:DynastyDetailResult.DynastyDetailInfo?=null
    private var mDynastyName:String?=null
    /**
     * Defaults of 16 and 5 are replaced in initView by stored values, which fall back to the same
     * numbers when nothing is stored.
     */
    private var mTextSize=16
    private var mLineSpace=5
    constructor(context:Context):super(context){
        mContext=context
        initView(context)
    }
    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        mContext=context
        initView(context)
    }

    private fun initView(context: Context){
        // The host context must be a DynastyDetailActivity, or this cast throws. The listeners use
        // mActivity to build and start their intents.
        mActivity=context as DynastyDetailActivity
        // Passing this as the root makes the layout's views children of the header, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.header_dynasty_detail,this)
        // The as Int casts assume the stored values are Int. A value of any other type throws
        // here.
        mTextSize=SPUtil.get(mContext, "default_page_text_size", 16) as Int
        mLineSpace=SPUtil.get(mContext, "default_page_line_space", 5) as Int
        val tv:AppCompatTextView = findViewById(R.id.tv_introduction_dynasty_detail)
        tv.textSize=mTextSize.toFloat()
        // textSize is read in sp, while the first setLineSpacing argument is extra pixels with
        // multiplier 1. For example, 5 adds 5 px to every line.
        tv.setLineSpacing(mLineSpace.toFloat(), 1f)
        // Listeners are attached before any data exists. They read mDynastyName and mDynastyInfo
        // only at click time, so a click carries data only after setData has run.
        addListener()
    }

    /**
     * Hiding is one-way: nothing here sets a row back to visible. A later call with a non-empty
     * topic leaves a row gone if an earlier call hid it.
     */
    fun setData(dynastyName:String,dynastyDetail: DynastyDetailResult.DynastyDetailInfo){
        mDynastyName=dynastyName
        mDynastyInfo=dynastyDetail
        // TextUtils.isEmpty is true for both null and "", so a missing topic hides its row too.
        if(TextUtils.isEmpty(dynastyDetail.dynasty_political)) {
           val ll:LinearLayoutCompat = findViewById(R.id.ll_political)
            ll.visibility = View.GONE
        }
        if(TextUtils.isEmpty(dynastyDetail.dynasty_economic)){
            findViewById<LinearLayoutCompat>(R.id.ll_economic).visibility=View.GONE
        }
        if(TextUtils.isEmpty(dynastyDetail.dynasty_culture)){
            findViewById<LinearLayoutCompat>(R.id.ll_culture).visibility=View.GONE
        }
        if(TextUtils.isEmpty(dynastyDetail.dynasty_military)){
            findViewById<LinearLayoutCompat>(R.id.ll_military).visibility=View.GONE
        }
        if(TextUtils.isEmpty(dynastyDetail.dynasty_territory)){
            findViewById<LinearLayoutCompat>(R.id.ll_territory).visibility=View.GONE
        }
        val tv:AppCompatTextView = findViewById(R.id.tv_introduction_dynasty_detail)
        tv.text= dynastyDetail.dynasty_introduction
    }

    private fun addListener(){
        findViewById<LinearLayoutCompat>(R.id.ll_political).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
               val intent=Intent(mActivity,HtmlDataActivity::class.java)
                // Before setData runs, the name is null, and Kotlin string concatenation puts the
                // text "null" in front of the topic word.
                intent.putExtra("title",mDynastyName+"政治")
                intent.putExtra("content",mDynastyInfo?.dynasty_political)

                // mActivity is assigned in initView before this listener exists. The safe call
                // only satisfies the nullable type.
                mActivity?.startActivity(intent)
            }
        })

        // This follows the political row's pattern. Only the title word and the field sent as
        // content change.
        findViewById<LinearLayoutCompat>(R.id.ll_economic).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                val intent=Intent(mActivity,HtmlDataActivity::class.java)
                intent.putExtra("title",mDynastyName+"经济")
                intent.putExtra("content",mDynastyInfo?.dynasty_economic)

                mActivity?.startActivity(intent)
            }
        })

        findViewById<LinearLayoutCompat>(R.id.ll_culture).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                val intent= Intent(mActivity, HtmlDataActivity::class.java)
                intent.putExtra("title",mDynastyName+"文化")
                intent.putExtra("content",mDynastyInfo?.dynasty_culture)

                mActivity?.startActivity(intent)
            }
        })

        findViewById<LinearLayoutCompat>(R.id.ll_military).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                val intent=Intent(mActivity,HtmlDataActivity::class.java)
                intent.putExtra("title",mDynastyName+"军事")
                intent.putExtra("content",mDynastyInfo?.dynasty_military)

                mActivity?.startActivity(intent)
            }
        })

        // These five ids are the same ones setData sets to GONE, and a GONE row takes no clicks,
        // so an empty topic is never opened.
        findViewById<LinearLayoutCompat>(R.id.ll_territory).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                val intent=Intent(mActivity,HtmlDataActivity::class.java)
                intent.putExtra("title",mDynastyName+"疆域")
                intent.putExtra("content",mDynastyInfo?.dynasty_territory)

                mActivity?.startActivity(intent)
            }
        })
    }
}
