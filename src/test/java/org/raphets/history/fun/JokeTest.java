package org.raphets.history.fun;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.joke.model.result.JokeBean;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jokes (JokeActivity from the main menu): text jokes, image jokes with their ad slot, paging. */
public class JokeTest extends AppTestBase {

    private static final String FIRST_JOKE = "老师问：谁能用“一边……一边……”造句？小明答：我一边写作业，一边盼着下课。";

    @Test
    public void textJokeOpensAsPage() throws Exception {
        Activity jokes = openFromMainMenu(R.id.menu_joke);
        RecyclerView list = jokes.findViewById(R.id.recyclerview_text_joke);
        waitFor(() -> rows(list) >= 6);
        assertTrue(texts(list).contains(FIRST_JOKE));

        clickRow(list, 0);
        Activity page = launchNext(jokes);
        assertEquals(HtmlDataActivity.class, page.getClass());
        waitFor(() -> texts(page.getWindow().getDecorView()).containsAll(List.of("开心一刻", FIRST_JOKE)));
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        RecyclerView list = openFromMainMenu(R.id.menu_joke).findViewById(R.id.recyclerview_text_joke);
        waitFor(() -> rows(list) >= 6);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Six jokes overflow the screen, so reaching the footer asks for the next page.
        list.scrollToPosition(rows(list) - 1);
        // The stand-in answers every page with the same six jokes: the next page comes after the first.
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals(FIRST_JOKE, ((JokeBean) adapter.getData().get(6)).getText());
    }

    @Test
    public void imageJokesGiveRowThreeToAnAd() throws Exception {
        Activity jokes = openFromMainMenu(R.id.menu_joke);
        ((TabLayout) jokes.findViewById(R.id.tab_joke)).getTabAt(1).select();
        RecyclerView list = jokes.findViewById(R.id.recyclerview_image_joke);
        waitFor(() -> rows(list) >= 4);
        assertEquals(List.of("当你以为今天是周五"), row(list, 0));
        assertEquals(List.of("假期余额不足"), row(list, 1));
        // Row 3 is an ad slot: the stand-in's placeholder ad takes the place of the fourth joke.
        waitFor(() -> row(list, 3).equals(List.of("广告")));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_container).getVisibility());
    }

    private static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
