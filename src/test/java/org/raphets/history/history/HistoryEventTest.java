/*
 * Switches the main screen to its second tab and checks the historical events list: rows show the
 * event names, a row without its own image shows the placeholder drawable, and a tap opens the
 * page viewer with that event's title and text. The second test checks that the first load fills
 * the list and that the following empty page ends load-more without adding rows.
 */
package org.raphets.history.history;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.MainActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryEventTest extends AppTestBase {

    /**
     * Tab index 1 is the events page; the wait requires at least the four events before the list
     * is handed back.
     */
    private RecyclerView openEventsPage(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        RecyclerView list = main.findViewById(R.id.recyclerview_history_event);
        waitFor(() -> rows(list) >= 4);
        return list;
    }

    @Test
    public void eventsPageRowOpensItsText() throws Exception {
        Activity main = launch(MainActivity.class);
        RecyclerView list = openEventsPage(main);
        assertTrue(texts(list).containsAll(Arrays.asList("鸦片战争", "戊戌变法")));
        // The event at position 1 has no image of its own, so its ImageView must hold the
        // placeholder resource, read through the Robolectric drawable shadow.
        ImageView noImage = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_history_event_item);
        assertEquals(R.drawable.img_place_holder, shadowOf(noImage.getDrawable()).getCreatedFromResId());
        // Position 2 is the third event, 辛亥革命.
        clickRow(list, 2);
        Activity html = launchNext(main);
        assertTrue(html instanceof HtmlDataActivity);
        assertEquals("辛亥革命", ((AppCompatActivity) html).getSupportActionBar().getTitle());
        assertEquals("1911年武昌起义爆发，各省响应，次年清帝退位。",
                ((TextView) html.findViewById(R.id.tv_html)).getText().toString());
    }

    /** The server pages events from 0: page 0 holds all four, page 1 is empty. */
    @Test
    public void firstRequestIsPageZeroAndEmptyPageOneEndsLoadMore() {
        Activity main = launch(MainActivity.class);
        RecyclerView list = openEventsPage(main);
        assertEquals(5, rows(list)); // four events overflow the default 470dp screen: the load-more footer follows
        // Scrolling to the footer at position 4 asks for the next page; since it comes back empty,
        // the footer switches to its end view and the count stays at five.
        list.scrollToPosition(4);
        waitFor(() -> {
            View end = list.findViewById(R.id.tv_load_end_load_more);
            return end != null && end.getVisibility() == View.VISIBLE;
        });
        assertEquals(5, rows(list));
        // Back at the top and idled, the first row must still be the first event, showing the
        // empty page neither replaced nor reordered the list.
        list.scrollToPosition(0);
        idle();
        assertEquals("鸦片战争", texts(list).get(0));
    }
}
