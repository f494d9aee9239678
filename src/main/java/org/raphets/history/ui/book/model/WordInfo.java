/*
 * Serializable record for one item of WordListResult's mingjus list, holding author, name,
 * zhangjieID and zhangjieNameStr as plain strings, with no checks in the setters.
 */
package org.raphets.history.ui.book.model;

import java.io.Serializable;

public class WordInfo implements Serializable{

    private String author;
    private String nameStr;
    /**
     * Kept as a String, so any id value passes through unparsed; null until set.
     */
    private String zhangjieID;
    private String zhangjieNameStr;


    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getZhangjieID() {
        return zhangjieID;
    }

    public void setZhangjieID(String zhangjieID) {
        this.zhangjieID = zhangjieID;
    }

    public String getZhangjieNameStr() {
        return zhangjieNameStr;
    }

    public void setZhangjieNameStr(String zhangjieNameStr) {
        this.zhangjieNameStr = zhangjieNameStr;
    }
}
