/*
 * Tests the support page reached from MainActivity's menu. It sets the music volume to 7, opens
 * AdActivity through its own ActivityController so that it can pause, stop and destroy the page at
 * the end, and presses the page's three buttons. The reward-video button only lowers the volume.
 * The pop-up and list buttons each open a screen whose ads show the text 广告, and destroying the
 * page restores the volume.
 */
package org.raphets.history.fun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.other.AdActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Support page (AdActivity from the main menu): reward video, pop-up ad and info-flow ads through the ad stand-in. */
public class AdTest extends AppTestBase {

    @Test
    public void supportPageShowsTheStandInAds() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        MainActivity main = launch(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_ad);
        Intent next = nextStarted(main);
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        // Built here instead of with launch() so that the controller is at hand for the explicit
        // lifecycle at the end.
        ActivityController<AdActivity> page = Robolectric.buildActivity(AdActivity.class, next).setup();
        AdActivity support = page.get();

        // Reward video: the stand-in has none (onAdError), so only the volume was turned down; no thanks.
        support.findViewById(R.id.tv_video_ad).performClick();
        idle();
        // The volume reads 1 after the click, although no video arrives.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(latestToast());

        support.findViewById(R.id.tv_pop_ad).performClick();
        Activity pop = launchNext(support);
        ViewGroup container = pop.findViewById(R.id.fl_container);
        // One child in the container is the pop-up ad view, added once the ad has loaded.
        waitFor(() -> container.getChildCount() == 1);
        assertEquals(List.of("广告"), texts(container));

        support.findViewById(R.id.tv_common_ad).performClick();
        RecyclerView ads = launchNext(support).findViewById(R.id.recyclerview_ad);
        // Three rows, each showing a single ad text.
        waitFor(() -> rows(ads) == 3);
        assertEquals(List.of("广告", "广告", "广告"), texts(ads));

        // Leaving the page puts the volume back.
        page.pause().stop().destroy();
        // 7 is the level set at the start, so destroying the page put back the volume it had
        // found.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
