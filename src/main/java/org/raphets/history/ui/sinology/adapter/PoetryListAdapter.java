/*
 * Binds each PoemInfo to an item_poetry row with three text views: the title, a line with dynasty
 * and author, and the poem content rendered from HTML.
 */
package org.raphets.history.ui.sinology.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.sinology.model.PoemInfo;

/**
 * 古诗词列表的适配器
 */

public class PoetryListAdapter extends BaseQuickAdapter<PoemInfo, BaseViewHolder> {

    public PoetryListAdapter(@Nullable List<PoemInfo> data) {
        super(R.layout.item_poetry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoemInfo item) {
        // The author line joins dynasty and author with " · ", so dynasty X and author Y show as
        // "X · Y". Content goes through Html.fromHtml, so its markup shows as styled text rather
        // than as tags.
        helper.setText(R.id.tv_title_poetry_item, item.getPoem_name())
                .setText(R.id.tv_author_poetry_item, item.getPoem_dynasty() + " · " + item.getPoem_author_name())
                .setText(R.id.tv_first_word_poetry_item, Html.fromHtml(item.getPoem_content()));
    }
}
