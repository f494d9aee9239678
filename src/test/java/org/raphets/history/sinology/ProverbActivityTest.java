/*
 * Opens 民间谚语 from the 国学 page and checks the proverbs load into its list under the screen title.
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

public class ProverbActivityTest extends AppTestBase {

    /** 国学 page → 民间谚语: the proverbs themselves are listed under the screen's title. */
    @Test
    public void proverbsAreListed() throws Exception {
        Activity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        idle();
        main.findViewById(R.id.ll_proverb_sinology_fragment).performClick();
        Activity proverbs = launchNext(main);
        RecyclerView list = proverbs.findViewById(R.id.recyclerview_proverb);
        // Proverbs load asynchronously, so two known entries are awaited before the title is
        // checked.
        waitFor(() -> texts(list).containsAll(Arrays.asList("千里之行，始于足下。", "路遥知马力，日久见人心。")));
        assertTrue(texts(proverbs.getWindow().getDecorView()).contains("民间谚语"));
    }
}
