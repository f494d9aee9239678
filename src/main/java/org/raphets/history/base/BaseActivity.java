/*
 * Base for the app's MVP activities. It wraps the subclass layout from getLayoutId() in a
 * FrameLayout under a hidden loading overlay, binds views and creates the presenter from the first
 * type argument. It also keeps the activity in ActivityUtils' stack from onCreate until onDestroy.
 * Subclasses then get initPresenter() and the no-argument onCreate() hook, in that order. They can
 * show the overlay, a ProgressDialogUtil dialog, or a toolbar whose navigation icon closes the
 * screen.
 */
package org.raphets.history.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ldoublem.loadingviewlib.LVCircularCD;
import com.umeng.analytics.MobclickAgent;

import org.raphets.history.R;
import org.raphets.history.utils.ActivityUtils;
import org.raphets.history.utils.ProgressDialogUtil;
import org.raphets.history.utils.TUtil;

/**
 * ================================================
 * Activity基类（与BaseReadSettingActivity相同的框架，不含阅读设置）
 * ================================================
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * Built by reflection from the subclass's first generic argument, so it exists before
     * initPresenter() runs.
     */
    public T mPresenter;
    protected Context mContext;
    /**
     * Overlay holding the circular animation; it is laid out over the content but starts
     * INVISIBLE.
     */
    private LinearLayoutCompat mLoadingView;
    private LVCircularCD mLvCD;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same order as BaseReadSettingActivity: content view, binding, context, presenter,
        // activity stack, then the subclass hooks.
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, because binding looks views up in the content view
        // this sets.
        initLayout();
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        // Null for raw subclasses (no type argument); the cast to T is unchecked.
        mPresenter = (T) TUtil.getT(this, 0);
        // Popped again in onDestroy; BaseObserver reads the top of this stack to place its
        // progress dialog.
        ActivityUtils.getInstance().pushActivity(this);
        // Every subclass is locked to portrait before its own hooks run.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initPresenter();
        onCreate();
    }

    private void initLayout() {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // attachToRoot is false so the inflated root keeps its own layout params before being
        // added explicitly.
        frameLayout.addView(getLayoutInflater().inflate(getLayoutId(), frameLayout, false));
        // A null parent means the overlay's root layout params are ignored and FrameLayout
        // defaults apply when it is added.
        mLoadingView = (LinearLayoutCompat) LayoutInflater.from(this)
                .inflate(R.layout.layout_loading_view, null);
        mLvCD = mLoadingView.findViewById(R.id.loading_view);
        mLvCD.setViewColor(getResources().getColor(R.color.colorPrimary));
        mLoadingView.setVisibility(View.INVISIBLE);
        // Added last so the loading overlay draws on top of the content.
        frameLayout.addView(mLoadingView);
        setContentView(frameLayout);
    }

    /**
     * 显示loading动画
     */
    protected void showLoadingView() {
        // Guards against calls made before initLayout has built the overlay.
        if (mLoadingView != null && mLvCD != null) {
            mLvCD.startAnim();
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏loading动画
     */
    protected void hideLoadingView() {
        // The view is hidden before the animation stops, so a stopped frame is never shown.
        if (mLoadingView != null && mLvCD != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
            mLvCD.stopAnim();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Runs after unbinding, so the stack no longer reports this activity once its views are
        // released.
        ActivityUtils.getInstance().popActivity(this);
    }

    /**
     * 使用该方法设置了toolbar
     *
     * @param toolbar
     */
    protected void setToolbar(Toolbar toolbar, String title) {
        // The title is set before setSupportActionBar, and getSupportActionBar is only non-null
        // after that call.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 21 and up this lets a shared-element return transition play; older
                // versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 显示数据加载进度条
     */
    protected void showLoadingDialog() {
        // Uses mContext, which is only set in onCreate, so this must not be called earlier.
        ProgressDialogUtil.getInstance().showProgress(mContext);
    }

    /**
     * 显示数据加载进度条
     */
    protected void showLoadingDialog(String message) {
        ProgressDialogUtil.getInstance().showProgress(mContext, message);
    }

    /**
     * 关闭数据加载进度条
     */
    protected void closeLoadingDialog() {
        ProgressDialogUtil.getInstance().dismissProgress();
    }

    /**
     * 设置layout
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化
     */
    protected abstract void onCreate();
}
