package org.raphets.history.ui.book.model;

import java.io.Serializable;

/**
 * One catalogue entry (chapter) of a book. Serializable, since the catalogue list is passed to BookCatelogFragment in a bundle.
 */
public class BookCatelogInfo implements Serializable {

    private String id;
    private String nameStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }
}
