/*
 * Hosts two swipeable pages, text jokes and image jokes, under a toolbar, with tabs that follow
 * the pager. onCreate sets the toolbar and then builds the pages. The title and fragment lists are
 * filled in the same order, so index 0 pairs "文字" with the text page and index 1 pairs "图片" with
 * the image page.
 */
package org.raphets.history.ui.joke;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;

/**
 * 开心一刻
 */
public class JokeActivity extends BaseActivity{

    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_joke)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_joke)
    ViewPager mViewpager;

    /**
     * Read by getPageTitle with the same index as mFragmentList, so both lists must keep equal
     * length and order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "开心一刻");
        initData();
    }

    @Override
    public void initPresenter() {

    }

    private void initData() {
        mTitleList.add("文字");
        mTitleList.add("图片");
        TextJokeFragment textJokeFragment = new TextJokeFragment();
        ImageJokeFragment imageJokeFragment = new ImageJokeFragment();

        mFragmentList.add(textJokeFragment);
        mFragmentList.add(imageJokeFragment);

        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }

            // The empty body skips the superclass's detach, so a page swiped away keeps its
            // fragment attached.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });

        // Tab labels come from getPageTitle. Passing false means the tabs are not rebuilt if the
        // adapter's data changes later.
        mTabLayout.setupWithViewPager(mViewpager, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joke;
    }

}
