/*
 * Checks MainActivity's home page: the dynasty list, the banner, pull-to-refresh and the update
 * dialog offered when the server reports a newer version. homeLoaded launches the activity and
 * waits until both the list and the banner have data; pages digs the banner's ViewPager out of its
 * layout and bannerPage returns the view of one banner page. Tests that raise the server version
 * count on the @After hook to set it back to 34, which offers no update.
 */
package org.raphets.history.shell;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.CommonWebActivity;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.widget.VersionUpdateDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the home page's dynasty list, pull-to-refresh, banner and update check; banner type 1 only. */
public class MainTabFragmentTest extends AppTestBase {

    /**
     * JUnit runs this after every test, failing ones too, so a raised version never carries into
     * the next test.
     */
    @After
    public void restoreVersion() {
        server.setVersion(34, 0);
    }

    private static MainActivity homeLoaded() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerview_dynasty_list);
        // More than one row, because the header alone counts as one; a banner adapter with pages
        // means the banner data has arrived as well.
        waitFor(() -> rows(list) > 1 && pages(main).getAdapter() != null && pages(main).getAdapter().getCount() > 0);
        return main;
    }

    private static ViewPager pages(Activity main) {
        // Expects the banner's first child to be its ViewPager; anything else makes this cast
        // throw.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home_fragment)).getChildAt(0);
    }

    /** Swipes the banner to the page and returns that page's view. */
    private static View bannerPage(Activity main, int position) {
        ViewPager pager = pages(main);
        // Passing false skips the smooth scroll, so the page is moved at once.
        pager.setCurrentItem(position, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays its pages side by side, each one pager width on from the last: with a
            // width of 400, page 2 is the child whose left edge is at 800.
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child sits at that offset, for instance when the page has not been laid
        // out.
        throw new AssertionError("no banner page " + position);
    }

    @Test
    public void homeShowsDynastiesBannerRefreshesOnPullAndOffersTheUpdate() throws Exception {
        // 35 is above 34, so the home page's update check shows the dialog.
        server.setVersion(35, 0);
        MainActivity main = homeLoaded();
        RecyclerView list = main.findViewById(R.id.recyclerview_dynasty_list);
        // One header row followed by ten dynasty rows gives 11.
        assertEquals("header + the ten dynasties", 11, rows(list));
        assertTrue(texts(list).containsAll(Arrays.asList("夏", "约前2070年—前1600年", "传说中的第一个世袭王朝")));
        assertEquals("the three banners of banner_cate 1", 3, pages(main).getAdapter().getCount());
        // The dialog appears only after the version answer comes back, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("历史 3.4", ((TextView) update.findViewById(R.id.tv_version_title)).getText().toString());
        assertEquals("1. 新增古籍阅读\n2. 修复已知问题", ((TextView) update.findViewById(R.id.tv_version_remark)).getText().toString());

        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_dynasty_list);
        assertFalse(refresh.isRefreshing());
        // Refreshing turns true right after the pull and clears once the reload completes; the
        // list must still hold its dynasties afterwards.
        pullToRefresh(refresh);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        assertTrue(texts(list).contains("夏"));
    }

    @Test
    public void bannerOfType1OpensItsPage() throws Exception {
        MainActivity main = homeLoaded();
        bannerPage(main, 0).performClick();
        Activity web = launchNext(main);
        assertTrue(web instanceof CommonWebActivity);
        // The page URL is built on the server's base URL and passed in the web_url extra.
        assertEquals(server.baseUrl() + "page/1.html", web.getIntent().getStringExtra("web_url"));
        assertTrue(texts(web.findViewById(R.id.toolbar)).contains("读史明智"));
    }

    @Test
    public void bannersOfOtherTypesOpenNothing() {
        MainActivity main = homeLoaded();
        // Pages 1 and 2 are banners of other types: clicking them must start no activity at all.
        bannerPage(main, 1).performClick();
        bannerPage(main, 2).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
