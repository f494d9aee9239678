/*
 * Holds one event of a calendar day as the year it happened, plus a title and content text.
 */
package org.raphets.history.ui.todayonhistory.model.result;

/**
 * One event of a calendar day.
 */
public class TodayOnHistoyInfo {

    /**
     * An int year, so an unset value reads as 0 rather than null.
     */
    private int history_year;
    private String history_title;
    private String history_content;

    public int getHistory_year() {
        return history_year;
    }

    public void setHistory_year(int history_year) {
        this.history_year = history_year;
    }

    public String getHistory_title() {
        return history_title;
    }

    public void setHistory_title(String history_title) {
        this.history_title = history_title;
    }

    public String getHistory_content() {
        return history_content;
    }

    public void setHistory_content(String history_content) {
        this.history_content = history_content;
    }
}
