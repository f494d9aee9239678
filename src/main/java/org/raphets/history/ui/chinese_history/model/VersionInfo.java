/*
 * Holds app version data delivered to the View's version callback: a force flag and a target
 * version code as ints, and a title, remark and download URL as strings.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 版本信息
 */
public class VersionInfo {

    /**
     * Both int fields default to 0 when absent or never set, which cannot be told apart from an
     * explicit 0.
     */
    private int force;
    private int target_version_code;
    private String version_title;
    private String version_remark;
    private String down_url;

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public int getTarget_version_code() {
        return target_version_code;
    }

    public void setTarget_version_code(int target_version_code) {
        this.target_version_code = target_version_code;
    }

    public String getVersion_title() {
        return version_title;
    }

    public void setVersion_title(String version_title) {
        this.version_title = version_title;
    }

    public String getVersion_remark() {
        return version_remark;
    }

    public void setVersion_remark(String version_remark) {
        this.version_remark = version_remark;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
