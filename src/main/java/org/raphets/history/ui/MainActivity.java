/*
 * Main screen with five pager tabs: home, events, classics, wars and today. The toolbar menu
 * either jumps to the today tab and resets its date, or starts one of the other activities. It
 * listens on EventBus between onCreate and onDestroy and rebuilds itself when the night-mode event
 * arrives. Pager positions, TITLES and mFragments share the index order 0 to 4.
 */
package org.raphets.history.ui;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.raphets.history.Constants;
import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.book.BookTabFragment;
import org.raphets.history.ui.chinese_history.HistoryEventFragment;
import org.raphets.history.ui.chinese_history.MainTabFragment;
import org.raphets.history.ui.collection.CollectionActivity;
import org.raphets.history.ui.girl.GirlActivity;
import org.raphets.history.ui.joke.JokeActivity;
import org.raphets.history.ui.other.AboutActivity;
import org.raphets.history.ui.other.AdActivity;
import org.raphets.history.ui.other.SettingActivity;
import org.raphets.history.ui.philosophers.PhilosophersListActivity;
import org.raphets.history.ui.sinology.BookSearchActivity;
import org.raphets.history.ui.todayonhistory.TodayonHistoryFragment;
import org.raphets.history.ui.war.WarSearchActivity;
import org.raphets.history.ui.war.WarTabFragment;

/**
 * 主页：首页、事件、国学、战争、今日五个栏目，菜单打开其余页面
 */
public class MainActivity extends BaseActivity {

    /**
     * Order must match the getItem switch; the tab count and offscreen limit both derive from this
     * length.
     */
    private static final String[] TITLES = {"首页", "事件", "国学", "战争", "今日"};
    /**
     * Index of the today page, the switch's default branch in getItem.
     */
    private static final int TODAY = 4;

    /**
     * The pager's live pages; after a recreate the pager reuses the restored fragments, so they are
     * taken from instantiateItem rather than getItem.
     */
    private final Fragment[] mFragments = new Fragment[TITLES.length];
    private ViewPager mViewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mViewpager = findViewById(R.id.viewpager_main);
        // FragmentPagerAdapter keeps every fragment it creates, and reuses restored ones by tag,
        // calling getItem only for missing positions.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 4 and any other value fall to the default, so the today page is the
                // fallback.
                switch (position) {
                    case 0:
                        return new MainTabFragment();
                    case 1:
                        return new HistoryEventFragment();
                    case 2:
                        return new BookTabFragment();
                    case 3:
                        return new WarTabFragment();
                    default:
                        return new TodayonHistoryFragment();
                }
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Stores whatever the pager really uses at this position, whether new or restored,
                // so the menu can reach the live today page.
                mFragments[position] = (Fragment) super.instantiateItem(container, position);
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The war and book pages build their tabs once per fragment, so all five pages stay alive.
        mViewpager.setOffscreenPageLimit(TITLES.length - 1);
        ((TabLayout) findViewById(R.id.tab_main)).setupWithViewPager(mViewpager);
        // Registered only after the pager is set up; onMessageEvent may call recreate, which needs
        // a fully built screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> target;
        switch (item.getItemId()) {
            // Jumps to the today tab instead of opening an activity, so it returns early without
            // reaching startActivity.
            case R.id.menu_today:
                // Selecting the page creates it if needed, so the fragment is there afterwards
                // unless the pager has not been laid out yet (then it loads today by itself).
                mViewpager.setCurrentItem(TODAY);
                // instanceof also covers a null slot, so no call is made before the page exists.
                if (mFragments[TODAY] instanceof TodayonHistoryFragment) {
                    ((TodayonHistoryFragment) mFragments[TODAY]).setCurrentDate();
                }
                return true;
            case R.id.menu_book_search:
                target = BookSearchActivity.class;
                break;
            case R.id.menu_war_search:
                target = WarSearchActivity.class;
                break;
            case R.id.menu_collection:
                target = CollectionActivity.class;
                break;
            case R.id.menu_joke:
                target = JokeActivity.class;
                break;
            case R.id.menu_girl:
                target = GirlActivity.class;
                break;
            case R.id.menu_philosophers:
                target = PhilosophersListActivity.class;
                break;
            case R.id.menu_ad:
                target = AdActivity.class;
                break;
            case R.id.menu_setting:
                target = SettingActivity.class;
                break;
            case R.id.menu_about:
                target = AboutActivity.class;
                break;
            default:
                // Any unlisted id, such as the home/up item, goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
        // mContext is this activity, set by BaseActivity.onCreate.
        startActivity(new Intent(mContext, target));
        return true;
    }

    /**
     * SettingActivity posts MessageEvent(1) after switching night mode; the screen is rebuilt in
     * the new mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Constants.MessageEvent event) {
        // Only code 1 triggers a rebuild; any other code is ignored.
        if (event.getMessage() == 1) {
            // The old instance unregisters in onDestroy and the new one registers again in
            // onCreate, so only one instance receives events.
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered while BaseActivity is
        // tearing the screen down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
