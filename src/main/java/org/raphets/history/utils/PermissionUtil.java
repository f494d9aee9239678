/*
 * Requests runtime permissions through RxPermissions, which emits one Permission result per
 * requested permission. The first overload asks for storage, phone state and fine location. For
 * each permission denied with no rationale to show, it offers a dialog that opens the app's
 * settings page. The second overload asks for storage and phone state and reports each result to a
 * Handler as a message code. Both cast the context to FragmentActivity, so they must be called
 * with one.
 */
package org.raphets.history.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.widget.CommonDialog;

public class PermissionUtil {
    /**
     * These are the message codes sent by the Handler overload: 1 for granted, -1 for denied with
     * a rationale to show, and -2 for denied without one.
     */
    public static final int PERMISSION_GRANTED = 1;
    public static final int PERMISSION_DENIED = -1;
    public static final int PERMISSION_NO_REQUEST = -2;

    /**
     * 权限请求
     */
    public static void getPermission(Context context) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new BaseObserver<Permission>() {
                    @Override
                    public void callBack(Permission permission) {
                        if (permission.granted) {

                        } else if (permission.shouldShowRequestPermissionRationale) {

                        } else {
                            // Reached when a permission is refused and the system would show no
                            // rationale, the "don't ask again" case. One dialog is shown for each
                            // such permission, so two refused permissions give two dialogs.
                            new CommonDialog(context, "请求权限", "请前往设置页面手动打开App相关权限", new CommonDialog.OnOkClickListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package URI for this app makes the settings action open
                                    // the app's own details page.
                                    Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                                    intent.setData(uri);
                                    context.startActivity(intent);
                                }
                            }).show();
                        }
                    }
                });
    }

    /**
     * 权限请求回调
     */
    public static void getPermission(Context context, final Handler handler) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        )
                .subscribe(new BaseObserver<Permission>() {

                    @Override
                    public void callBack(Permission permission) {
                        // A new Message is built for each result, so with both permissions the
                        // handler receives two messages.
                        Message message = new Message();
                        if (permission.granted) {
                            //同意权限
                            message.what = PERMISSION_GRANTED;
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //拒绝权限，但没选择"不再询问"
                            message.what = PERMISSION_DENIED;
                        } else {
                            //拒绝权限，同时选择"不再询问"
                            message.what = PERMISSION_NO_REQUEST;
                        }
                        //发送消息
                        handler.sendMessage(message);
                    }
                });
    }
}
