/*
 * Launches the main screen, opens the fifth home row into the dynasty detail screen, then checks
 * the action-bar title and introduction, the intent sent by the political-topic entry, and the
 * event rows, ending on the event page opened from the third row. The tall-screen qualifier on the
 * class matters because the list must report exactly three rows at once, which the assertions
 * treat as the header plus both events.
 */
package org.raphets.history.history;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.chinese_history.DynastyDetailActivity;
import org.raphets.history.ui.chinese_history.DynastyEventDetailActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so the header and both events of 秦 are laid out together. */
@Config(qualifiers = "w400dp-h900dp")
public class DynastyDetailTest extends AppTestBase {

    @Test
    public void homeRowOpensDetailWithIntroductionTopicsAndEvents() throws Exception {
        Activity main = launch(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.recyclerview_dynasty_list);
        waitFor(() -> rows(home) > 4);
        clickRow(home, 4); // the header is row 0: 夏 商 周 秦
        Activity detail = launchNext(main);
        assertTrue(detail instanceof DynastyDetailActivity);
        RecyclerView list = detail.findViewById(R.id.recyclerview_dynasty_detail);
        // Three rows: position 0 is the header holding the introduction and topic entries,
        // positions 1 and 2 are the two events, which is why the click below uses position 2 to
        // reach the second event, 焚书坑儒.
        waitFor(() -> rows(list) == 3);
        assertEquals("秦", ((AppCompatActivity) detail).getSupportActionBar().getTitle());
        assertEquals("秦王嬴政灭六国，自称始皇帝，国祚虽短却影响深远。",
                ((TextView) detail.findViewById(R.id.tv_introduction_dynasty_detail)).getText().toString());

        detail.findViewById(R.id.ll_political).performClick();
        // The topic entry is checked only through its started intent, so title and content are
        // read from the extras without the topic page ever being created.
        Intent topic = nextStarted(detail);
        assertEquals(HtmlDataActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("秦政治", topic.getStringExtra("title"));
        assertEquals("废分封、行郡县，皇帝独揽大权。", topic.getStringExtra("content"));

        assertTrue(texts(list).containsAll(Arrays.asList("秦灭六国", "焚书坑儒")));
        clickRow(list, 2);
        Activity event = launchNext(detail);
        assertTrue(event instanceof DynastyEventDetailActivity);
        TextView text = event.findViewById(R.id.tv_html);
        // The body is compared only after the text becomes non-empty, since the event page fills
        // it after launch while the title is already set.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("焚书坑儒", ((AppCompatActivity) event).getSupportActionBar().getTitle());
        assertEquals("丞相李斯建议焚烧私藏的诗书百家语，次年又有四百余名方士儒生被坑杀于咸阳。", text.getText().toString());
    }
}
