/*
 * Holds the catalog response: the book itself in tb_book, and its entries in tb_bookviews as a
 * list of the type BookCatelogAdapter displays.
 */
package org.raphets.history.ui.book.model.result;

import java.io.Serializable;
import java.util.List;

import org.raphets.history.ui.book.model.BookBean;
import org.raphets.history.ui.book.model.BookCatelogInfo;

public class BookCatelogResult {



    private BookBean tb_book;
    private TbBookviewsBean tb_bookviews;

    public BookBean getTb_book() {
        return tb_book;
    }

    public void setTb_book(BookBean tb_book) {
        this.tb_book = tb_book;
    }

    public TbBookviewsBean getTb_bookviews() {
        return tb_bookviews;
    }

    public void setTb_bookviews(TbBookviewsBean tb_bookviews) {
        this.tb_bookviews = tb_bookviews;
    }

    /**
     * Wraps the entry list one level down, so reaching the items takes
     * getTb_bookviews().getBookviews(), and either step is null until set.
     */
    public static class TbBookviewsBean implements Serializable {

        private List<BookCatelogInfo> bookviews;

        public List<BookCatelogInfo> getBookviews() {
            return bookviews;
        }

        public void setBookviews(List<BookCatelogInfo> bookviews) {
            this.bookviews = bookviews;
        }
    }
}
