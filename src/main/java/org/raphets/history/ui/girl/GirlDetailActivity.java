/*
 * Displays one picture, whose address comes from the "url" intent extra, in a zoomable PhotoView
 * and lets the user save it. The download button shows a toast, logs an analytics event and asks
 * PermissionUtil for permission, which replies through a Handler message. PERMISSION_NO_REQUEST
 * opens a dialog leading to the app's system settings page. PERMISSION_GRANTED loads the same
 * address again into mDownloadTarget and writes the bitmap to a file through Tools.
 */
package org.raphets.history.ui.girl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.utils.PermissionUtil;
import org.raphets.history.utils.ToastUitl;
import org.raphets.history.utils.Tools;
import org.raphets.history.widget.CommonDialog;

/**
 * 妹纸详情展示
 */
public class GirlDetailActivity extends BaseActivity {
    @BindView(R.id.iv_girl_detail)
    PhotoView mIvGirl;
    @BindView(com.port.alberto.R.id.toolbar)
    Toolbar mToolbar;
    //图片地址
    private String mUrl;
    // Picasso holds a Target only weakly, so the download's target is kept here until it is called.
    private Target mDownloadTarget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_girl_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "妹纸");
        // mUrl is read again by the download in checkPermission, so both the display and the saved
        // file use this one address.
        mUrl = getIntent().getStringExtra("url");
        Picasso.with(mContext).load(mUrl).into(mIvGirl);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.iv_download_girl_list)
    public void onViewClicked() {
        // The toast is shown before permission is checked, so it appears whatever PermissionUtil
        // answers.
        ToastUitl.showShort("正在下载...");
        MobclickAgent.onEvent(mContext, "download_girl_image");
        checkPermission();
    }

    private void checkPermission() {
        // new Handler() binds to the current thread's looper; since clicks arrive on the UI
        // thread, handleMessage runs there and may show dialogs.
        PermissionUtil.getPermission(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message codes other than the two checked here do nothing.
                if (msg.what == PermissionUtil.PERMISSION_NO_REQUEST) {
                    final CommonDialog dialog = new CommonDialog(mContext, "请求权限", "请前往设置页面手动打开App相关权限", new CommonDialog.OnOkClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI makes the settings screen open on this app's own
                            // details page rather than a general list.
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                } else if (msg.what == PermissionUtil.PERMISSION_GRANTED) {
                    // The assignment stores the anonymous Target in the field as the load starts,
                    // before any callback can run.
                    Picasso.with(mContext).load(mUrl).into(mDownloadTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Only a successful load saves a file; a failed load saves nothing and
                            // says so.
                            Tools.saveBitmapToFile(mContext, bitmap);

                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            ToastUitl.showShort("图片下载失败");

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });

                }
            }
        });
    }


}
