/*
 * Keeps at most one ProgressDialog at a time in a lazily created singleton. showProgress replaces
 * any dialog it still holds, and dismissProgress closes and forgets it.
 */
package org.raphets.history.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载进度框，同一时间只显示一个
 */
public class ProgressDialogUtil {
    private static ProgressDialogUtil instance;
    private ProgressDialog mProgressDialog;

    private ProgressDialogUtil() {
    }

    public static ProgressDialogUtil getInstance() {
        if (instance == null) {
            instance = new ProgressDialogUtil();
        }
        return instance;
    }

    public void showProgress(Context context) {
        showProgress(context, "加载中...");
    }

    public void showProgress(Context context, String message) {
        // A dialog still showing (possibly on another screen) is closed first.
        dismissProgress();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        // Touching outside does not close it, but the back key can, because the dialog stays
        // cancelable.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                // The owning activity is already gone.
                e.printStackTrace();
            }
            // Cleared even when dismiss threw, so the next showProgress starts fresh and the old
            // context is no longer held.
            mProgressDialog = null;
        }
    }
}
