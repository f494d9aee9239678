/*
 * RxJava Observer base for requests. It can put a ProgressDialogUtil dialog on the current
 * activity at subscribe time. Each value is handed to callBack, the dialog is closed on completion
 * or error, and errors go to onFaliure, which by default logs and shows a toast.
 */
package org.raphets.history.base;

import android.app.Activity;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.raphets.history.utils.ActivityUtils;
import org.raphets.history.utils.ProgressDialogUtil;
import org.raphets.history.utils.ToastUitl;

/**
 * ================================================
 * 网络请求回调基类
 * ================================================
 * With showProgress true, the progress dialog is shown on the current activity for the life of
 * the request.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    /**
     * Fixed at construction; the no-argument constructor shows no dialog.
     */
    private boolean mShowProgress;

    public BaseObserver() {
        this(false);
    }

    public BaseObserver(boolean showProgress) {
        mShowProgress = showProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowProgress) {
            // The top of ActivityUtils' stack, which BaseActivity maintains.
            Activity activity = ActivityUtils.getInstance().getCurrentActivity();
            // With no live activity the request runs without a dialog; the later dismiss call is
            // then harmless to make.
            if (activity != null && !activity.isFinishing()) {
                ProgressDialogUtil.getInstance().showProgress(activity);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Does not close the dialog, since more values may follow; closing waits for onComplete or
        // onError.
        callBack(t);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before the failure hook so a subclass showing its own UI is not covered by the
        // dialog.
        dismissProgress();
        onFaliure(e);
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    private void dismissProgress() {
        if (mShowProgress) {
            ProgressDialogUtil.getInstance().dismissProgress();
        }
    }

    /**
     * 请求失败
     */
    protected void onFaliure(Throwable e) {
        // Subclasses may override to replace both the log and the toast.
        Logger.e(e, "request failed");
        ToastUitl.showShort("网络请求失败，请稍后重试");
    }

    /**
     * 请求成功
     */
    public abstract void callBack(T t);
}
