/*
 * Stand-in for RichText by zzhoujay (com.zzhoujay.richtext): renders HTML into a TextView through
 * android.text.Html. from(text) renders HTML when the text holds markup (a tag or an entity) and
 * sets plain text as it is (line breaks kept); fromHtml(text) always renders HTML. A null text
 * shows nothing. noImage(true) leaves images out; otherwise an <img> shows as the platform's
 * placeholder (images are not downloaded). clickable(true) makes links tappable; by default they
 * are not.
 */
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.regex.Pattern;

public class RichText {

    private static final Pattern MARKUP = Pattern.compile("<[a-zA-Z/!][^>]*>|&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]+);");

    private final String mText;
    private final boolean mHtml;
    private boolean mNoImage;
    private boolean mClickable;

    private RichText(String text, boolean html) {
        mText = text == null ? "" : text;
        mHtml = html;
    }

    /** HTML if the text has markup, plain text otherwise. */
    public static RichText from(String text) {
        return new RichText(text, text != null && MARKUP.matcher(text).find());
    }

    public static RichText fromHtml(String html) {
        return new RichText(html, true);
    }

    public RichText noImage(boolean noImage) {
        mNoImage = noImage;
        return this;
    }

    public RichText clickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    /** Shows the text in this TextView. */
    public RichText into(TextView textView) {
        CharSequence content = mHtml ? renderHtml() : mText;
        if (mClickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (textView.getMovementMethod() instanceof LinkMovementMethod) {
            textView.setMovementMethod(null);
        }
        textView.setText(content);
        return this;
    }

    @SuppressWarnings("deprecation")
    private CharSequence renderHtml() {
        Spanned html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(mText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            html = Html.fromHtml(mText);
        }
        if (!mNoImage) {
            return html;
        }
        // Each <img> became one character carrying an ImageSpan: take those out.
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = images.length - 1; i >= 0; i--) {
            int start = text.getSpanStart(images[i]);
            int end = text.getSpanEnd(images[i]);
            text.removeSpan(images[i]);
            if (start >= 0 && end > start) {
                text.delete(start, end);
            }
        }
        return text;
    }
}
