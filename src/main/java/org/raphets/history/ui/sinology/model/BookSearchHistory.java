/*
 * Persists one book-search keyword as a LitePal row; LitePalSupport supplies save, delete and the
 * row id.
 */
package org.raphets.history.ui.sinology.model;

import org.litepal.crud.LitePalSupport;

/**
 * One saved book-search keyword, stored through LitePal.
 */
public class BookSearchHistory extends LitePalSupport {

    private String search_history;

    public String getSearch_history() {
        return search_history;
    }

    public void setSearch_history(String search_history) {
        this.search_history = search_history;
    }
}
