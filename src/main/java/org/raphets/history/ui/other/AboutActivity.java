/*
 * Shows an about screen with a toolbar, the app version and an email line. Tapping the email
 * copies it to the clipboard and confirms with a short toast. The screen has no presenter, so
 * initPresenter is left empty.
 */
package org.raphets.history.ui.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.port.alberto.R;

import org.raphets.history.base.BaseActivity;
import org.raphets.history.utils.ToastUitl;
import org.raphets.history.utils.Tools;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(org.raphets.history.R.id.tv_version_about)
    TextView mTvVersion;
    @BindView(org.raphets.history.R.id.tv_email_about_us)
    TextView mTvEmail;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return org.raphets.history.R.layout.activity_about;
    }

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "关于我们");
        // The version name gets a "v " prefix, so a version name of 1.2 shows as "v 1.2".
        mTvVersion.setText("v " + Tools.getVersionName(this));
    }

    @OnClick(org.raphets.history.R.id.tv_email_about_us)
    public void onViewClicked() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The copied text is the email view's text with surrounding whitespace trimmed;
        // setPrimaryClip replaces whatever the clipboard held before.
        ClipData clipData = ClipData.newPlainText("text", mTvEmail.getText().toString().trim());
        cm.setPrimaryClip(clipData);
        ToastUitl.showShort("邮箱复制成功");
    }
}
