/*
 * Holds a book-search query: the page as a string, a token, a search type and the search value.
 */
package org.raphets.history.ui.sinology.model;

/**
 * Query for the book search; page is sent as a string.
 */
public class BookSearchRequest {

    /**
     * A string, so a numeric page is converted before it is set; for example, page 2 becomes "2".
     */
    private String page;
    private String token;
    private String type;
    private String value;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
