package org.raphets.history.ui.chinese_history.model;

/**
 * Query for one dynasty's detail.
 */
public class DynastyDetailRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
