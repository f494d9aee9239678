/*
 * Opens 成语典故 from the 国学 page, waits for the idioms to load and checks that one row opens with its
 * story.
 */
package org.raphets.history.sinology;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

public class IdiomListActivityTest extends AppTestBase {

    /** 国学 page → 成语典故: the idioms load, and one opens with its story. */
    @Test
    public void idiomOpensItsStory() throws Exception {
        Activity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        idle();
        main.findViewById(R.id.ll_idiom_sinology_fragment).performClick();
        Activity idioms = launchNext(main);
        RecyclerView list = idioms.findViewById(R.id.recyclerview_idiom);
        waitFor(() -> texts(list).containsAll(Arrays.asList("卧薪尝胆", "围魏救赵")));
        // The row at position 2 is expected to be 纸上谈兵.
        clickRow(list, 2);
        Activity idiom = launchNext(idioms);
        assertTrue(texts(idiom.getWindow().getDecorView()).containsAll(
                Arrays.asList("纸上谈兵", "赵括只会空谈兵法，长平一战全军覆没。比喻空谈理论、不切实际。")));
    }
}
