/*
 * Follows the 国学 page into 诸子百家: the entry opens the screen, its overview tab shows the
 * description, and the list tab's rows open a school's own text. Each launchNext picks up the
 * activity the previous screen started.
 */
package org.raphets.history.sinology;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;

import static org.junit.Assert.assertTrue;

public class BaijiaActivityTest extends AppTestBase {

    /** 国学 page → 诸子百家: the overview tab, then a school from the list tab opens its text. */
    @Test
    public void overviewThenSchoolOpensItsText() throws Exception {
        Activity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        idle();
        main.findViewById(R.id.ll_baijia_sinology_fragment).performClick();
        Activity baijia = launchNext(main);
        assertTrue(texts(baijia.getWindow().getDecorView()).contains("诸子百家"));
        TextView overview = baijia.findViewById(R.id.tv_describe_baijia);
        assertTrue(overview.getText().toString().startsWith("诸子百家是对春秋战国时期各种学术派别的总称"));

        ((TabLayout) baijia.findViewById(R.id.tab_baijia)).getTabAt(1).select();
        // The list's rows load only after its tab is selected, so they are awaited.
        RecyclerView list = baijia.findViewById(R.id.recyclerview_baijia);
        waitFor(() -> texts(list).contains("名家"));
        // The row at position 1 is expected to open 道家 with its one-line description.
        clickRow(list, 1);
        Activity school = launchNext(baijia);
        assertTrue(texts(school.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("道家", "主张道法自然、清静无为，追求人与自然的和谐。")));
    }
}
