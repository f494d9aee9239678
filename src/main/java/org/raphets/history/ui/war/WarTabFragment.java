/*
 * Hosts four war categories as tabs over a ViewPager. initData builds one WarFragment per title
 * and passes the tab's position plus one as its type. It then gives the pager a state adapter
 * backed by the prebuilt list and links the tabs to the pager. The titles list and the fragment
 * list must stay the same length, because the adapter takes titles and pages by the same index. No
 * presenter is set up for this screen.
 */
package org.raphets.history.ui.war;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;

public class WarTabFragment extends BaseFragment {

    @BindView(R.id.tab_war)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_war)
    ViewPager mViewpager;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_war_tab;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        // initView runs again when the view is recreated: the lists start afresh each time.
        mTitleList.clear();
        mFragmentList.clear();
        mTitleList.add("古代战争");
        mTitleList.add("近代战争");
        mTitleList.add("抗日战争");
        mTitleList.add("外国战争");

        for (int i = 0; i < mTitleList.size(); i++) {
            WarFragment fragment = new WarFragment();
            Bundle bundle = new Bundle();
            // Types run from 1 for the first tab to 4 for the last, which each WarFragment reads
            // back in initView.
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than creating one, so a page keeps the
                // arguments set in the loop.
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

            // The empty override skips the base adapter's removal of pages that leave the pager's
            // range, so those fragments stay added.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });
        // With autoRefresh false, the tabs are built once from getPageTitle and do not follow
        // later adapter changes.
        mTabLayout.setupWithViewPager(mViewpager,false);
    }

}
