/*
 * Shows an update prompt with a version title and release notes, in either an optional or a forced
 * form. The constructor only stores the values. onCreate inflates the layout, binds the annotated
 * views through ButterKnife, and then runs initUI and addListener, which both need the bound
 * views. When force is 1, the two-button row is hidden, a single update button is shown, and the
 * dialog cannot be cancelled. The OK button runs the callback and then closes the dialog, while
 * the forced button runs it and leaves the dialog open.
 */
package org.raphets.history.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.raphets.history.R;
import org.raphets.history.base.BaseDialog;

/**
 * 版本更新提示框
 */
public class VersionUpdateDialog extends BaseDialog {
    @BindView(R.id.tv_force_update)
    TextView mTvForceUpdate;
    @BindView(R.id.tv_cancle_common_dialog)
    TextView mTvCancleCommonDialog;
    @BindView(R.id.tv_ok_common_dialog)
    TextView mTvOkCommonDialog;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    @BindView(R.id.tv_version_title)
    AppCompatTextView mTvVersionTitle;
    @BindView(R.id.tv_version_remark)
    AppCompatTextView mTvVersionRemark;
    private OnOkClickListener mListener;
    private String mTitle;
    private String mMessage;
    /**
     * The value 1 selects the forced layout, and any other value keeps the OK and cancel row.
     */
    private int mForce;

    public VersionUpdateDialog(@NonNull Context context, String title, String message,
                               int force, OnOkClickListener listener) {
        super(context);
        mListener = listener;
        mTitle = title;
        mMessage = message;
        mForce = force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        // Binding must come before initUI and addListener, because the annotated view fields stay
        // null until this call fills them.
        ButterKnife.bind(this);
        initUI();
        addListener();
    }

    private void addListener() {
        mTvForceUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here closes the dialog, so in forced mode it stays on screen after the
                // callback runs.
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        mTvOkCommonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
                // The callback runs before the dialog closes, so the listener still sees it
                // showing.
                cancel();
            }
        });
        mTvCancleCommonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    private void initUI() {
        if (mForce == 1) {
            mLlUpdate.setVisibility(View.GONE);
            mTvForceUpdate.setVisibility(View.VISIBLE);
            // Without this, the back key or a touch outside the dialog would dismiss a forced
            // update.
            setCancelable(false);
        }
        mTvVersionTitle.setText(mTitle);
        // Turns each literal backslash-n pair into a real line break, so "a\nb" as typed text
        // shows as two lines. A null message throws here, so callers must pass non-null text.
        mMessage = mMessage.replace("\\n", "\n");
        mTvVersionRemark.setText(mMessage);
    }


    public interface OnOkClickListener {
        void onClick();
    }
}
