package org.raphets.history.ui.girl.model;

/**
 * One picture of the picture list.
 */
public class GirlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
