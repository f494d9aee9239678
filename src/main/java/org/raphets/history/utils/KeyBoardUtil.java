package org.raphets.history.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {
    /**
     * 打开键盘
     */
    public static void openKeybord(EditText edi, Context instance) {
        InputMethodManager imm = (InputMethodManager) instance
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edi, InputMethodManager.SHOW_FORCED);
        // The toggle follows showSoftInput to force the keyboard open. If the keyboard is already
        // showing, toggling may hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭键盘
     */
    public static void closeKeybord(EditText edi, Context instance) {
        InputMethodManager imm = (InputMethodManager) instance
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the EditText must be attached to a window.
        imm.hideSoftInputFromWindow(edi.getWindowToken(), 0);
    }
}
