/*
 * Holds the query for one page of events on a calendar day: month and day pick the date, and page
 * and pageSize pick the slice.
 */
package org.raphets.history.ui.todayonhistory.model.request;

/**
 * Query for one page of the events of a month and day.
 */
public class TodayOnHistoryRequest {

    /**
     * Stored as given, with no range check; an unset field stays 0.
     */
    private int month;
    private int day;
    private int page;
    private int pageSize;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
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
