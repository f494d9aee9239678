/*
 * Exercises the page viewer and its reading-settings sheet, opened from the page_setting menu
 * item. Helpers open the page with title and content extras, tap views in the latest dialog, read
 * integers saved through SPUtil, and turn text size back into sp. The tests check that the saved
 * font size stays within 10 to 30, that each line-space circle saves and applies 2, 5, 10 or 15,
 * that the themes save 100, 200 or 300 and recolour text and background, that the event page reads
 * these saved values, and that night mode shows the black theme without overwriting the saved one.
 */
package org.raphets.history.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.chinese_history.DynastyEventDetailActivity;
import org.raphets.history.utils.SPUtil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HtmlDataTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    /** With the extras its callers pass. */
    private HtmlDataActivity open(String content) {
        return launch(HtmlDataActivity.class, new Intent(app, HtmlDataActivity.class)
                .putExtra("title", "秦文化").putExtra("content", content));
    }

    /**
     * The menu item is clicked through the activity shadow and the looper idled so the sheet is
     * showing; the latest dialog is taken to be that sheet, so a dialog opened after it would be
     * returned instead.
     */
    private static Dialog settings(Activity page) {
        shadowOf(page).clickMenuItem(R.id.page_setting);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Each tap is a separate click, so tapping past a limit tests the clamping rather than jumping
     * straight to a value.
     */
    private static void tap(Dialog sheet, int id, int times) {
        for (int i = 0; i < times; i++) {
            sheet.findViewById(id).performClick();
        }
    }

    /**
     * A missing key reads as 0; the cast expects the stored value to be an Integer.
     */
    private int saved(String key) {
        return (int) SPUtil.get(app, key, 0);
    }

    /**
     * Pixel size divided by scaledDensity gives sp, e.g. 34px at a scaled density of 2 is 17sp.
     */
    private static float sp(TextView text) {
        return text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Compares the text colour of tv_html and the colour of the scroll view's background, which
     * must be a ColorDrawable for the cast to hold.
     */
    private void assertTheme(Activity page, int textColour, int background) {
        assertEquals(app.getColor(textColour), ((TextView) page.findViewById(R.id.tv_html)).getCurrentTextColor());
        assertEquals(app.getColor(background), ((ColorDrawable) page.findViewById(R.id.scrollView_html).getBackground()).getColor());
    }

    @Test
    public void showsTitleAndHtmlAndItsSettingsSheetSavesTheFontSize() {
        HtmlDataActivity page = open("<p>书同文，以<b>小篆</b>为标准字体。</p>");
        TextView text = page.findViewById(R.id.tv_html);
        assertEquals("秦文化", page.getSupportActionBar().getTitle());
        assertEquals("书同文，以小篆为标准字体。", text.getText().toString().trim());
        Dialog sheet = settings(page);
        assertTrue(sheet.isShowing());
        // With nothing saved the sheet starts at 16, so one plus tap gives 17 both in storage and
        // on the page text.
        assertEquals("16", ((TextView) sheet.findViewById(R.id.read_setting_tv_font)).getText().toString());
        tap(sheet, R.id.read_setting_tv_font_plus, 1);
        assertEquals(17, saved("default_page_text_size"));
        assertEquals(17f, sp(text), 0.01f);
    }

    @Test
    public void fontSizeStaysWithinTenToThirty() {
        // Saving 30 before opening starts the page at the upper limit, so the plus tap below must
        // leave it unchanged.
        SPUtil.put(app, "default_page_text_size", 30);
        HtmlDataActivity page = open("文");
        Dialog sheet = settings(page);
        TextView font = sheet.findViewById(R.id.read_setting_tv_font);
        tap(sheet, R.id.read_setting_tv_font_plus, 1);
        assertEquals("30", font.getText().toString());
        assertEquals(30, saved("default_page_text_size"));
        // Without a limit, 25 taps from 30 would reach 5; the assertions require the value to stop
        // at 10 on screen, in storage and on the text.
        tap(sheet, R.id.read_setting_tv_font_minus, 25);
        assertEquals("10", font.getText().toString());
        assertEquals(10, saved("default_page_text_size"));
        assertEquals(10f, sp(page.findViewById(R.id.tv_html)), 0.01f);
    }

    @Test
    public void lineSpaceCirclesSaveAndApplyTwoFiveTenFifteen() {
        HtmlDataActivity page = open("文");
        TextView text = page.findViewById(R.id.tv_html);
        Dialog sheet = settings(page);
        int[] circles = {R.id.iv_line_space_one, R.id.iv_line_space_two, R.id.iv_line_space_three, R.id.iv_line_space_four};
        int[] spaces = {2, 5, 10, 15};
        for (int i = 0; i < circles.length; i++) {
            tap(sheet, circles[i], 1);
            assertEquals(spaces[i], saved("default_page_line_space"));
            // Spacing is saved in dp and applied in pixels, so at a density of 2 the value 5 gives
            // 10px; the 0.5 tolerance absorbs rounding.
            assertEquals(spaces[i] * app.getResources().getDisplayMetrics().density, text.getLineSpacingExtra(), 0.5f);
        }
    }

    @Test
    public void themesAreSavedAppliedAndReadByTheEventPage() {
        HtmlDataActivity page = open("文");
        Dialog sheet = settings(page);
        // Each row is radio button, saved theme value, text colour, background; ending on green
        // again checks that switching back from white restores the green colours.
        int[][] themes = {{R.id.rb_setting_green, 200, R.color.black_normal, R.color.green_bg},
                {R.id.rb_setting_black, 300, R.color.gray_white, R.color.black_normal},
                {R.id.rb_setting_white, 100, R.color.black_normal, R.color.white},
                {R.id.rb_setting_green, 200, R.color.black_normal, R.color.green_bg}};
        for (int[] theme : themes) {
            tap(sheet, theme[0], 1);
            assertEquals(theme[1], saved("default_page_theme"));
            assertTheme(page, theme[2], theme[3]);
        }
        // Two plus taps from the default 16 make 18, and the third circle is 10; both are expected
        // again on the event page.
        tap(sheet, R.id.read_setting_tv_font_plus, 2);
        tap(sheet, R.id.iv_line_space_three, 1);

        // The event page gets only an id, so everything it shows about the theme, size and spacing
        // must come from the saved settings; the wait covers its text arriving after launch.
        DynastyEventDetailActivity event = launch(DynastyEventDetailActivity.class,
                new Intent(app, DynastyEventDetailActivity.class).putExtra("id", "601"));
        TextView text = event.findViewById(R.id.tv_html);
        waitFor(() -> text.getText().length() > 0);
        // Green was the last theme chosen, so the event page must show black text on the green
        // background.
        assertTheme(event, R.color.black_normal, R.color.green_bg);
        assertEquals(18f, sp(text), 0.01f);
        assertEquals(10 * app.getResources().getDisplayMetrics().density, text.getLineSpacingExtra(), 0.5f);
    }

    @Test
    public void nightModeShowsTheBlackThemeWithoutSavingIt() {
        // The saved theme is green (200) while night mode is on, so the page must override it on
        // screen only.
        SPUtil.put(app, "default_page_theme", 200);
        SPUtil.put(app, "night_mode", true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        try {
            HtmlDataActivity page = open("文");
            assertTheme(page, R.color.gray_white, R.color.black_normal);
            assertTrue(((RadioButton) settings(page).findViewById(R.id.rb_setting_black)).isChecked());
            assertEquals(200, saved("default_page_theme"));
        } finally {
            // Resetting in finally keeps night mode from leaking into later tests even when an
            // assertion above fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // With the default night mode back to off, a fresh page must fall back to the still-saved
        // green theme.
        assertTheme(open("文"), R.color.black_normal, R.color.green_bg);
    }
}
