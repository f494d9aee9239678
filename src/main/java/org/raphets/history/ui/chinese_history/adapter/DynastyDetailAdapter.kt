/*
 * Binds each dynasty event to an item_dynasty_event row: the name, description and time go into
 * text views, and the image view is shown and loaded only when the event has an image value.
 */
package org.raphets.history.ui.chinese_history.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.raphets.history.R
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.utils.ImageLoaderUtil

/**
 *
 * 类说明：朝代事件adapter
 */
class DynastyDetailAdapter(data: List<DynastyEventInfo>?)
    : BaseQuickAdapter<DynastyEventInfo, BaseViewHolder>(R.layout.item_dynasty_event, data) {

    override fun convert(helper: BaseViewHolder, item: DynastyEventInfo) {
        helper.setText(R.id.tv_event_name_item, item.dynasty_event_name)
                .setText(R.id.tv_event_describe_item, item.dynasty_event_describe)
                .setText(R.id.tv_event_time_item, item.dynasty_event_time)
        val imgView = helper.getView<AppCompatImageView>(R.id.iv_event_img_item)
        // Both branches set visibility because rows are recycled and would otherwise keep the
        // previous item's state; in this adapter library setGone's boolean means visible, so false
        // hides the image and true shows it.
        if (item.dynasty_event_image.isNullOrEmpty()) {
            helper.setGone(R.id.iv_event_img_item, false)
        } else {
            //加载图片
            ImageLoaderUtil.load(mContext, item.dynasty_event_image, imgView)
            helper.setGone(R.id.iv_event_img_item, true)
        }

    }
}
