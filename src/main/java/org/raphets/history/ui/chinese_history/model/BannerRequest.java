/*
 * Carries the banner category as a string for a banner query; it stays null until set.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 查询轮播请求
 */
public class BannerRequest {

    private String banner_cate;

    public String getBanner_cate() {
        return banner_cate;
    }

    public void setBanner_cate(String banner_cate) {
        this.banner_cate = banner_cate;
    }
}
