/*
 * Base activity for reading screens: it builds the content view, binds views and a presenter, then
 * loads the stored text size, line space and page theme and hands them to subclasses through
 * abstract setters. onCreate fixes the order: layout wrapping, view binding, presenter creation,
 * registration with ActivityUtils, portrait lock, initPresenter, initSetting, then the subclass's
 * no-argument onCreate(). The fields mTextSize, mLineSpace and mPageTheme are shared by
 * initSetting, the settings bottom sheet and setPageTheme. Each change made in the sheet is
 * applied at once and saved through SPUtil under the keys initSetting reads. A loading overlay
 * sits above the subclass layout and is toggled by showLoadingView and hideLoadingView.
 */
package org.raphets.history.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ldoublem.loadingviewlib.LVCircularCD;
import com.umeng.analytics.MobclickAgent;

import org.raphets.history.R;
import org.raphets.history.utils.ActivityUtils;
import org.raphets.history.utils.DanweiUtil;
import org.raphets.history.utils.ProgressDialogUtil;
import org.raphets.history.utils.SPUtil;
import org.raphets.history.utils.TUtil;

/**
 * ================================================
 * 带阅读设置（字号、行距、背景）的Activity基类
 * ================================================
 */
public abstract class BaseReadSettingActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * Assigned in onCreate by an unchecked cast of TUtil.getT(this, 0), so it is null before that
     * point and is already set when initPresenter runs.
     */
    public T mPresenter;
    /**
     * Assigned only after initLayout, which is why initLayout uses this directly; initSetting, the
     * progress dialog helpers and the settings sheet all read it.
     */
    protected Context mContext;
    /**
     * Overlay created in initLayout; the null checks in showLoadingView and hideLoadingView cover
     * calls made before it exists.
     */
    private LinearLayoutCompat mLoadingView;
    private LVCircularCD mLvCD;
    private Unbinder mUnbinder;
    /**
     * Starts at 16 and is replaced by the stored value in initSetting; the sheet's minus and plus
     * buttons keep it between 10 and 30.
     */
    private int mTextSize = 16;
    /**
     * Theme code: 100 gives a white page, 200 a green page and 300 a black page; setPageTheme and
     * the sheet's radio group recognise only these three values.
     */
    private int mPageTheme = 100;
    /**
     * Holds the raw step value (2, 5, 10 or 15 from the sheet), which is also what SPUtil stores;
     * it passes through DanweiUtil.dp2px only when handed to setReadLineSpace.
     */
    private int mLineSpace = 5;
    /*根布局*/
    private View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout must run before ButterKnife.bind, because binding looks views up in the
        // content view that initLayout sets.
        initLayout();
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        mPresenter = (T) TUtil.getT(this, 0);
        // Paired with popActivity in onDestroy, so every created activity is pushed once and
        // removed once.
        ActivityUtils.getInstance().pushActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initPresenter();
        // initSetting calls the abstract setters, so it runs after ButterKnife.bind and the
        // subclass views already exist; it runs before onCreate(), so the subclass starts with the
        // settings applied.
        initSetting();
        onCreate();
    }

    private void initLayout() {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Inflating with frameLayout as parent but attachToRoot false keeps the layout params
        // declared on the XML root; addView then attaches the view.
        mRootView = getLayoutInflater().inflate(getLayoutId(), frameLayout, false);
        frameLayout.addView(mRootView);
        // Inflated with no parent, so the XML root's layout params are dropped and addView gives
        // it FrameLayout defaults; it is added after mRootView, so it draws on top of the subclass
        // layout.
        mLoadingView = (LinearLayoutCompat) LayoutInflater.from(this)
                .inflate(R.layout.layout_loading_view, null);
        mLvCD = mLoadingView.findViewById(R.id.loading_view);
        mLvCD.setViewColor(getResources().getColor(R.color.colorPrimary));
        // INVISIBLE still takes part in layout, so showing it later causes no relayout of the
        // frame.
        mLoadingView.setVisibility(View.INVISIBLE);
        frameLayout.addView(mLoadingView);
        setContentView(frameLayout);
    }

    /**
     * 显示loading动画
     */
    protected void showLoadingView() {
        if (mLoadingView != null && mLvCD != null) {
            // The animation is started before the overlay becomes visible, and hideLoadingView
            // does the reverse, hiding first and then stopping it.
            mLvCD.startAnim();
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏loading动画
     */
    protected void hideLoadingView() {
        if (mLoadingView != null && mLvCD != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
            mLvCD.stopAnim();
        }
    }

    @Override
    protected void onResume() {
        // The Umeng analytics calls are paired between onResume and onPause so each visible period
        // of the screen is reported.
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
        ActivityUtils.getInstance().popActivity(this);
    }

    @Override
    public Resources getResources() {
        // Every lookup resets the configuration to defaults, including a font scale of 1, so the
        // system font size setting does not scale resource values; colours read in initLayout and
        // setPageTheme go through this path.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 使用该方法设置了toolbar
     *
     * @param toolbar
     */
    protected void setToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the two calls
        // after it depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists from API 21 and lets a return transition play
                // before the activity closes; older versions simply finish.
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
        // Relies on mContext, so it can only be called after onCreate has assigned it.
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
     * 初始化阅读设置
     */
    private void initSetting() {
        // The defaults passed here match the field initialisers, so a first launch gives size 16,
        // theme 100 and line space 5.
        mTextSize = (int) SPUtil.get(mContext, "default_page_text_size", 16);
        mPageTheme = (int) SPUtil.get(mContext, "default_page_theme", 100);
        mLineSpace = (int) SPUtil.get(mContext, "default_page_line_space", 5);
        setReadTextSize(mTextSize);
        // Size is passed as stored, while the line space step goes through DanweiUtil.dp2px first,
        // the same conversion the sheet uses.
        setReadLineSpace(DanweiUtil.dp2px(mContext, mLineSpace));
        // Night mode forces the black theme only in memory; nothing is written to SPUtil, so the
        // saved choice applies again once night mode is off.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            mPageTheme = 300;
        }
        setPageTheme();
    }

    /**
     * 显示菜单设置弹窗
     */
    protected void showSettingDialog() {
        // A new bottom sheet is built on every call; the control ids come from com.port.alberto.R,
        // while the layout and drawables come from this app's R.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_page_setting, null);
        dialog.setContentView(dialogView);
        final TextView tvFontSize = dialogView.findViewById(com.port.alberto.R.id.read_setting_tv_font);
        final TextView tvFontMinus = dialogView.findViewById(com.port.alberto.R.id.read_setting_tv_font_minus);
        final TextView tvFontPlus = dialogView.findViewById(com.port.alberto.R.id.read_setting_tv_font_plus);
        final ImageView ivOneLineSpace = dialogView.findViewById(com.port.alberto.R.id.iv_line_space_one);
        final ImageView ivTwoLineSpace = dialogView.findViewById(com.port.alberto.R.id.iv_line_space_two);
        final ImageView ivThreeLineSpace = dialogView.findViewById(com.port.alberto.R.id.iv_line_space_three);
        final ImageView ivFourLineSpace = dialogView.findViewById(com.port.alberto.R.id.iv_line_space_four);
        final RadioGroup rgSetting = dialogView.findViewById(com.port.alberto.R.id.rg_page_bg_setting);
        // The radio button is checked before the change listener is attached further down, so this
        // preselection neither saves nor reapplies the theme; any other theme value leaves no
        // button checked.
        switch (mPageTheme) {
            case 100:
                rgSetting.check(com.port.alberto.R.id.rb_setting_white);
                break;
            case 200:
                rgSetting.check(com.port.alberto.R.id.rb_setting_green);
                break;
            case 300:
                rgSetting.check(com.port.alberto.R.id.rb_setting_black);
                break;
            default:
                break;
        }
        // The circle for the current step gets the black drawable and the rest gray; a step other
        // than 2, 5, 10 or 15 leaves every circle with its layout background.
        switch (mLineSpace) {
            case 2:
                ivOneLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                break;
            case 5:
                ivOneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                break;
            case 10:
                ivOneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                break;
            case 15:
                ivOneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
                break;
        }
        tvFontSize.setText(mTextSize + "");
        tvFontMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: at 11 a tap gives 10, which is applied and saved; further taps at
                // 10 do nothing.
                if (mTextSize > 10) {
                    mTextSize--;
                    tvFontSize.setText(mTextSize + "");
                    setReadTextSize(mTextSize);
                    SPUtil.put(mContext, "default_page_text_size", mTextSize);
                }
            }
        });
        tvFontPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound: at 29 a tap gives 30; later taps are ignored, so stored sizes stay
                // within 10 to 30 when set from this sheet.
                if (mTextSize < 30) {
                    mTextSize++;
                    tvFontSize.setText(mTextSize + "");
                    setReadTextSize(mTextSize);
                    SPUtil.put(mContext, "default_page_text_size", mTextSize);
                }
            }
        });
        rgSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the field, saves it under the key initSetting reads and
                // repaints through setPageTheme; an unknown id changes nothing.
                switch (checkedId) {
                    case com.port.alberto.R.id.rb_setting_white:
                        mPageTheme = 100;
                        SPUtil.put(mContext, "default_page_theme", mPageTheme);
                        setPageTheme();
                        break;
                    case com.port.alberto.R.id.rb_setting_green:
                        mPageTheme = 200;
                        SPUtil.put(mContext, "default_page_theme", mPageTheme);
                        setPageTheme();
                        break;
                    case com.port.alberto.R.id.rb_setting_black:
                        mPageTheme = 300;
                        SPUtil.put(mContext, "default_page_theme", mPageTheme);
                        setPageTheme();
                        break;
                    default:
                        break;
                }
            }
        });
        ivOneLineSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each circle handler sets the field, applies the converted spacing, saves the raw
                // step and then repaints all four circles so only the tapped one is black,
                // matching the preselection switch.
                mLineSpace = 2;
                setReadLineSpace(DanweiUtil.dp2px(mContext, 2));
                SPUtil.put(mContext, "default_page_line_space", 2);
                ivOneLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
            }
        });
        ivTwoLineSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step 5 is the default value, so this choice restores the spacing used on first
                // launch.
                mLineSpace = 5;
                setReadLineSpace(DanweiUtil.dp2px(mContext, 5));
                SPUtil.put(mContext, "default_page_line_space", 5);
                ivOneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
            }
        });
        ivThreeLineSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step 10 is stored as 10 and reloaded by initSetting, which converts it again
                // with DanweiUtil.dp2px.
                mLineSpace = 10;
                setReadLineSpace(DanweiUtil.dp2px(mContext, 10));
                SPUtil.put(mContext, "default_page_line_space", 10);
                ivOneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
            }
        });
        ivFourLineSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step 15 is the largest option; the sheet offers no spacing above it.
                mLineSpace = 15;
                setReadLineSpace(DanweiUtil.dp2px(mContext, 15));
                SPUtil.put(mContext, "default_page_line_space", 15);
                ivOneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivTwoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivThreeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke);
                ivFourLineSpace.setBackgroundResource(R.drawable.black_circle_stoke);
            }
        });
        // Every control already holds its listener at this point, so changes take effect as soon
        // as the sheet is visible.
        dialog.show();
    }

    /**
     * 设置页面主题
     */
    protected void setPageTheme() {
        // Called from initSetting and after each theme change; a value outside 100, 200 and 300
        // calls neither setter, leaving the reading colours as they were.
        switch (mPageTheme) {
            case 100:
                setReadTextColor(getResources().getColor(R.color.black_normal));
                setReadTextBackground(getResources().getColor(R.color.white));
                break;
            case 200:
                setReadTextColor(getResources().getColor(R.color.black_normal));
                setReadTextBackground(getResources().getColor(R.color.green_bg));
                break;
            case 300:
                // The dark theme swaps roles: black_normal, the text colour of the other two
                // themes, becomes the background, with gray_white text on it.
                setReadTextColor(getResources().getColor(R.color.gray_white));
                setReadTextBackground(getResources().getColor(R.color.black_normal));
                break;
            default:
                break;
        }
    }

    /**
     * 设置阅读区域背景色
     *
     * @param color
     */
    protected abstract void setReadTextBackground(@ColorInt int color);

    /**
     * 设置阅读区域文本颜色
     *
     * @param color
     */
    protected abstract void setReadTextColor(@ColorInt int color);

    /**
     * 设置行间距
     *
     * @param lineSpace
     */
    protected abstract void setReadLineSpace(float lineSpace);

    /**
     * 设置阅读文本字体大小
     *
     * @param textSize
     */
    protected abstract void setReadTextSize(float textSize);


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
