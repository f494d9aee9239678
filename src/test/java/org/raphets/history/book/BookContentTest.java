/*
 * Tests the chapter reader. startReading opens a book's catalogue, presses start-read, launches
 * the reader it asked for and waits until the chapter title shows; tapAndWait presses a navigation
 * button and waits for the next title. The tests cover page turning and the font size kept through
 * SPUtil, and the toasts at the first and last chapter. They also cover the per-book reading
 * record that start-read resumes, and the translation toggle with its back-press handling.
 */
package org.raphets.history.book;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.book.BookContentActivity;
import org.raphets.history.utils.SPUtil;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 12: the chapter reader, and its rules (chapter ends, reading record, translation). */
public class BookContentTest extends AppTestBase {

    /** "Start reading" on the book's catalogue, then the reader it opens, with its chapter shown. */
    private static Activity startReading(String bookId, String title, String chapter) throws Exception {
        Activity book = BookCatelogTest.openBook(bookId, title);
        book.findViewById(R.id.tv_start_read).performClick();
        Activity reader = launchNext(book);
        // The test waits on the chapter title because each test knows in advance the chapter name
        // it expects.
        waitFor(() -> chapter.equals(text(reader, R.id.tv_catelog)));
        return reader;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tapAndWait(Activity reader, int button, String chapter) {
        reader.findViewById(button).performClick();
        waitFor(() -> chapter.equals(text(reader, R.id.tv_catelog)));
    }

    @Test
    public void showsChapterTurnsPagesAndKeepsFontSetting() throws Exception {
        Activity reader = startReading("1", "论语", "学而篇");
        assertTrue(text(reader, R.id.tv_html).startsWith("子曰：“学而时习之"));
        tapAndWait(reader, R.id.tv_next_book_read, "为政篇");
        assertTrue(text(reader, R.id.tv_html).startsWith("子曰：“为政以德"));
        tapAndWait(reader, R.id.tv_pre_book_read, "学而篇");

        reader.findViewById(R.id.read_setting_tv_font_plus).performClick();
        // One press of plus raises the size from 16 to 17 and stores it under
        // default_page_text_size; the 16 passed here is the fallback when nothing is stored.
        assertEquals("17", text(reader, R.id.read_setting_tv_font));
        assertEquals(17, SPUtil.get(reader, "default_page_text_size", 16));
    }

    @Test
    public void firstAndLastChapterEndWithToasts() throws Exception {
        Activity reader = startReading("1", "论语", "学而篇");
        // Going back from the first chapter only shows a toast, which is checked straight after
        // the click.
        reader.findViewById(R.id.tv_pre_book_read).performClick();
        assertEquals("已经是第一章了", latestToast());
        tapAndWait(reader, R.id.tv_next_book_read, "为政篇");
        tapAndWait(reader, R.id.tv_next_book_read, "八佾篇");
        // At 八佾篇, the third and last chapter, next shows a toast and the title stays unchanged.
        reader.findViewById(R.id.tv_next_book_read).performClick();
        idle();
        assertEquals("已经最后一章了", latestToast());
        assertEquals("八佾篇", text(reader, R.id.tv_catelog));
    }

    @Test
    public void readingRecordIsKeptPerBookAndResumedByStartReading() throws Exception {
        Activity reader = startReading("1", "论语", "学而篇");
        tapAndWait(reader, R.id.tv_next_book_read, "为政篇");
        // The record key is book_read_record_one followed by the book id, so book 1 keeps 102, the
        // chapter id of 为政篇, the last chapter shown.
        assertEquals("102", SPUtil.get(reader, "book_read_record_one1", ""));

        // Start-read on book 1 now opens 为政篇, the recorded chapter, not the first one.
        startReading("1", "论语", "为政篇");
        Activity other = startReading("4", "史记", "项羽本纪");
        // Reading book 4 stores 401 under its own key and leaves book 1's record at 102.
        assertEquals("401", SPUtil.get(other, "book_read_record_one4", ""));
        assertEquals("102", SPUtil.get(other, "book_read_record_one1", ""));
    }

    @Test
    public void translationToggleSwitchesTextAndBackReturnsToChapter() {
        // Launched directly with chapter 101, bypassing the catalogue and start-read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookContentActivity.class)
                .putExtra("id", "1").putExtra("catalog_id", "101");
        BookContentActivity reader = launch(BookContentActivity.class, intent);
        waitFor(() -> "学而篇".equals(text(reader, R.id.tv_catelog)));

        // The top button switches to the translation, and the bottom button then reads 正文 and
        // switches back to the original text.
        reader.findViewById(R.id.tv_translation_top).performClick();
        assertTrue(text(reader, R.id.tv_html).startsWith("孔子说：学了又按时温习"));
        assertEquals("正文", text(reader, R.id.tv_translation));
        reader.findViewById(R.id.tv_translation).performClick();
        assertTrue(text(reader, R.id.tv_html).startsWith("子曰：“学而时习之"));
        assertEquals("译注", text(reader, R.id.tv_translation_top));

        reader.findViewById(R.id.tv_translation).performClick();
        // With the translation showing, back returns to the original text and the reader stays
        // open.
        reader.onBackPressed();
        assertTrue(text(reader, R.id.tv_html).startsWith("子曰：“学而时习之"));
        assertFalse(reader.isFinishing());

        tapAndWait(reader, R.id.tv_next_book_read, "为政篇");
        tapAndWait(reader, R.id.tv_next_book_read, "八佾篇");
        // In 八佾篇 both translation buttons are hidden.
        assertEquals(View.GONE, reader.findViewById(R.id.tv_translation).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.tv_translation_top).getVisibility());
    }
}
