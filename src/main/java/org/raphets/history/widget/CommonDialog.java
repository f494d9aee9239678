/*
 * Shows a title and message with cancel and confirm buttons; confirm runs the caller's listener
 * and then closes the dialog. The constructor stores the texts and listener, and onCreate applies
 * them when the dialog is first shown.
 */
package org.raphets.history.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.raphets.history.R;
import org.raphets.history.base.BaseDialog;

/**
 * 通用提示框：标题、内容、取消和确定
 */
public class CommonDialog extends BaseDialog {
    private OnOkClickListener mListener;
    private String mTitle;
    private String mMessage;

    public CommonDialog(@NonNull Context context, String title, String message,
                        OnOkClickListener listener) {
        super(context);
        mTitle = title;
        mMessage = message;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_title_common_dialog)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_message_common_dialog)).setText(mMessage);
        findViewById(R.id.tv_cancle_common_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.tv_ok_common_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; confirm then just closes the dialog, like cancel.
                if (mListener != null) {
                    mListener.onClick();
                }
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog runs
                // as well.
                cancel();
            }
        });
    }

    public interface OnOkClickListener {
        void onClick();
    }
}
