/*
 * Covers the heyday list reached from the home screen's left image, and its paging. The first test
 * checks the title and that the second row hands its name and text to the page viewer. The second
 * drives load-more from page 1 to an empty page 3, then goes back to page 1 through
 * pull-to-refresh, counting rows that include the load-more footer.
 */
package org.raphets.history.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.chinese_history.HeyDayListActivity;

import static org.junit.Assert.assertEquals;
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
        // Position 1 is 文景之治, the second heyday, whose name and text travel as the title and
        // content extras.
        clickRow(list, 1);
        Intent next = nextStarted(heyday);
        assertEquals(HtmlDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("文景之治", next.getStringExtra("title"));
        assertEquals("汉文帝、汉景帝轻徭薄赋、与民休息，国库充盈。", next.getStringExtra("content"));
    }

    /** Paging: the server holds 11 heydays, ten a page. */
    @Test
    public void laterPageAppendsEmptyPageEndsLoadMoreRefreshReplaces() throws Exception {
        HeyDayListActivity heyday = launch(HeyDayListActivity.class);
        RecyclerView list = heyday.findViewById(R.id.recyclerview_heyday);
        waitFor(() -> rows(list) == 11); // page 1 and the load-more footer
        // Scrolling to the footer at position 10 asks for page 2, which holds the one heyday left
        // of 11, so rows go from 10 items plus footer to 11 items plus footer, 12.
        list.scrollToPosition(10);
        waitFor(() -> rows(list) == 12); // page 2 appended
        // Item 10 is the eleventh heyday, the only one on page 2.
        assertEquals("同光中兴", ((CommonResult) ((BaseQuickAdapter) list.getAdapter()).getItem(10)).getName());
        list.scrollToPosition(11);
        waitFor(() -> shown(list, R.id.tv_load_end_load_more)); // page 3 came back empty
        // The empty page 3 adds nothing, so the count stays at 11 items plus the footer, now
        // showing its end view.
        assertEquals(12, rows(list));

        SwipeRefreshLayout refresh = heyday.findViewById(R.id.srl_heyday);
        // The list is returned to the top and idled before the pull, so the gesture starts with
        // the first rows laid out.
        list.scrollToPosition(0);
        idle();
        pullToRefresh(refresh);
        waitFor(() -> rows(list) == 11 && !refresh.isRefreshing()); // page 1 again replaces the list
        assertEquals("成康之治", ((CommonResult) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getName());
    }

    /**
     * True only when a view with that id is attached under the list and visible; a footer scrolled
     * off and recycled, or still hiding its end view, gives false.
     */
    private static boolean shown(RecyclerView list, int id) {
        View view = list.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
