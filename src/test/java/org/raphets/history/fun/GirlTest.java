/*
 * Tests the pictures screen opened from the main menu against the test content server. It covers
 * the paged list, the one- or two-column toggle whose icon offers the other layout, the detail
 * screen with its download, and the refused-permission path. span reads the grid's column count
 * and icon reads the resource an ImageView's drawable was created from. The download test grants
 * storage permission and checks the file saved in the app's external pictures directory. The
 * refusal test feeds a denied result and checks the settings dialog, and the paging test scrolls
 * to the end until an empty page stops loading.
 */
package org.raphets.history.fun;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.girl.GirlDetailActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures (GirlActivity from the main menu): paged list, column toggle, detail with download. */
public class GirlTest extends AppTestBase {

    private static int span(RecyclerView list) {
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource the current drawable was created from, so it can
        // be compared with mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pictureOpensAndIsSaved() throws Exception {
        Activity pictures = openFromMainMenu(R.id.menu_girl);
        RecyclerView list = pictures.findViewById(R.id.recyclerview_girl);
        waitFor(() -> rows(list) >= 10);

        ImageView toggle = pictures.findViewById(R.id.iv_change_girl_list);
        toggle.performClick();
        idle();
        // After one press the grid has 2 columns and the icon offers the one-column layout; a
        // second press returns to 1 column and the two-column icon.
        assertEquals(2, span(list));
        assertEquals(R.mipmap.icon_one_column, icon(toggle));
        toggle.performClick();
        assertEquals(1, span(list));
        assertEquals(R.mipmap.icon_two_column, icon(toggle));

        // Row 1 is the second picture, so the detail screen receives img/img2.png on the server's
        // base URL.
        clickRow(list, 1);
        Activity detail = launchNext(pictures);
        assertEquals(GirlDetailActivity.class, detail.getClass());
        assertEquals(server.baseUrl() + "img/img2.png", detail.getIntent().getStringExtra("url"));
        ImageView picture = detail.findViewById(R.id.iv_girl_detail);
        waitFor(() -> picture.getDrawable() != null);

        // Both permissions are granted in advance so that the download proceeds without a
        // permission request.
        shadowOf(detail.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The download loads the picture afresh, and a garbage collection runs while it loads.
        Picasso.with(detail).invalidate(server.baseUrl() + "img/img2.png");
        detail.findViewById(R.id.iv_download_girl_list).performClick();
        idle();
        System.gc();
        // String.valueOf turns a missing toast (null) into the text "null", so startsWith does not
        // throw while waiting.
        waitFor(() -> String.valueOf(latestToast()).startsWith("图片已保存到"));
        // The toast is the prefix followed by the saved file's path, so removing the prefix leaves
        // the file.
        File saved = new File(latestToast().substring("图片已保存到".length()));
        assertEquals(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void downloadRefusedForGoodPointsToTheAppSettings() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GirlDetailActivity.class)
                .putExtra("url", server.baseUrl() + "img/img1.png");
        Activity detail = launch(GirlDetailActivity.class, open);
        detail.findViewById(R.id.iv_download_girl_list).performClick();
        idle();
        // The person refuses in the system's dialog (no rationale any more: "don't ask again").
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        // Called directly with two denials, as the system dialog would return them for the two
        // requested permissions.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请前往设置页面手动打开App相关权限"));
        dialog.findViewById(R.id.tv_ok_common_dialog).performClick();
        Intent settings = nextStarted(detail);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + detail.getPackageName(), settings.getDataString());
        // The refusal wrote nothing: the pictures directory stays empty.
        assertEquals(0, detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
    }

    @Test
    public void pagesAppendUntilAnEmptyPageEndsLoadMore() throws Exception {
        RecyclerView list = openFromMainMenu(R.id.menu_girl).findViewById(R.id.recyclerview_girl);
        // The first page holds 10 pictures.
        waitFor(() -> rows(list) >= 10);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(10, adapter.getData().size());
        // Scrolling to the last row asks for the next page, which adds 2 pictures, making 12.
        list.scrollToPosition(rows(list) - 1);
        waitFor(() -> adapter.getData().size() == 12);
        // Page 3 is empty: the footer shows its end view and nothing more is asked for.
        list.scrollToPosition(rows(list) - 1);
        waitFor(() -> texts(list).contains("没有更多了"));
        // Still 12 after the end view shows, so the empty third page added nothing.
        assertEquals(12, adapter.getData().size());
    }
}
