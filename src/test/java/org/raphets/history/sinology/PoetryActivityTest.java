/*
 * Walks from the 国学 page into 诗词歌赋, picks the 唐诗 tab and opens 静夜思. It checks the list holds Tang
 * poems only, that the annotation, translation and appreciation buttons each replace the content
 * text, and that the reading settings sheet both saves the font size and background and applies
 * them to the open poem.
 */
package org.raphets.history.sinology;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.utils.SPUtil;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the whole 唐诗 page is on it. */
@Config(qualifiers = "h1000dp")
public class PoetryActivityTest extends AppTestBase {

    /**
     * 国学 page → 诗词歌赋, tab 唐诗: only Tang poems; 静夜思 opens with its text, annotation, translation and
     * appreciation tabs, and its settings sheet saves and applies the font size and background.
     */
    @Test
    public void tangPoemShowsItsTabsAndSettings() throws Exception {
        Activity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        idle();
        main.findViewById(R.id.ll_poetry_sinology_fragment).performClick();
        AppCompatActivity poetry = (AppCompatActivity) launchNext(main);
        ((TabLayout) poetry.findViewById(R.id.tab_poetry)).getTabAt(1).select();
        idle();
        // FragmentPagerAdapter tags its pages as "android:switcher:" plus the pager id and
        // position, so this finds the 唐诗 page at position 1.
        RecyclerView list = poetry.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_poetry + ":1").getView()
                .findViewById(R.id.recyclerview_poetry_list);
        waitFor(() -> texts(list).containsAll(Arrays.asList("静夜思", "登鹳雀楼", "春晓", "唐 · 李白")));
        // A Song poet in the list would mean the tab is not filtered by dynasty.
        assertFalse(texts(list).contains("宋 · 李清照"));

        clickRow(list, 0);
        Activity poem = launchNext(poetry);
        TextView content = poem.findViewById(R.id.tv_content_poetry);
        // The poem's text arrives asynchronously; the annotation and other buttons are used only
        // after it has.
        waitFor(() -> content.getText().toString().startsWith("床前明月光，疑是地上霜。"));
        assertTrue(texts(poem.getWindow().getDecorView()).containsAll(Arrays.asList("静夜思", "唐", "李白")));
        poem.findViewById(R.id.tv_poem_annotation).performClick();
        assertEquals("疑：好像。举头：抬头。", content.getText().toString());
        poem.findViewById(R.id.tv_poem_translation).performClick();
        assertEquals("译文\n月光洒在床前，像是地上结了一层霜。抬头看那明月，低头便想起了家乡。\n", content.getText().toString());
        poem.findViewById(R.id.tv_poem_appreciation).performClick();
        assertTrue(content.getText().toString().contains("全诗不用奇字"));

        shadowOf(poem).clickMenuItem(R.id.page_setting);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // One tap on plus raises the saved size from the default 16 to 17; the green option saves
        // theme 200 over the default 100.
        sheet.findViewById(R.id.read_setting_tv_font_plus).performClick();
        sheet.findViewById(R.id.rb_setting_green).performClick();
        assertEquals(17, SPUtil.get(poem, "default_page_text_size", 16));
        assertEquals(200, SPUtil.get(poem, "default_page_theme", 100));
        // The stored size is in dp, so the pixel size is 17 times the display density: at density
        // 2 that is 34.
        assertEquals(17 * poem.getResources().getDisplayMetrics().density, content.getTextSize(), 0.01);
        // The detail scroll view's background must now be a plain colour equal to the green
        // background resource.
        assertEquals(poem.getResources().getColor(R.color.green_bg),
                ((ColorDrawable) poem.findViewById(R.id.scrollView_poetry_detail).getBackground()).getColor());
    }
}
