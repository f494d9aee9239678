/*
 * Reads the app's version name and saves bitmaps as JPEG files, reporting the result of each save
 * with a toast.
 */
package org.raphets.history.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 常用工具
 */
public class Tools {

    /**
     * 版本名称，取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 保存图片到应用的图片目录（外部存储不可用时存到内部files目录），返回保存的文件，失败返回null
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked, and a folder
            // that still does not exist surfaces as an IOException when the stream opens.
            dir.mkdirs();
        }
        File file = new File(dir, "history_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail; JPEG drops any transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            ToastUitl.showShort("图片已保存到" + file.getAbsolutePath());
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUitl.showShort("图片保存失败");
            return null;
        } finally {
            // Closing in finally covers both the success and the IOException paths; a failure to
            // close is only logged and does not change the returned result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
