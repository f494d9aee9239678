package org.raphets.history.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.litepal.LitePal;
import org.raphets.history.utils.SPUtil;

/**
 * ================================================
 * Application
 * ================================================
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static Handler sGlobalHandler;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 主线程Handler
     */
    public static Handler getGlobalHandler() {
        if (sGlobalHandler == null) {
            sGlobalHandler = new Handler(Looper.getMainLooper());
        }
        return sGlobalHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        // Cleared first so a second Application instance (e.g. in tests) does not log twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // SettingActivity saves the night mode switch; it is applied again on every start.
        boolean nightMode = (boolean) SPUtil.get(this, "night_mode", false);
        AppCompatDelegate.setDefaultNightMode(nightMode
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
