/*
 * Shows a short toast with the application context, so callers need no activity.
 */
package org.raphets.history.utils;

import android.widget.Toast;

import org.raphets.history.base.BaseApplication;

/**
 * Toast工具，使用Application的Context
 */
public class ToastUitl {

    public static void showShort(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
