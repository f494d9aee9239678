/*
 * Loads images into ImageView widgets with Picasso or Glide. Each loader is a static call that
 * takes a context, a URL and the target view.
 */
package org.raphets.history.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.squareup.picasso.Picasso;

public class ImageLoaderUtil {
    // 使用Picasso加载，当url变了才加载
    public static void load(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).noPlaceholder().into(imageView);
    }

    // 使用Glide强制加载网络图片
    public static void loadWithSignature(Context context, String url, ImageView imageView) {
        // A signature built from the current time differs on every call, so Glide's cache never
        // matches and the image is fetched again each time.
        Glide.with(context)
                .load(url)
                .signature(new StringSignature(System.currentTimeMillis() + ""))
                .into(imageView);
    }

    // 使用Picasso加载，当url变了才加载,加载占位符
    public static void loadWithPlaceHolder(Context context, String url, ImageView imageView, int res) {
        // An empty url loads nothing (null) and shows the placeholder.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).placeholder(res).error(res).into(imageView);
    }
}
