/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt.sdk): the settings of its WebView,
 * handing on to the platform android.webkit.WebSettings. The text size is the platform's text
 * zoom (NORMAL = 100 %).
 */
package com.tencent.smtt.sdk;

public class WebSettings {

    public enum TextSize {
        SMALLEST(50),
        SMALLER(75),
        NORMAL(100),
        LARGER(150),
        LARGEST(200);

        final int zoom;

        TextSize(int zoom) {
            this.zoom = zoom;
        }
    }

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setTextSize(TextSize textSize) {
        mSettings.setTextZoom(textSize.zoom);
    }

    /** The size whose zoom is nearest the current text zoom. */
    public TextSize getTextSize() {
        int zoom = mSettings.getTextZoom();
        TextSize nearest = TextSize.NORMAL;
        for (TextSize size : TextSize.values()) {
            if (Math.abs(size.zoom - zoom) < Math.abs(nearest.zoom - zoom)) {
                nearest = size;
            }
        }
        return nearest;
    }
}
