/*
 * Holds one page of mingjus results for a keyword query, with the paging counters alongside the
 * WordInfo list.
 */
package org.raphets.history.ui.book.model.result;

import java.util.List;

import org.raphets.history.ui.book.model.WordInfo;

public class WordListResult{


    /**
     * currentPage, sumCount and sumPage are plain ints, so they read 0 when never set; nothing
     * here checks that currentPage stays within sumPage.
     */
    private int currentPage;
    private String keyStr;
    private int sumCount;
    private int sumPage;
    /**
     * The WordInfo items; unlike the int counters, this is null until set.
     */
    private List<WordInfo> mingjus;



    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getKeyStr() {
        return keyStr;
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public int getSumPage() {
        return sumPage;
    }

    public void setSumPage(int sumPage) {
        this.sumPage = sumPage;
    }

    public List<WordInfo> getMingjus() {
        return mingjus;
    }

    public void setMingjus(List<WordInfo> mingjus) {
        this.mingjus = mingjus;
    }
}
