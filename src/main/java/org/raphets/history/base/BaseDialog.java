/*
 * Dialog base that drops the window title in onCreate. Subclasses that call super.onCreate before
 * their own setContentView get a window holding only their content.
 */
package org.raphets.history.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * ================================================
 * Dialog基类：无标题，内容由子类在onCreate中设置
 * ================================================
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
