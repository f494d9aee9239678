/*
 * Keeps a process-wide stack of activities behind a lazily created singleton.
 */
package org.raphets.history.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理：BaseActivity在onCreate时入栈、onDestroy时出栈，栈顶即当前Activity
 */
public class ActivityUtils {
    private static ActivityUtils instance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        mActivityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the activity wherever it sits, not only from the top, so finishing a lower
        // activity leaves the top in place.
        mActivityStack.remove(activity);
    }

    /**
     * 当前Activity（栈顶），栈为空时返回null
     */
    public Activity getCurrentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.peek();
    }
}
