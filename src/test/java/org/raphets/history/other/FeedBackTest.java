/*
 * Reaches the feedback screen through the settings row and checks both paths of its submit button.
 * Non-blank text is sent with the app version and the device's release, brand and model, after
 * which the screen finishes and a success toast shows; empty or blank text only shows a prompt
 * toast and leaves both the server's feedback list and the screen as they were.
 */
package org.raphets.history.other;

import android.os.Build;
import android.widget.EditText;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.other.FeedBackActivity;
import org.raphets.history.ui.other.SettingActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 23: feedback text and device details reach the server; empty text is refused. */
public class FeedBackTest extends AppTestBase {

    private FeedBackActivity open() throws Exception {
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.ll_feedback_setting).performClick();
        return (FeedBackActivity) launchNext(setting);
    }

    @Test
    public void sendsTextWithDeviceDetails() throws Exception {
        FeedBackActivity feedback = open();
        // The nanosecond suffix makes the text unique, so the filter below picks out this
        // submission among any others the server holds.
        String text = "希望增加更多朝代的内容 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  " + text + " ");
        // The field holds the text padded with spaces, yet the filter compares against the
        // unpadded text, so the content sent must be trimmed.
        feedback.findViewById(R.id.btn_submit_feedback).performClick();
        // The screen finishing is taken as the sign that the submission went through.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", latestToast());
        Map<String, String> sent = server.feedbacks().stream()
                .filter(f -> text.equals(f.get("content"))).findFirst().get();
        assertEquals("3.4", sent.get("app_version"));
        assertEquals(Build.VERSION.RELEASE, sent.get("system_version"));
        assertEquals(Build.BRAND, sent.get("system_brand"));
        assertEquals(Build.MODEL, sent.get("system_model"));
    }

    /** Rule: empty or blank text shows a toast and sends nothing. */
    @Test
    public void emptyTextIsNotSent() throws Exception {
        FeedBackActivity feedback = open();
        int before = server.feedbacks().size();
        for (String text : new String[]{"", "   "}) {
            // Toasts are reset each round so the prompt read below comes from this tap and not
            // from the previous one.
            ShadowToast.reset();
            ((EditText) feedback.findViewById(R.id.et_feedback)).setText(text);
            feedback.findViewById(R.id.btn_submit_feedback).performClick();
            idle();
            assertEquals("请输入内容", latestToast());
        }
        // The short sleep and idle give any request that was sent time to reach the server before
        // its list is counted.
        Thread.sleep(200);
        idle();
        assertEquals(before, server.feedbacks().size());
        assertFalse(feedback.isFinishing());
    }
}
