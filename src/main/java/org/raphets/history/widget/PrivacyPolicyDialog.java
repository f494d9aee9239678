/*
 * Shows the privacy-policy layout as a dialog that only its two buttons can close. Each button
 * dismisses the dialog first and then reports the choice to the listener given to the constructor;
 * a null listener means nothing is reported.
 */
package org.raphets.history.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import org.raphets.history.R;
import org.raphets.history.base.BaseDialog;

/**
 * 隐私政策提示框：同意 / 不同意，不可取消
 */
public class PrivacyPolicyDialog extends BaseDialog {
    private OnClickListener mListener;

    public PrivacyPolicyDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // Neither the back key nor a touch outside closes it; the user has to choose.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_ok_privacy_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs, in both branches.
                dismiss();
                if (mListener != null) {
                    mListener.onOkClick();
                }
            }
        });
        findViewById(R.id.tv_cancel_privacy_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelClick();
                }
            }
        });
    }

    /**
     * The two outcomes a caller reacts to: agree from tv_ok_privacy_dialog, or disagree from
     * tv_cancel_privacy_dialog.
     */
    public interface OnClickListener {
        void onOkClick();

        void onCancelClick();
    }
}
