/*
 * Holds one poem id for asking for a poem's details; it stays null until set.
 */
package org.raphets.history.ui.sinology.model;

/**
 * 查看古诗详情提交的数据
 */

public class PoemDetailRequest {

    private String poem_id;

    public String getPoem_id() {
        return poem_id;
    }

    public void setPoem_id(String poem_id) {
        this.poem_id = poem_id;
    }
}
