/*
 * Hosts the schools-of-thought screen: a toolbar above a tab bar and a pager with two fixed pages,
 * an overview and a list. The title list and the fragment list are filled in the same order, so
 * tab i is labelled with entry i of mTitleList and shows entry i of mFragmentList.
 */
package org.raphets.history.ui.sinology;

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
 * @name BaijiaActivity
 * @describe 百家
 */
public class BaijiaActivity extends BaseActivity {
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_baijia)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_baijia)
    ViewPager mViewpager;

    /**
     * Index-aligned with mFragmentList, and both must keep the same size. getPageTitle indexes
     * this list with positions counted from the fragment list.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "诸子百家");
        initData();
    }

    private void initData() {
        mTitleList.add("概述");
        mTitleList.add("百家简介");

        Fragment describeFragment = new BaijiaDescribeFragment();
        mFragmentList.add(describeFragment);

        Fragment listFragment = new BaijiaListFragment();
        mFragmentList.add(listFragment);

        // Both lists are filled before the adapter is set, so getCount already returns 2 when the
        // pager first asks.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Left empty, so the superclass step that detaches a fragment leaving the pager's
            // range is skipped and the fragments stay attached.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }

            @Override
            @NonNull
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
        });
        //关联TabLayout和ViewPager
        mTabLayout.setupWithViewPager(mViewpager, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baijia;
    }

    @Override
    public void initPresenter() {

    }
}
