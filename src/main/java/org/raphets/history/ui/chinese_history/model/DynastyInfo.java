/*
 * Gson holder for one row of the dynasty list endpoint, with snake_case fields named after the
 * JSON keys.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * One dynasty of the home list. The id is an int: DynastyDetailActivity reads it with getIntExtra.
 */
public class DynastyInfo {

    /**
     * A missing key parses as 0. A non-numeric JSON value makes Gson throw while parsing, so the
     * whole list request fails and reaches the observer's onError.
     */
    private int dynasty_id;
    private String dynasty_name;
    private String dynasty_describe;
    /**
     * Kept as plain text from the server, not parsed into a date.
     */
    private String dynasty_time;

    public int getDynasty_id() {
        return dynasty_id;
    }

    public void setDynasty_id(int dynasty_id) {
        this.dynasty_id = dynasty_id;
    }

    public String getDynasty_name() {
        return dynasty_name;
    }

    public void setDynasty_name(String dynasty_name) {
        this.dynasty_name = dynasty_name;
    }

    public String getDynasty_describe() {
        return dynasty_describe;
    }

    public void setDynasty_describe(String dynasty_describe) {
        this.dynasty_describe = dynasty_describe;
    }

    public String getDynasty_time() {
        return dynasty_time;
    }

    public void setDynasty_time(String dynasty_time) {
        this.dynasty_time = dynasty_time;
    }
}
