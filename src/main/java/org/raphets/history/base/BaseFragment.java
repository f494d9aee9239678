/*
 * Base for the app's MVP fragments. It inflates getLayoutId() and, once the view exists, binds
 * views and creates the presenter from the first type argument. It then calls initPresenter() and
 * initView() in that order, and unbinds in onDestroyView, so bound fields are only valid between
 * those callbacks.
 */
package org.raphets.history.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.raphets.history.utils.TUtil;

/**
 * ================================================
 * Fragment基类
 * ================================================
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    /**
     * Created again on every onViewCreated, so a fragment whose view is rebuilt gets a fresh
     * presenter.
     */
    public T mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once getView() is set: binding, context, presenter, then the subclass hooks.
        mUnbinder = ButterKnife.bind(this, view);
        // The hosting activity, set again on each view creation.
        mContext = getActivity();
        // Null for raw subclasses (no type argument); the cast to T is unchecked.
        mPresenter = (T) TUtil.getT(this, 0);
        initPresenter();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a later onDestroyView without a new bind does not unbind twice.
            mUnbinder = null;
        }
    }

    /**
     * 设置layout
     */
    protected abstract int getLayoutId();

    /**
     * 初始化presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化
     */
    protected abstract void initView();
}
