/*
 * Hosts five BookListFragment pages in a ViewPager with a tab strip, and routes taps on five
 * shortcut views to four activities. initView rebuilds the title and fragment lists in matching
 * order and gives page i the type argument i + 1. It then installs an adapter that reads both
 * lists by position. The adapter returns the same fragment instances held in mFragmentList, and
 * its empty destroyItem keeps them from being torn down.
 */
package org.raphets.history.ui.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.sinology.BaijiaActivity;
import org.raphets.history.ui.sinology.IdiomListActivity;
import org.raphets.history.ui.sinology.PoetryActivity;
import org.raphets.history.ui.sinology.ProverbActivity;

public class BookTabFragment extends BaseFragment {
    @BindView(R.id.tab_book)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_book)
    ViewPager mViewpager;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_tab;
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        // initView runs again when the view is recreated: the lists start afresh each time.
        mTitleList.clear();
        mFragmentList.clear();
        mTitleList.add("推荐");
        mTitleList.add("经部");
        mTitleList.add("史部");
        mTitleList.add("子部");
        mTitleList.add("集部");
        for (int i = 0; i < mTitleList.size(); i++) {
            BookListFragment fragment = new BookListFragment();
            Bundle bundle = new Bundle();
            // Types match titles by index: index 0 gets type 1, the unfiltered list, and index 4
            // gets type 5.
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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

            // The empty body skips the default removal, so pages swiped out of range stay
            // attached.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });
        // Passing false makes the tabs take their titles from getPageTitle once, without
        // rebuilding when the adapter's data changes.
        mTabLayout.setupWithViewPager(mViewpager, false);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.ll_baijia_sinology_fragment, R.id.ll_poetry_sinology_fragment, R.id.ll_idiom_sinology_fragment, R.id.ll_proverb_sinology_fragment, R.id.iv_sinology_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_baijia_sinology_fragment: {
                startActivity(new Intent(mContext, BaijiaActivity.class));
                break;
            }
            // The poetry row and the image view both open PoetryActivity.
            case R.id.ll_poetry_sinology_fragment:
            case R.id.iv_sinology_fragment: {
                startActivity(new Intent(mContext, PoetryActivity.class));
                break;
            }
            case R.id.ll_idiom_sinology_fragment: {
                startActivity(new Intent(mContext, IdiomListActivity.class));
                break;
            }
            case R.id.ll_proverb_sinology_fragment: {
                startActivity(new Intent(mContext, ProverbActivity.class));
                break;
            }
        }
    }
}
