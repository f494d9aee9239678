/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics): a plain stand-in that records and
 * sends nothing; the calls only let the app's code run.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** A page became visible: nothing is recorded. */
    public static void onResume(Context context) {
    }

    /** A page went out of sight: nothing is recorded. */
    public static void onPause(Context context) {
    }

    /** A named event: nothing is recorded. */
    public static void onEvent(Context context, String eventId) {
    }
}
