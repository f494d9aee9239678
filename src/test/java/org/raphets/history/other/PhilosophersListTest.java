/*
 * Opens the philosophers screen from the main menu and checks that its window shows the
 * placeholder message from its layout.
 */
package org.raphets.history.other;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.philosophers.PhilosophersListActivity;

import static org.junit.Assert.assertTrue;

/** Job 29: the menu opens the philosophers screen with its layout. */
public class PhilosophersListTest extends AppTestBase {

    @Test
    public void opensWithItsLayout() throws Exception {
        PhilosophersListActivity screen = (PhilosophersListActivity) openFromMainMenu(R.id.menu_philosophers);
        // The whole decor view is searched, so the check passes wherever in the layout the message
        // sits.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("内容整理中，敬请期待"));
    }
}
