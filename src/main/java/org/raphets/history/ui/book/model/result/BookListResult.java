package org.raphets.history.ui.book.model.result;

import java.util.List;

import org.raphets.history.ui.book.model.BookBean;

/**
 * A page of books, from the book list and the book search.
 */
public class BookListResult {

    private List<BookBean> books;

    public List<BookBean> getBooks() {
        return books;
    }

    public void setBooks(List<BookBean> books) {
        this.books = books;
    }
}
