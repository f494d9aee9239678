/*
 * Tests book search. search types a keyword into the search field, fires the IME search action and
 * runs the looper, and results returns the result list. The first test opens the screen from the
 * main menu and checks the empty-keyword toast and that a match opens the catalogue. The second
 * checks that the LitePal search history keeps each keyword once and that a chip repeats its
 * search. It also checks that delete clears the history from the screen and from the database.
 */
package org.raphets.history.book;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.litepal.LitePal;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.sinology.BookSearchActivity;
import org.raphets.history.ui.sinology.model.BookSearchHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: searching books by keyword, and the search history. */
public class BookSearchTest extends AppTestBase {

    private static void search(BookSearchActivity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_book_search);
        field.setText(keyword);
        // Calls onEditorAction directly, as the keyboard's search key would, so the screen's
        // editor-action handling runs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static RecyclerView results(BookSearchActivity screen) {
        return screen.findViewById(R.id.recyclerview_book_search);
    }

    @Test
    public void searchFromMenuListsMatchesThatOpenTheCatalogue() throws Exception {
        BookSearchActivity screen = (BookSearchActivity) openFromMainMenu(R.id.menu_book_search);

        // An empty keyword is refused with a toast and leaves the history empty.
        search(screen, "");
        assertEquals("请输入搜索内容", latestToast());
        assertTrue(LitePal.findAll(BookSearchHistory.class).isEmpty());

        search(screen, "司马");
        waitFor(() -> texts(results(screen)).contains("资治通鉴"));
        assertTrue(texts(results(screen)).contains("史记"));
        // Row 0 of the results for 司马 is 史记, book id 4.
        clickRow(results(screen), 0);
        Intent next = nextStarted(screen);
        assertEquals(BookCatelogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("史记", next.getStringExtra("title"));
        assertEquals("4", next.getStringExtra("id"));
    }

    @Test
    public void historyKeepsEachKeywordOnceNewestFirstAndDeleteClearsIt() {
        BookSearchActivity screen = launch(BookSearchActivity.class);
        // With no stored history the history block ll_search is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search).getVisibility());
        search(screen, "论语");
        search(screen, "庄子");
        search(screen, "论语");
        // Three searches with one keyword repeated leave two rows, so 论语 is stored once.
        assertEquals(2, LitePal.findAll(BookSearchHistory.class).size());

        // Clearing the search field brings the history chips into view.
        screen.findViewById(R.id.iv_clear_book_search).performClick();
        RecyclerView chips = screen.findViewById(R.id.recyclerview_search_history);
        waitFor(() -> texts(chips).size() == 2);
        // 庄子 comes before 论语: the repeated search of 论语 did not move it, so the order follows each
        // keyword's first search, newest first.
        assertEquals("[庄子, 论语]", texts(chips).toString());
        // Tapping chip 1 (论语) puts it in the field and runs that search.
        clickRow(chips, 1);
        assertEquals("论语", ((EditText) screen.findViewById(R.id.et_book_search)).getText().toString());
        waitFor(() -> texts(results(screen)).contains("孔子弟子及再传弟子记录孔子言行的语录集。"));

        // A new screen reads the stored history, so ll_search shows.
        BookSearchActivity reopened = launch(BookSearchActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.ll_search).getVisibility());
        reopened.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.GONE, reopened.findViewById(R.id.ll_search).getVisibility());
        assertTrue(LitePal.findAll(BookSearchHistory.class).isEmpty());
        // Yet another new screen shows that the deletion reached the database, not only the open
        // screen's views.
        assertEquals(View.GONE, launch(BookSearchActivity.class).findViewById(R.id.ll_search).getVisibility());

        // The deleted chips are gone from the screen too: searching again lists the keyword once.
        search(reopened, "论语");
        reopened.findViewById(R.id.iv_clear_book_search).performClick();
        RecyclerView left = reopened.findViewById(R.id.recyclerview_search_history);
        waitFor(() -> texts(left).size() > 0);
        assertEquals("[论语]", texts(left).toString());
    }
}
