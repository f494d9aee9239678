package org.raphets.history.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ================================================
 * ViewPager中的Fragment基类：页面第一次可见时调用一次lazyLoad()
 * ================================================
 * FragmentPagerAdapter reports visibility through setUserVisibleHint; a fragment shown outside a
 * pager keeps the default hint (true) and loads as soon as its view exists.
 */
public abstract class ViewPagerFragment<T extends BasePresenter> extends BaseFragment<T> {

    private boolean mViewReady;
    private boolean mLoaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs in super, so lazyLoad always follows it.
        super.onViewCreated(view, savedInstanceState);
        mViewReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts empty, so it loads again the next time it is visible.
        mViewReady = false;
        mLoaded = false;
    }

    private void tryLazyLoad() {
        if (mViewReady && !mLoaded && getUserVisibleHint()) {
            mLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 懒加载：页面第一次可见时调用
     */
    public abstract void lazyLoad();
}
