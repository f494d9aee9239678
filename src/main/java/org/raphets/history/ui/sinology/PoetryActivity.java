/*
 * Hosts four poetry tabs in a ViewPager driven by a TabLayout, each page a PoetryListFragment.
 * initData builds the title list and one fragment per title, passing the title's index as the
 * "type" argument that the fragment maps to a tag, so the order of titles here must match that
 * mapping. No presenter is used, so initPresenter does nothing.
 */
package org.raphets.history.ui.sinology;

import android.os.Bundle;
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

public class PoetryActivity extends BaseActivity {
    @BindView(R.id.tab_poetry)
    TabLayout mTabLayout;
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager_poetry)
    ViewPager mViewpager;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "诗词歌赋");
        initData();
    }

    private void initData() {
        mTitleList.add("全部");
        mTitleList.add("唐诗");
        mTitleList.add("宋词");
        mTitleList.add("乐府");

        // One fragment per title, with index i as its type: 0 for the first tab up to 3 for the
        // last.
        for (int i = 0; i < mTitleList.size(); i++) {
            PoetryListFragment fragment = new PoetryListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);

        }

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
                // Pages are kept alive instead of being destroyed
            }
        });
        // Passing false means the tabs are not rebuilt when the adapter's data changes; the titles
        // come from getPageTitle when the tabs are set up here.
        mTabLayout.setupWithViewPager(mViewpager, false);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poetry;
    }

    @Override
    public void initPresenter() {

    }
}
