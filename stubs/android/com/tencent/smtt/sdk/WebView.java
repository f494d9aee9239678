/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt.sdk): a web view usable in XML that
 * hands on to the platform android.webkit.WebView it holds. Pages, including the redirects and
 * links they follow, load inside the view.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView mWebView;
    private final WebSettings mSettings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebView = new android.webkit.WebView(context);
        mWebView.setWebViewClient(new WebViewClient());
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSettings = new WebSettings(mWebView.getSettings());
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public WebSettings getSettings() {
        return mSettings;
    }

    /** Releases the platform web view; the view must not be used afterwards. */
    public void destroy() {
        removeView(mWebView);
        mWebView.destroy();
    }
}
