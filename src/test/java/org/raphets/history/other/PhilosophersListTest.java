package org.raphets.history.other;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.philosophers.PhilosophersListActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: the menu opens the philosophers screen with its layout. */
public class PhilosophersListTest extends AppTestBase {

    @Test
    public void opensWithItsLayout() throws Exception {
        MainActivity main = launch(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_philosophers);
        PhilosophersListActivity screen = (PhilosophersListActivity) launchNext(main);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("内容整理中，敬请期待"));
    }
}
