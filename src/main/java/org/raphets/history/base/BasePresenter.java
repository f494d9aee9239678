/*
 * Presenter base holding the context and view passed to setView. Both stay null until setView is
 * called.
 */
package org.raphets.history.base;

import android.content.Context;

/**
 * ================================================
 * MVP模式中Presenter的基类
 * ================================================
 */
public class BasePresenter<V extends BaseView> {
    protected Context mContext;
    protected V mView;

    public void setView(Context context, V view) {
        mContext = context;
        mView = view;
    }
}
