/*
 * Converts between dp and px using the display density, rounding to the nearest integer.
 */
package org.raphets.history.utils;

import android.content.Context;

/**
 * 单位转换
 */
public class DanweiUtil {

    public static int dp2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds before truncation: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
