/*
 * Shows the user's saved items as two swipeable tabs, books and war history, each a fragment that
 * loads its own list. onCreate first sets the toolbar title. It then fills parallel title and
 * fragment lists and hands them to a FragmentPagerAdapter, which the TabLayout follows.
 */
package org.raphets.history.ui.collection;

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

public class CollectionActivity extends BaseActivity {
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collection_tab)
    TabLayout mTabLayout;
    @BindView(R.id.collection_viewpager)
    ViewPager mViewpager;

    /**
     * This list runs parallel to mFragmentList: the title at index i names the fragment at index
     * i, so both lists must grow together.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onCreate() {
        initData();
        // initTab appends to the lists, so it relies on running once per activity instance.
        initTab();
    }

    private void initTab() {
        mTitleList.add("书籍");
        mTitleList.add("战争史");
        mFragmentList.add(new BookCollectionFragment());
        mFragmentList.add(new WarCollectionFragment());
        // getCount takes its size from the fragment list, but getPageTitle indexes mTitleList. A
        // page with no matching title would throw IndexOutOfBoundsException.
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

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are never destroyed so the fragments keep their state
            }
        });
        // With autoRefresh false, the tabs are built once from the adapter's current titles and
        // are not rebuilt if the adapter changes later.
        mTabLayout.setupWithViewPager(mViewpager, false);
    }

    private void initData() {
        setToolbar(mToolbar, "我的收藏");
    }

    @Override
    public void initPresenter() {

    }
}
