/*
 * Carries the two query values for a detail lookup: the key, which has a default string unless
 * setKey replaces it, and the event id, which stays null until set.
 */
package org.raphets.history.ui.todayonhistory.model.request;

public class TodayOnHistoryDetailRequest {

    /**
     * key : 您申请的KEY
     * e_id : 要查询的事件/历史上的今天 ID
     */

    private String key = "YOUR_API_KEY";
    private String e_id;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getE_id() {
        return e_id;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }
}
