/*
 * Checks for, downloads and installs an app update APK. handVersionUpdate stores the version info
 * and shows an update dialog, and confirming it calls startDownload. startDownload either installs
 * an APK already at the target path or enqueues it with the system DownloadManager. A receiver
 * registered when the singleton is built calls startInstall for the matching download id.
 * startInstall launches the installer only for an existing file whose package name and signatures
 * match the installed app.
 */
package org.raphets.history.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.raphets.history.base.BaseApplication;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.widget.CommonDialog;
import org.raphets.history.widget.VersionUpdateDialog;

public class CheckVersionUtil {
    private DownloadManager mDownloadManager = null;
    /**
     * Holds the id returned by enqueue; the receiver compares completion broadcasts against it.
     */
    private long mDownloadId;
    /**
     * Set by startDownload and read by startInstall. It stays empty until a download has been
     * started, and startInstall does nothing while it is empty.
     */
    private String mApkPath = "";
    private static CheckVersionUtil instance;
    /**
     * Set by handVersionUpdate. startDownload reads its URL and target version code, so the dialog
     * flow must run before any download.
     */
    private VersionInfo mCheckVersionResult;

    private CheckVersionUtil() {
        init();
    }

    public static CheckVersionUtil getInstance() {
        if (instance == null) {
            instance = new CheckVersionUtil();
        }
        return instance;
    }

    private DownloadManager getDownloadManager() {
        if (mDownloadManager == null) {
            mDownloadManager =
                    (DownloadManager)
                            BaseApplication.getInstance()
                                    .getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return mDownloadManager;
    }

    private void init() {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BaseApplication.getInstance().registerReceiver(mDownloadReceiver, intentFilter);
    }

    /**
     * Returns true only when PackageManager can parse the file as an APK. A partial or corrupt
     * file, or any exception, gives false, which startDownload uses to tell a finished file from
     * one still being written.
     */
    public boolean getUninstallApkInfo(String filePath) {
        boolean result = false;
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);

            if (info != null) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    private void startDownload() {
        String downloadUrl = mCheckVersionResult.getDown_url();
        // The file name starts with the target version code, so version 12 gives 12history.apk
        // under the history folder. Each version gets its own file.
        String fileName = String.valueOf(mCheckVersionResult.getTarget_version_code()) + "history.apk";
        mApkPath = getAppVersionPath() + fileName;
        File targetFileObj = new File(mApkPath);
        // An existing file is installed if it parses as an APK; otherwise it is taken as still
        // downloading and the user is told to wait.
        if (targetFileObj.isFile() && targetFileObj.exists()) {
            if (!getUninstallApkInfo(mApkPath)) {
                ToastUitl.showShort("安装包正在下载中，请稍候...");
                return;
            } else {
                startInstall();
                return;
            }
        }
        ToastUitl.showShort("开始下载...");
        mDownloadManager = getDownloadManager();

        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(false);
        request.setDestinationUri(Uri.fromFile(targetFileObj));
        request.setTitle("往史之鉴新版本升级");
        mDownloadId = mDownloadManager.enqueue(request);
    }


    private BroadcastReceiver mDownloadReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        if (mDownloadId == downloadId) {
                            startInstall();
                        }
                        // Reset after any completion broadcast, so a repeated broadcast for the
                        // same id does not start a second install.
                        mDownloadId = -1;
                    }
                }
            };

    @SuppressLint("HandlerLeak")
    public void startInstall() {
        String targetfilePath = mApkPath;
        if (!TextUtils.isEmpty(targetfilePath)) {
            if (CheckVersionUtil.exists(targetfilePath)) {
                // A file whose package name or signature set differs from the installed app is
                // deleted and never installed.
                if (!isSignedLikeInstalledApp(targetfilePath)) {
                    new File(targetfilePath).delete();
                    return;
                }
                //android8.0需要单独处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8.0 the app needs the install-unknown-apps permission. Without
                    // it, a dialog on the current activity offers to open the matching settings
                    // screen, and installation is not retried here.
                    if (BaseApplication.getInstance().getPackageManager().canRequestPackageInstalls()) {
                        installApk(BaseApplication.getInstance(), new File(targetfilePath));
                    } else {
                        Activity currentActivity = ActivityUtils.getInstance().getCurrentActivity();
                        CommonDialog commonDialog = new CommonDialog(currentActivity, "请求权限", "安装应用需要打开未知来源权限，请去设置中开启权限", new CommonDialog.OnOkClickListener() {
                            @Override
                            public void onClick() {
                                startInstallPermissionSettingActivity(currentActivity);

                            }
                        });
                        commonDialog.show();
                    }
                } else {
                    installApk(BaseApplication.getInstance(), new File(targetfilePath));
                }
            }
        }
    }

    private static boolean isSignedLikeInstalledApp(String apkPath) {
        Context context = BaseApplication.getInstance();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // Rejects an archive that cannot be read, carries no signatures, or belongs to another
            // package name.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Signatures are compared as sets, so order does not matter: the same two certificates
            // in either order match, while an extra or missing one fails.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Activity activity) {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, 1);
    }


    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the intent may be started from the application context when
        // no activity is current.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "org.raphets.history.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        Activity activity = ActivityUtils.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            BaseApplication.getInstance().startActivity(intent);
        }
    }

    public void handVersionUpdate(VersionInfo checkVersionResult) {
        mCheckVersionResult = checkVersionResult;
        Activity currentActivity = ActivityUtils.getInstance().getCurrentActivity();
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(
                currentActivity,
                checkVersionResult.getVersion_title(),
                checkVersionResult.getVersion_remark(),
                checkVersionResult.getForce(),
                new VersionUpdateDialog.OnOkClickListener() {
                    @Override
                    public void onClick() {
                        startDownload();
                    }
                });
        versionUpdateDialog.show();
    }

    public static String getAppVersionPath() {
        // Uses the app-specific external folder apk/history/ when external storage is mounted,
        // otherwise the internal files folder plus history/. The returned path ends with a slash,
        // so file names can be appended directly.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = BaseApplication.getInstance().getExternalFilesDir("apk");
            String newPath = path.getPath() + "/"+"history/";
            createDir(newPath);
            return newPath;
        } else {
            File path = BaseApplication.getInstance().getFilesDir();
            String newPath = path.getPath() + "/"+"history/";
            createDir(newPath);
            return newPath;
        }
    }

    public static boolean createDir(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        File f = new File(dir);

        // A plain file with the directory's name is deleted first so that mkdirs can create the
        // directory in its place.
        if (f.isFile()) {
            f.delete();
        }
        if (!f.exists()) {
            return f.mkdirs();
        }
        return true;
    }

    public static boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }
}
