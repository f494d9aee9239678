/*
 * Carries one feedback message together with the device's system version, brand and model and the
 * app version. The field names keep their underscore form; if the bean is turned into a map with
 * HashMapBeanTools.Obj2Map, those names become the keys and any null field is left out.
 */
package org.raphets.history.ui.other.model;

/**
 * Feedback text with the device details, posted as a form.
 */
public class FeedBackRequest {

    private String system_version;
    private String system_brand;
    private String system_model;
    private String app_version;
    private String content;

    public String getSystem_version() {
        return system_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public String getSystem_brand() {
        return system_brand;
    }

    public void setSystem_brand(String system_brand) {
        this.system_brand = system_brand;
    }

    public String getSystem_model() {
        return system_model;
    }

    public void setSystem_model(String system_model) {
        this.system_model = system_model;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
