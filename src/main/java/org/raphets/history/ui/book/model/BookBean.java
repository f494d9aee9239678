package org.raphets.history.ui.book.model;

/**
 * One book or chapter of the classical-book service: id, name and text (cont).
 */
public class BookBean {

    private String id;
    private String nameStr;
    private String cont;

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

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}
