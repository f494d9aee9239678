package org.raphets.history.http;

/**
 * The common request parameters: id for a look-up, type and key_word for filters, page and pageSize for paged lists.
 */
public class CommonRequest {
    private String id;
    private int type;
    private int page;
    private int pageSize;
    private String key_word;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
