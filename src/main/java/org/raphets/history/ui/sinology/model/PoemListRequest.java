package org.raphets.history.ui.sinology.model;

/**
 * Query for one page of poems of a tag (empty tag: all).
 */
public class PoemListRequest {

    private String tag;
    private int page;
    private int pageSize;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
}
