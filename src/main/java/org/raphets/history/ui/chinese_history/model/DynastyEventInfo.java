/*
 * Describes one event of a dynasty: its own id, the id of the dynasty it belongs to, a name, a
 * time, an image address, a short description and full content, all held as strings.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 王朝事件信息
 */
public class DynastyEventInfo {

    /**
     * Links the event back to its dynasty; compare it with DynastyDetailInfo's dynasty_id using
     * equals, since both are Strings.
     */
    private String dynasty_id;
    private String dynasty_event_id;
    private String dynasty_event_name;
    /**
     * Time is kept as text, not a date, so no ordering or parsing is done here.
     */
    private String dynasty_event_time;
    private String dynasty_event_image;
    /**
     * Describe and content are separate strings; nothing here derives one from the other.
     */
    private String dynasty_event_describe;
    private String dynasty_event_content;

    public String getDynasty_id() {
        return dynasty_id;
    }

    public void setDynasty_id(String dynasty_id) {
        this.dynasty_id = dynasty_id;
    }

    public String getDynasty_event_id() {
        return dynasty_event_id;
    }

    public void setDynasty_event_id(String dynasty_event_id) {
        this.dynasty_event_id = dynasty_event_id;
    }

    public String getDynasty_event_name() {
        return dynasty_event_name;
    }

    public void setDynasty_event_name(String dynasty_event_name) {
        this.dynasty_event_name = dynasty_event_name;
    }

    public String getDynasty_event_time() {
        return dynasty_event_time;
    }

    public void setDynasty_event_time(String dynasty_event_time) {
        this.dynasty_event_time = dynasty_event_time;
    }

    public String getDynasty_event_image() {
        return dynasty_event_image;
    }

    public void setDynasty_event_image(String dynasty_event_image) {
        this.dynasty_event_image = dynasty_event_image;
    }

    public String getDynasty_event_describe() {
        return dynasty_event_describe;
    }

    public void setDynasty_event_describe(String dynasty_event_describe) {
        this.dynasty_event_describe = dynasty_event_describe;
    }

    public String getDynasty_event_content() {
        return dynasty_event_content;
    }

    public void setDynasty_event_content(String dynasty_event_content) {
        this.dynasty_event_content = dynasty_event_content;
    }
}
