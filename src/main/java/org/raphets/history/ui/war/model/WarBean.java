/*
 * Holds one war record as plain getters and setters: its name, description, time, image URL,
 * content, type and identifiers. Extending LitePalSupport lets instances be saved and queried
 * through LitePal. The same class is also the item type of the war list adapter and the data type
 * in the presenter's results.
 */
package org.raphets.history.ui.war.model;

import org.litepal.crud.LitePalSupport;

public class WarBean extends LitePalSupport {
    private String dynasty_id;
    private String war_id;
    private String war_content;
    private String war_describe;
    private String war_image;
    private String war_name;
    private String war_time;
    /**
     * Unlike the other fields this is an int, so an unset type reads as 0 rather than null.
     */
    private int war_type;

    public String getDynasty_id() {
        return dynasty_id;
    }

    public void setDynasty_id(String dynasty_id) {
        this.dynasty_id = dynasty_id;
    }

    public String getWar_id() {
        return war_id;
    }

    public void setWar_id(String war_id) {
        this.war_id = war_id;
    }

    public String getWar_content() {
        return war_content;
    }

    public void setWar_content(String war_content) {
        this.war_content = war_content;
    }

    public String getWar_describe() {
        return war_describe;
    }

    public void setWar_describe(String war_describe) {
        this.war_describe = war_describe;
    }

    public String getWar_image() {
        return war_image;
    }

    public void setWar_image(String war_image) {
        this.war_image = war_image;
    }

    public String getWar_name() {
        return war_name;
    }

    public void setWar_name(String war_name) {
        this.war_name = war_name;
    }

    public String getWar_time() {
        return war_time;
    }

    public void setWar_time(String war_time) {
        this.war_time = war_time;
    }

    public int getWar_type() {
        return war_type;
    }

    public void setWar_type(int war_type) {
        this.war_type = war_type;
    }
}
