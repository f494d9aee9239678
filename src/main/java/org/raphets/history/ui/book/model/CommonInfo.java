/*
 * Serializable pair of a content string and a name string, used as the element type of both lists
 * inside BookContentResult.
 */
package org.raphets.history.ui.book.model;

import java.io.Serializable;

public class CommonInfo implements Serializable{

    private String cont;
    private String nameStr;

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }
}
