/*
 * Exercises the version check behind SettingActivity's update row, with the server's version set
 * in each test. checkUpdateShowsDialog taps the row, waits until a dialog is showing and checks it
 * is the update dialog. One test confirms the update and inspects the request handed to
 * DownloadManager; the other walks version 34 (toast only), 35 (optional dialog) and 35 with 1
 * (forced dialog). The @After hook sets the version back to 34.
 */
package org.raphets.history.shell;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.other.SettingActivity;
import org.raphets.history.widget.VersionUpdateDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28 (update download) and the update rule, through SettingActivity's update row. */
public class VersionUpdateTest extends AppTestBase {

    @After
    public void restoreVersion() {
        server.setVersion(34, 0);
    }

    private static Dialog checkUpdateShowsDialog(Activity setting) {
        setting.findViewById(R.id.ll_check_update_setting).performClick();
        // The answer arrives asynchronously, so the wait covers both the dialog existing and it
        // being shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDownloadsTheNewVersionThroughDownloadManager() {
        server.setVersion(36, 0);
        Dialog update = checkUpdateShowsDialog(launch(SettingActivity.class));
        update.findViewById(R.id.tv_ok_common_dialog).performClick();
        idle();
        assertFalse(update.isShowing());
        assertEquals("开始下载...", latestToast());
        // Robolectric's ShadowDownloadManager records each enqueued request, so its count and
        // fields can be read back.
        ShadowDownloadManager downloads = shadowOf((DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(server.baseUrl() + "download/history.apk", request.getUri().toString());
        // The file name starts with the new version number: version 36 gives 36history.apk in a
        // history folder.
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith("/history/36history.apk"));
        assertEquals("往史之鉴新版本升级", request.getTitle().toString());
        assertEquals("application/vnd.android.package-archive", request.getMimeType().toString());
    }

    @Test
    public void onlyAVersionAbove34OffersTheUpdateAndForceHidesCancel() {
        Activity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.ll_check_update_setting).performClick();
        waitFor(() -> "已经是最新版本了".equals(latestToast()));
        // Null means no dialog was created in this test at all, not just that none is showing.
        assertNull(ShadowDialog.getLatestDialog());

        server.setVersion(35, 0);
        Dialog optional = checkUpdateShowsDialog(setting);
        // An optional update shows the cancel button and hides the forced-update notice.
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_cancle_common_dialog).getVisibility());
        assertEquals(View.GONE, optional.findViewById(R.id.tv_force_update).getVisibility());
        // Cancel closes the dialog, so the next check below can show a new one.
        optional.findViewById(R.id.tv_cancle_common_dialog).performClick();
        assertFalse(optional.isShowing());

        server.setVersion(35, 1);
        Dialog forced = checkUpdateShowsDialog(setting);
        // A forced update hides the whole button row and shows the forced notice, and back cannot
        // dismiss the dialog.
        assertEquals(View.GONE, forced.findViewById(R.id.ll_update).getVisibility());
        assertEquals(View.VISIBLE, forced.findViewById(R.id.tv_force_update).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }
}
