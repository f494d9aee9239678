/*
 * Opens the fairy-tale list from the right image on the main screen and checks its title and first
 * row, then that the sixth row starts the page viewer with that tale's title and content as
 * extras.
 */
package org.raphets.history.history;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.MainActivity;


import static org.junit.Assert.assertEquals;

public class FairyTaleListTest extends AppTestBase {

    @Test
    public void homeRightImageOpensFairyTalesWhoseRowOpensItsText() throws Exception {
        Activity main = launch(MainActivity.class);
        // The home list must have more than one row before the image is tapped, so the home screen
        // has finished its first load.
        waitFor(() -> rows(main.findViewById(R.id.recyclerview_dynasty_list)) > 1);
        main.findViewById(R.id.iv_right_menu_home_fragment).performClick();
        Activity tales = launchNext(main);
        RecyclerView list = tales.findViewById(R.id.recyclerview_fairy_tale);
        waitFor(() -> rows(list) >= 6);
        assertEquals("古代神话故事", ((AppCompatActivity) tales).getSupportActionBar().getTitle());
        assertEquals("盘古开天", texts(list).get(0));
        // Position 5 is the sixth tale, 大禹治水; only the started intent is inspected, so the page
        // itself is never created.
        clickRow(list, 5);
        Intent next = nextStarted(tales);
        assertEquals(HtmlDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("大禹治水", next.getStringExtra("title"));
        assertEquals("禹改堵为疏，治水十三年，三过家门而不入。", next.getStringExtra("content"));
    }
}
