/*
 * Drives MainActivity under Robolectric through one long scenario: its five bottom-tab pages, the
 * war and book pages keeping their inner tabs, every toolbar menu entry, and recreation on an
 * EventBus message. tabTitles reads the tab labels and selectTabs switches pages while drawing the
 * decor view so the pager can settle. The test keeps its ActivityController so that, after
 * recreation, controller.get() hands back the new instance, which is checked and then torn down.
 */
package org.raphets.history.shell;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.Constants;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.book.BookTabFragment;
import org.raphets.history.ui.collection.CollectionActivity;
import org.raphets.history.ui.girl.GirlActivity;
import org.raphets.history.ui.joke.JokeActivity;
import org.raphets.history.ui.other.AboutActivity;
import org.raphets.history.ui.other.AdActivity;
import org.raphets.history.ui.other.SettingActivity;
import org.raphets.history.ui.philosophers.PhilosophersListActivity;
import org.raphets.history.ui.sinology.BookSearchActivity;
import org.raphets.history.ui.war.WarSearchActivity;
import org.raphets.history.ui.war.WarTabFragment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the main screen's pages (kept alive when the user comes back), its menu and the night-mode event. */
public class MainActivityTest extends AppTestBase {

    /**
     * Reads the labels in tab order; String.valueOf turns a null label into "null", so a missing
     * title fails the list comparison instead of throwing.
     */
    private static List<String> tabTitles(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * Taps the main screen's bottom tabs in turn, as a person does. Robolectric draws no frames, so
     * after each tap the screen is drawn twice, a second apart, for the pager's scroll to end.
     */
    private static void selectTabs(MainActivity main, int... positions) {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        View screen = main.getWindow().getDecorView();
        // The decor view must already be laid out: Bitmap.createBitmap throws on a zero width or
        // height. The one bitmap is reused for every frame drawn below.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int position : positions) {
            tabs.getTabAt(position).select();
            for (int frame = 0; frame < 2; frame++) {
                // idleFor moves the paused main looper's clock on by a second, so runnables the
                // tab tap posted for that span run before the draw.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                screen.draw(canvas);
            }
            // Runs whatever the last draw posted before the next tab is tapped.
            idle();
        }
    }

    @Test
    public void hostsFivePagesOpensMenuScreensAndRecreatesOnNightModeEvent() {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Later steps pick pages by these positions: 3 is 战争, 2 is 国学, 4 is 今日.
        assertEquals(Arrays.asList("首页", "事件", "国学", "战争", "今日"), tabTitles(main));

        idle();
        // Leaving 战争 for 首页 and coming back must still give four inner tabs, not four more on top
        // of the first ones.
        selectTabs(main, 3, 0, 3);
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tab_war)).getTabCount());
        selectTabs(main, 2, 4, 2);
        assertEquals(5, ((TabLayout) main.findViewById(R.id.tab_book)).getTabCount());
        // The 战争 and 国学 pages' views made anew, the fragments kept: each still has its tabs once.
        FragmentManager pages = main.getSupportFragmentManager();
        // Detach then attach, each committed at once with commitNow, rebuilds a page's view while
        // keeping the same fragment; a page that added its tabs again on every view rebuild would
        // now show 8 or 10.
        for (Fragment page : pages.getFragments()) {
            if (page instanceof WarTabFragment || page instanceof BookTabFragment) {
                pages.beginTransaction().detach(page).commitNow();
                pages.beginTransaction().attach(page).commitNow();
            }
        }
        idle();
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tab_war)).getTabCount());
        assertEquals(5, ((TabLayout) main.findViewById(R.id.tab_book)).getTabCount());

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // items and screens are read in step: entry i of one must match entry i of the other, nine
        // each.
        int[] items = {R.id.menu_book_search, R.id.menu_war_search, R.id.menu_collection, R.id.menu_joke,
                R.id.menu_girl, R.id.menu_philosophers, R.id.menu_ad, R.id.menu_setting, R.id.menu_about};
        Class<?>[] screens = {BookSearchActivity.class, WarSearchActivity.class, CollectionActivity.class,
                JokeActivity.class, GirlActivity.class, PhilosophersListActivity.class, AdActivity.class,
                SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only when some handler consumed the item.
            assertTrue(menu.performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        assertEquals("今天", menu.findItem(R.id.menu_today).getTitle().toString());
        // The 今天 item starts no screen; it is expected to turn the main pager to page 4.
        menu.performIdentifierAction(R.id.menu_today, 0);
        idle();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());

        // Posts the message on the default EventBus; the activity subscribed to it is expected to
        // recreate itself in response.
        EventBus.getDefault().post(new Constants.MessageEvent(1));
        idle();
        // The old instance is destroyed and the controller now holds a fresh one with all five
        // tabs again.
        assertTrue(main.isDestroyed());
        assertNotSame(main, controller.get());
        assertEquals(5, tabTitles(controller.get()).size());
        // Ends the recreated activity's lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
