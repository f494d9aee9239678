/*
 * Collects feedback text, adds the OS version, device brand, device model and app version, and
 * sends it through MinePresenter. initPresenter attaches this activity as the view. When the
 * presenter reports success through addFeedBackResult, the activity shows a toast and closes.
 */
package org.raphets.history.ui.other;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.other.contract.MineContract;
import org.raphets.history.ui.other.model.FeedBackRequest;
import org.raphets.history.ui.other.presenter.MinePresenter;
import org.raphets.history.utils.SystemUtil;
import org.raphets.history.utils.ToastUitl;
import org.raphets.history.utils.Tools;

/**
 * <p>意见反馈
 *
 */

public class FeedBackActivity extends BaseActivity<MinePresenter> implements MineContract.View {
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "意见反馈");
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(this, this);
    }

    @OnClick(R.id.btn_submit_feedback)
    public void onViewClicked() {
        String content = mEtFeedback.getText().toString().trim();
        // Input that is empty, or only whitespace before trimming, is rejected with a toast, and
        // no request is built.
        if (TextUtils.isEmpty(content)) {
            ToastUitl.showShort("请输入内容");
            return;
        }
        FeedBackRequest feedBackRequest = new FeedBackRequest();
        feedBackRequest.setSystem_version(SystemUtil.getSystemVersion());
        feedBackRequest.setSystem_brand(SystemUtil.getDeviceBrand());
        feedBackRequest.setSystem_model(SystemUtil.getSystemModel());
        feedBackRequest.setApp_version(Tools.getVersionName(this));
        feedBackRequest.setContent(content);
        // The request carries the trimmed content, and the screen stays open until
        // addFeedBackResult is called.
        mPresenter.addFeedBackRequest(feedBackRequest);
    }

    @Override
    public void addFeedBackResult() {
        ToastUitl.showShort("反馈成功");
        finish();
    }
}
