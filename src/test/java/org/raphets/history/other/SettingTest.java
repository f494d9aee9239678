/*
 * Opens the settings screen from the main menu and walks its rows in one test: the version text,
 * the font and line-space controls that write to SPUtil, the cache checkbox and clear-cache toast,
 * the feedback and privacy entries checked by their started intents, and last the night-mode row.
 * The test class subscribes to EventBus around that final click, recording each message code in a
 * list, so it can check that exactly one event with code 1 was posted and that the screen restarts
 * with the switch on.
 */
package org.raphets.history.other;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.Constants;
import org.raphets.history.R;
import org.raphets.history.ui.CommonWebActivity;
import org.raphets.history.ui.other.FeedBackActivity;
import org.raphets.history.ui.other.SettingActivity;
import org.raphets.history.utils.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 22: version, reading defaults, the entry rows, and the night-mode switch restarting the screen. */
public class SettingTest extends AppTestBase {

    /**
     * Filled by onMessageEvent only while this test object is registered on the default bus.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(Constants.MessageEvent event) {
        events.add(event.getMessage());
    }

    @Test
    public void settingsAreShownSavedAndOpened() throws Exception {
        SettingActivity setting = (SettingActivity) openFromMainMenu(R.id.menu_setting);
        assertEquals("v 3.4", ((TextView) setting.findViewById(R.id.tv_version_name_setting)).getText().toString());

        // One plus tap from the default 16 gives 17, and the fourth circle saves 15, matching the
        // pair read back below.
        setting.findViewById(R.id.read_setting_tv_font_plus).performClick();
        setting.findViewById(R.id.iv_line_space_four).performClick();
        assertEquals("17", ((TextView) setting.findViewById(R.id.read_setting_tv_font)).getText().toString());
        assertEquals(Arrays.asList(17, 15), Arrays.asList(SPUtil.get(setting, "default_page_text_size", 0),
                SPUtil.get(setting, "default_page_line_space", 0)));

        setting.findViewById(R.id.ll_cache_setting).performClick();
        assertTrue(((CheckBox) setting.findViewById(R.id.cb_cache_setting)).isChecked());
        setting.findViewById(R.id.ll_clear_cache_setting).performClick();
        assertEquals("清除成功", latestToast());

        setting.findViewById(R.id.ll_feedback_setting).performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        setting.findViewById(R.id.ll_privacy_policy_setting).performClick();
        Intent privacy = nextStarted(setting);
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", privacy.getStringExtra("web_url"));

        // Registering only around the click keeps other posts out of the list, and the finally
        // block unregisters even if the click throws.
        EventBus.getDefault().register(this);
        try {
            setting.findViewById(R.id.ll_nighte_mode_setting).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The single click must post exactly one message, with code 1.
        assertEquals(Arrays.asList(1), events);
        assertEquals(true, SPUtil.get(setting, "night_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The screen finishes itself, and the next started activity is a new settings screen whose
        // switch reflects the saved night mode.
        assertTrue(setting.isFinishing());
        SettingActivity restarted = (SettingActivity) launchNext(setting);
        assertTrue(((SwitchCompat) restarted.findViewById(R.id.switch_night_mode)).isChecked());
    }
}
