/*
 * Tests the book-detail screen against the test content server. openBook launches
 * BookCatelogActivity with the extras the book list sends and waits until the server's answer has
 * built both tabs, and each test drives the screen from there. The tests read the description,
 * then switch to the catalogue tab and check that a chapter row opens the reader with the book and
 * chapter ids. They check that an empty catalogue causes no error, and toggle the favourite while
 * checking the LitePal rows and the icon on reopened screens.
 */
package org.raphets.history.book;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.litepal.LitePal;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.book.BookContentActivity;
import org.raphets.history.ui.collection.model.CollectionBook;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 11: a book's description and catalogue tabs, and the favourite toggle. */
public class BookCatelogTest extends AppTestBase {

    /** Opens the catalogue with the extras the book list passes, once the server's answer is shown. */
    static BookCatelogActivity openBook(String id, String title) {
        // describe is left empty, so the description asserted later can only come from the
        // server's answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCatelogActivity.class)
                .putExtra("id", id).putExtra("title", title).putExtra("describe", "");
        BookCatelogActivity book = launch(BookCatelogActivity.class, intent);
        TabLayout tabs = book.findViewById(R.id.tab_book_detail);
        // Waiting for both tabs keeps tests from reading the pages before the response has been
        // applied.
        waitFor(() -> tabs.getTabCount() == 2);
        return book;
    }

    @Test
    public void showsDescriptionThenCatalogueWhoseRowOpensChapter() {
        BookCatelogActivity book = openBook("1", "论语");
        idle();
        assertTrue(texts(book.findViewById(R.id.viewpager_book_detail)).contains("孔子弟子及再传弟子记录孔子言行的语录集。"));

        ((TabLayout) book.findViewById(R.id.tab_book_detail)).getTabAt(1).select();
        RecyclerView catalogue = book.findViewById(R.id.recyclerview_catelog);
        // The catalogue fills asynchronously, so the test waits for its three chapter rows before
        // comparing them.
        waitFor(() -> texts(catalogue).size() == 3);
        assertEquals("[学而篇, 为政篇, 八佾篇]", texts(catalogue).toString());

        // Row 1 is 为政篇, the second chapter, and the reader is asked for it with catalog_id 102.
        clickRow(catalogue, 1);
        Intent next = nextStarted(book);
        assertEquals(BookContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("102", next.getStringExtra("catalog_id"));
    }

    /** A book whose catalogue is empty opens without a crash; start-read then falls back to chapter "1". */
    @Test
    public void emptyCatalogueOpensAndStartReadFallsBack() {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // where a crash in a result callback ends up
        try {
            BookCatelogActivity book = openBook("13", "墨子");
            idle();
            // An empty list shows that handling the empty catalogue sent no error to the RxJava
            // error handler.
            assertEquals("[]", crashes.toString());
            book.findViewById(R.id.tv_start_read).performClick();
            assertEquals("1", nextStarted(book).getStringExtra("catalog_id"));
        } finally {
            // Setting null restores RxJava's default error handling, so later tests do not collect
            // into this list.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void favouriteToggleSavesAndDeletesTheRowAndIsRestoredOnReopening() {
        View like = openBook("1", "论语").findViewById(R.id.iv_like_book_detail);
        assertFalse(like.isSelected());
        like.performClick();
        // The row is read straight after the click, without running the looper, so the save
        // happens within the click.
        List<CollectionBook> saved = LitePal.findAll(CollectionBook.class);
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).getBook_id());
        assertEquals("论语", saved.get(0).getBook_name());
        assertEquals("孔子弟子及再传弟子记录孔子言行的语录集。", saved.get(0).getBook_summary());
        // Another book's icon stays unselected, so the favourite state is looked up per book id.
        assertFalse(openBook("2", "孟子").findViewById(R.id.iv_like_book_detail).isSelected());

        // Reopening book 1 shows the saved favourite, and a second click removes the row again.
        like = openBook("1", "论语").findViewById(R.id.iv_like_book_detail);
        assertTrue(like.isSelected());
        like.performClick();
        assertTrue(LitePal.findAll(CollectionBook.class).isEmpty());
        assertFalse(openBook("1", "论语").findViewById(R.id.iv_like_book_detail).isSelected());
    }
}
