/*
 * Drives the war search screen through its widgets and checks both the list it shows and the
 * search history it stores with LitePal. One test reaches the screen from the main menu and goes
 * through a search, a clear and a repeat search from a history chip to a result's next screen. The
 * other launches the screen directly to test how history is stored and deleted.
 */
package org.raphets.history.war;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.litepal.LitePal;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.war.WarSearchActivity;
import org.raphets.history.ui.war.model.WarSearchHistory;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WarSearchActivityTest extends AppTestBase {

    /** Menu → war search: empty keyword toast, a search, clear, the history chip searching again, a result row. */
    @Test
    public void searchClearAndSearchAgainFromHistory() throws Exception {
        Activity search = openFromMainMenu(R.id.menu_war_search);
        EditText keyword = search.findViewById(R.id.et_book_search);
        // The search action is fired on an empty field, so the only expected effect is the toast
        // asking for input.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", latestToast());

        RecyclerView results = search.findViewById(R.id.recyclerview_book_search);
        search(keyword, "火攻");
        waitFor(() -> texts(results).contains("赤壁之战"));
        search.findViewById(R.id.iv_clear_book_search).performClick();
        idle();
        assertEquals("", keyword.getText().toString());
        assertTrue(texts(results).isEmpty());
        RecyclerView chips = search.findViewById(R.id.recyclerview_search_history);
        // The history block lists its title and then one chip per stored keyword, so a single
        // search gives exactly these two texts.
        assertEquals(Arrays.asList("搜索历史", "火攻"), texts(search.findViewById(R.id.ll_search)));

        clickRow(chips, 0);
        assertEquals("火攻", keyword.getText().toString());
        waitFor(() -> texts(results).contains("赤壁之战"));
        clickRow(results, 0);
        // Tapping the first result must start the next screen with the id extra "6".
        assertEquals("6", nextStarted(search).getStringExtra("id"));
    }

    /** A keyword is saved once, the newest chip comes first, and delete clears the rows and the chips. */
    @Test
    public void historySavedOnceNewestFirstDeleteClears() {
        WarSearchActivity search = launch(WarSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_book_search);
        View history = search.findViewById(R.id.ll_search);
        assertEquals(View.GONE, history.getVisibility());
        search(keyword, "赤壁");
        search(keyword, "长平");
        search(keyword, "赤壁");
        // Three searches use two distinct keywords, so the repeated 赤壁 must not add a row and the
        // table holds 2.
        assertEquals(2, LitePal.findAll(WarSearchHistory.class).size());
        keyword.setText("");
        idle();
        // 赤壁 was stored first and 长平 second. The repeat of 赤壁 stored nothing new, so 长平 is the
        // newer row and comes first.
        assertEquals(Arrays.asList("搜索历史", "长平", "赤壁"), texts(history));

        // A fresh launch reads the stored keywords, so the history block is visible from the
        // start.
        search = launch(WarSearchActivity.class);
        history = search.findViewById(R.id.ll_search);
        assertEquals(View.VISIBLE, history.getVisibility());
        search.findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(LitePal.findAll(WarSearchHistory.class).isEmpty());
        assertEquals(0, rows(search.findViewById(R.id.recyclerview_search_history)));
    }

    /**
     * Sets the text, fires the keyboard search action and calls idle before the caller asserts.
     */
    private static void search(EditText keyword, String text) {
        keyword.setText(text);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }
}
