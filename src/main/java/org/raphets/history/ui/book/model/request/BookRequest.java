package org.raphets.history.ui.book.model.request;

/**
 * Query for the book list (type, page), a catalogue or a chapter (id); token is sent with each.
 */
public class BookRequest {

    private String type;
    private int page;
    private String token;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
