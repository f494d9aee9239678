package org.raphets.history.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.chinese_history.HeyDayListActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HeyDayListTest extends AppTestBase {

    @Test
    public void homeLeftImageOpensHeydaysWhoseRowOpensItsText() throws Exception {
        Activity main = launch(MainActivity.class);
        waitFor(() -> rows(main.findViewById(R.id.recyclerview_dynasty_list)) > 1);
        main.findViewById(R.id.iv_left_menu_home_fragment).performClick();
        Activity heyday = launchNext(main);
        RecyclerView list = heyday.findViewById(R.id.recyclerview_heyday);
        waitFor(() -> rows(list) >= 6);
        assertEquals("历史盛世", ((AppCompatActivity) heyday).getSupportActionBar().getTitle());
        assertTrue(texts(list).contains("成康之治"));
        clickRow(list, 1);
        Intent next = nextStarted(heyday);
        assertEquals(HtmlDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("文景之治", next.getStringExtra("title"));
        assertEquals("汉文帝、汉景帝轻徭薄赋、与民休息，国库充盈。", next.getStringExtra("content"));
    }

    /** The sample data holds one page (6 of 10) of heydays, so the non-empty page 2 is handed in as DynastyPresenter does. */
    @Test
    public void emptyLaterPageEndsLoadMoreLaterPageAppendsRefreshReplaces() {
        HeyDayListActivity heyday = launch(HeyDayListActivity.class);
        RecyclerView list = heyday.findViewById(R.id.recyclerview_heyday);
        waitFor(() -> rows(list) == 7); // page 1 overflows the default 470dp screen: the load-more footer follows
        list.scrollToPosition(6);
        waitFor(() -> shown(list, R.id.tv_load_end_load_more)); // page 2 came back empty

        CommonResult more = new CommonResult();
        more.setName("光武中兴");
        heyday.queryHeyDayListResult(Collections.singletonList(more));
        assertEquals(8, rows(list));
        clickRow(list, 6);
        assertEquals("光武中兴", nextStarted(heyday).getStringExtra("title"));
        clickRow(list, 0);
        assertEquals("成康之治", nextStarted(heyday).getStringExtra("title"));

        pullDown(heyday.findViewById(R.id.srl_heyday));
        waitFor(() -> rows(list) == 7 && !((SwipeRefreshLayout) heyday.findViewById(R.id.srl_heyday)).isRefreshing());
        list.scrollToPosition(6);
        idle();
        assertFalse(texts(list).contains("光武中兴"));
        assertTrue(texts(list).contains("康乾盛世"));
    }

    private static boolean shown(RecyclerView list, int id) {
        View view = list.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * A pull to refresh. Robolectric draws no frames, so the spinner animation whose end calls the
     * layout's listener never finishes: the listener is called as that end would call it.
     */
    private static void pullDown(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }
}
