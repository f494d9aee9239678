/*
 * Covers the war detail screen in two tests. The first goes from the 战争 page's 外国战争 tab to a war
 * and checks its text, image and font setting; the second opens a war directly with openWar and
 * checks the favourite button against the rows LitePal stores. openWar builds the intent a war row
 * would and returns only once the detail text has arrived, so the favourite state is read after
 * loading.
 */
package org.raphets.history.war;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.litepal.LitePal;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.war.WarDetailActivity;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.utils.SPUtil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WarDetailActivityTest extends AppTestBase {

    /** 战争 page, tab 外国战争: that type's wars; one opens with its content, image and reading settings. */
    @Test
    public void foreignWarOpensWithContentImageAndSettings() throws Exception {
        AppCompatActivity main = (AppCompatActivity) launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(3);
        idle();
        // Page 3 of the main pager, found by FragmentPagerAdapter's "android:switcher:" tag.
        Fragment wars = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_main + ":3");
        ((TabLayout) wars.getView().findViewById(R.id.tab_war)).getTabAt(3).select();
        idle();
        // The tab at index 3 holds the list whose fragment has argument type 4; findFirst().get()
        // throws if no child fragment has it.
        RecyclerView list = wars.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 4).findFirst().get()
                .getView().findViewById(R.id.recyclerview_war);
        waitFor(() -> texts(list).containsAll(Arrays.asList("滑铁卢战役", "1815年", "拿破仑的最后一战", "斯大林格勒战役")));
        // A Chinese war in this list would mean it is not filtered by type.
        assertFalse(texts(list).contains("牧野之战"));

        clickRow(list, 0);
        Activity war = launchNext(main);
        TextView content = war.findViewById(R.id.tv_content_war_detail);
        waitFor(() -> content.getText().toString().equals("拿破仑在比利时滑铁卢败于英普联军，此后被流放圣赫勒拿岛。"));
        ImageView image = war.findViewById(R.id.iv_war_detail);
        // The image is loaded after the text, so the drawable is awaited until it is a bitmap.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(texts(war.getWindow().getDecorView()).contains("滑铁卢战役"));

        shadowOf(war).clickMenuItem(R.id.page_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_tv_font_plus).performClick();
        assertEquals(17, SPUtil.get(war, "default_page_text_size", 16));
        // Here the size is checked against scaledDensity: 17 times it in pixels after one plus
        // step from 16.
        assertEquals(17 * war.getResources().getDisplayMetrics().scaledDensity, content.getTextSize(), 0.01);
    }

    /** The favourite button saves the war, shows it saved on reopening, and a second tap deletes it. */
    @Test
    public void favouriteSavesDeletesAndIsRestored() {
        // Each openWar starts a new activity, so its button state comes only from what was saved.
        View like = openWar().findViewById(R.id.fab_like);
        assertFalse(like.isSelected());
        like.performClick();
        assertTrue(like.isSelected());
        // A favourite is stored as a WarBean holding the war's name and description.
        List<WarBean> saved = LitePal.findAll(WarBean.class);
        assertEquals(1, saved.size());
        assertEquals("赤壁之战", saved.get(0).getWar_name());
        assertEquals("孙刘联军火攻破曹", saved.get(0).getWar_describe());

        // Reopening shows the saved favourite as selected, and a tap removes the row.
        like = openWar().findViewById(R.id.fab_like);
        assertTrue(like.isSelected());
        like.performClick();
        assertFalse(like.isSelected());
        assertTrue(LitePal.findAll(WarBean.class).isEmpty());
        like = openWar().findViewById(R.id.fab_like);
        assertFalse(like.isSelected());

        // On one screen: favourite, unfavourite, favourite again keeps one saved row.
        like.performClick();
        like.performClick();
        like.performClick();
        assertEquals(1, LitePal.findAll(WarBean.class).size());
    }

    /** WarDetailActivity as a war row starts it, once its detail has arrived. */
    private static Activity openWar() {
        // The war is identified by its id extra, passed as the string "6", with the title shown
        // before the detail loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarDetailActivity.class)
                .putExtra("id", "6").putExtra("title", "赤壁之战");
        Activity war = launch(WarDetailActivity.class, intent);
        TextView content = war.findViewById(R.id.tv_content_war_detail);
        // Non-empty detail text is the sign that the war's data has arrived.
        waitFor(() -> content.length() > 0);
        return war;
    }
}
