/*
 * Tests the books page, the third main tab of MainActivity. shownList walks the fragments to find
 * the RecyclerView of the BookListFragment that BookTabFragment currently shows, and names reads
 * the book names from that list's adapter data. One test checks the all-books list and a category
 * tab, and that a row opens the catalogue with title and id. The other makes the server refuse
 * book/list and counts the requests to check the retries.
 */
package org.raphets.history.book;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.book.BookListFragment;
import org.raphets.history.ui.book.BookTabFragment;

import org.raphets.history.ui.book.adapter.BookListAdapter;
import org.raphets.history.ui.book.model.BookBean;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 10: the 国学 page's book lists, one per category tab. */
public class BookListTest extends AppTestBase {

    @Test
    public void categoryTabsListTheirBooksAndRowOpensCatalogue() throws Exception {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        // shownList is null until the pages' views exist, so the null check comes before counting
        // rows.
        waitFor(() -> shownList(main) != null && rows(shownList(main)) > 0);
        assertEquals("[论语, 孟子, 大学, 史记, 资治通鉴, 战国策, 道德经, 孙子兵法, 庄子, 楚辞]", names(main));

        ((TabLayout) main.findViewById(R.id.tab_book)).getTabAt(2).select();
        // shownList now returns the list of the newly selected category, so this waits for that
        // tab's own data.
        waitFor(() -> rows(shownList(main)) > 0);
        assertEquals("[史记, 资治通鉴, 战国策]", names(main));

        // Row 0 of this category is 史记, book id 4.
        clickRow(shownList(main), 0);
        Intent next = nextStarted(main);
        assertEquals(BookCatelogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("史记", next.getStringExtra("title"));
        assertEquals("4", next.getStringExtra("id"));
    }

    /** A book list that the server keeps refusing is asked for three times more, then the failure stands. */
    @Test
    public void failingListIsRetriedThreeTimesOnly() throws Exception {
        server.setFailing("book/list", true);
        try {
            int before = server.requests("book/list");
            MainActivity main = launch(MainActivity.class);
            ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
            // Four requests means the first attempt plus three retries.
            waitFor(() -> server.requests("book/list") - before >= 4);
            // The looper keeps running for another second so that a fifth request would have time
            // to arrive before the count is checked.
            long end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(20);
            }
            assertEquals(4, server.requests("book/list") - before);
            assertEquals("网络请求失败，请稍后重试", latestToast());
        } finally {
            // The failure is switched off again because one server serves every test of the run.
            server.setFailing("book/list", false);
        }
    }

    /** The book names in the list the user sees. */
    private static String names(FragmentActivity main) {
        List<String> names = new ArrayList<>();
        for (BookBean book : ((BookListAdapter) shownList(main).getAdapter()).getData()) {
            names.add(book.getNameStr());
        }
        return names.toString();
    }

    /** The list of the book page the user sees. */
    private static RecyclerView shownList(FragmentActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof BookTabFragment) {
                for (Fragment list : page.getChildFragmentManager().getFragments()) {
                    // getUserVisibleHint picks the page the user sees among the child fragments; a
                    // page whose view is null has not been created and is skipped.
                    if (list instanceof BookListFragment && list.getUserVisibleHint() && list.getView() != null) {
                        return list.getView().findViewById(R.id.recyclerview_book);
                    }
                }
            }
        }
        // null while no BookTabFragment holds a visible list that has its view.
        return null;
    }
}
