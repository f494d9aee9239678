/*
 * Binds each joke's text into a row of item_text_joke.
 */
package org.raphets.history.ui.joke.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.joke.model.result.JokeBean;

public class TextJokeAdapter extends BaseQuickAdapter<JokeBean, BaseViewHolder> {

    /**
     * The adapter works on the list it is given, so TextJokeFragment's mJokeList is the starting
     * data until setNewData replaces it.
     */
    public TextJokeAdapter(@Nullable List<JokeBean> data) {
        super(R.layout.item_text_joke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JokeBean item) {
        // Always shows the text and hides the ad container; an empty text clears what a recycled
        // row showed.
        helper.setGone(R.id.tv_joke_text, true)
                .setGone(R.id.ad_contanier, false);
        if (!TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_joke_text, item.getText());
        } else {
            helper.setText(R.id.tv_joke_text, "");
        }
    }
}
