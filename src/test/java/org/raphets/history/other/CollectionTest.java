/*
 * Saves one book and one war through their own save methods, then opens the collection screen and
 * checks that each tab lists its saved entry and that tapping it starts the catalogue or
 * war-detail screen with the entry's id and name as extras. The saves come first so the entries
 * exist before the screen loads its lists.
 */
package org.raphets.history.other;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.collection.CollectionActivity;
import org.raphets.history.ui.collection.model.CollectionBook;
import org.raphets.history.ui.war.WarDetailActivity;
import org.raphets.history.ui.war.model.WarBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 21: the saved books and wars, each row opening its catalogue / war detail. */
public class CollectionTest extends AppTestBase {

    @Test
    public void savedBooksAndWarsAreListedAndOpen() throws Exception {
        CollectionBook book = new CollectionBook();
        book.setBook_id("1");
        book.setBook_name("论语");
        book.setBook_summary("孔子弟子及再传弟子记录孔子言行的语录集。");
        book.save();
        WarBean war = new WarBean();
        war.setWar_id("2");
        war.setWar_name("长平之战");
        war.setWar_time("前260年");
        war.setWar_describe("秦赵之间的大决战");
        war.save();

        CollectionActivity collection = (CollectionActivity) openFromMainMenu(R.id.menu_collection);
        RecyclerView books = collection.findViewById(R.id.recyclerview_book_collection);
        // Exactly one book row is expected, the book saved above.
        waitFor(() -> rows(books) == 1);
        assertTrue(texts(books).contains("论语"));
        clickRow(books, 0);
        // Only the started intent is checked; its id and title must equal the saved book_id and
        // book_name.
        Intent opened = nextStarted(collection);
        assertEquals(BookCatelogActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
        assertEquals("论语", opened.getStringExtra("title"));

        ((TabLayout) collection.findViewById(R.id.collection_tab)).getTabAt(1).select();
        // The war list is looked up after tab index 1 is selected, and the wait is on the saved
        // war's name rather than on a row count.
        RecyclerView wars = collection.findViewById(R.id.recyclerview_war_collection);
        waitFor(() -> texts(wars).contains("长平之战"));
        clickRow(wars, 0);
        // nextStarted is called again on the same activity to take the intent started by this
        // second click.
        opened = nextStarted(collection);
        assertEquals(WarDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        assertEquals("长平之战", opened.getStringExtra("title"));
    }
}
