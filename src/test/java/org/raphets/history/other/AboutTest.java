/*
 * Opens the about screen from the main menu, checks the version text it shows, and checks that
 * tapping the e-mail entry puts the address on the system clipboard and shows a confirmation
 * toast.
 */
package org.raphets.history.other;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.other.AboutActivity;

import static org.junit.Assert.assertEquals;

/** Job 24: the version shown, the e-mail copied by a tap. */
public class AboutTest extends AppTestBase {

    @Test
    public void showsVersionAndCopiesEmail() throws Exception {
        AboutActivity about = (AboutActivity) openFromMainMenu(R.id.menu_about);
        assertEquals("v 3.4", ((TextView) about.findViewById(R.id.tv_version_about)).getText().toString());

        about.findViewById(R.id.tv_email_about_us).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds the copied text; if the tap copied nothing,
        // getPrimaryClip returns null and the test fails with an exception rather than an
        // assertion.
        assertEquals("history.app@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱复制成功", latestToast());
    }
}
