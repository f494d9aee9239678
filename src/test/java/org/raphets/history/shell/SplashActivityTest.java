/*
 * Starts the app the way the launcher does and checks the first-start privacy agreement.
 * startFromLauncher resolves the package's launch intent and launches the class it names, and
 * agreed reads the saved agreement flag. One test agrees, expects MainActivity at once, then
 * starts again and sees no second dialog; the other declines and expects the splash finished, no
 * saved flag, nothing started, and a fresh dialog on the next start.
 */
package org.raphets.history.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.utils.SPUtil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 (launch) and the first-start agreement. */
public class SplashActivityTest extends AppTestBase {

    private static Activity startFromLauncher() throws ClassNotFoundException {
        // Taking the launch intent from the package manager follows the manifest's launcher entry
        // instead of naming an activity class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
    }

    private static boolean agreed() {
        // false is returned when the key was never saved; the cast expects a boolean stored there.
        return (boolean) SPUtil.get(RuntimeEnvironment.getApplication(), "agreement_status", false);
    }

    @Test
    public void firstStartAgreeOpensMainThenLaterStartGoesThroughTheAd() throws Exception {
        Activity splash = startFromLauncher();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_ok_privacy_dialog).performClick();
        assertTrue(agreed());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity later = startFromLauncher();
        // The latest dialog still being the first one shows the second start created no new
        // dialog.
        assertSame("no second agreement", privacy, ShadowDialog.getLatestDialog());
        // On a later start MainActivity is started only after a delay, so the test waits for it
        // instead of checking at once.
        waitFor(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(later).getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void declineFinishesWithoutSavingAndAsksAgainNextStart() throws Exception {
        Activity splash = startFromLauncher();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // A non-cancelable dialog cannot be dismissed with back, so a choice is forced.
        assertFalse("back does not close it", shadowOf(privacy).isCancelable());
        privacy.findViewById(R.id.tv_cancel_privacy_dialog).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(agreed());
        assertNull(shadowOf(splash).getNextStartedActivity());

        startFromLauncher();
        // A new dialog instance that is showing: declining saved nothing, so the agreement is
        // asked again.
        assertTrue(ShadowDialog.getLatestDialog() != privacy && ShadowDialog.getLatestDialog().isShowing());
    }
}
