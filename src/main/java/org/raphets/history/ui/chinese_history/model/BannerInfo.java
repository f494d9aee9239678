/*
 * Gson holder for one home banner from the banner endpoint; field names match the JSON keys
 * directly.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * One home banner; banner_type 1 opens banner_url in CommonWebActivity.
 */
public class BannerInfo {

    private String banner_image;
    /**
     * An int, so a banner whose JSON lacks this key parses as 0 and is not handled as type 1.
     */
    private int banner_type;
    private String banner_title;
    /**
     * Only used when banner_type is 1; for other types it may be null.
     */
    private String banner_url;

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    public String getBanner_title() {
        return banner_title;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
