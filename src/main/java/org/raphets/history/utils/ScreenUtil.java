/*
 * Returns the screen width in pixels, taken either from the system resources or from a given
 * context's resources.
 */
package org.raphets.history.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸（像素）
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
