/*
 * Reads device details: the ANDROID_ID through the application's content resolver, and the release
 * version, brand and model from Build.
 */
package org.raphets.history.utils;

import android.os.Build;
import android.provider.Settings;

import org.raphets.history.base.BaseApplication;

/**
 * 系统与设备信息
 */
public class SystemUtil {

    /**
     * 设备ID（ANDROID_ID）
     */
    public static String getDeviceID() {
        // On newer Android versions this value depends on the app's signing key as well as the
        // device, so it can differ between apps.
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
