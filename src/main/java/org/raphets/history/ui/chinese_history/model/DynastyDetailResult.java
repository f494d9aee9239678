/*
 * Holds one dynasty's detail response: a DynastyDetailInfo with the dynasty's id and text
 * sections, plus the list of DynastyEventInfo events that belong to it. Both parts are plain
 * fields set and read through accessors, so either can be null if never set.
 */
package org.raphets.history.ui.chinese_history.model;

import java.util.List;

/**
 * 王朝详情返回
 */
public class DynastyDetailResult {

    private DynastyDetailInfo dynasty_info;
    /**
     * Reuses DynastyEventInfo, the same type the contract's event detail callback delivers, so a
     * list entry and a single event detail share one shape.
     */
    private List<DynastyEventInfo> event_list;

    public DynastyDetailInfo getDynasty_info() {
        return dynasty_info;
    }

    public void setDynasty_info(DynastyDetailInfo dynasty_info) {
        this.dynasty_info = dynasty_info;
    }

    public List<DynastyEventInfo> getEvent_list() {
        return event_list;
    }

    public void setEvent_list(List<DynastyEventInfo> event_list) {
        this.event_list = event_list;
    }

    /**
     * Static nested class, so it can be created without a DynastyDetailResult instance; it carries
     * an id and six text fields for introduction, politics, economy, culture, military and
     * territory.
     */
    public static class DynastyDetailInfo {

        /**
         * Stored as a String, like every id in these models, so comparisons must use equals rather
         * than ==.
         */
        private String dynasty_id;
        private String dynasty_introduction;
        private String dynasty_political;
        private String dynasty_economic;
        private String dynasty_culture;
        private String dynasty_military;
        private String dynasty_territory;

        public String getDynasty_id() {
            return dynasty_id;
        }

        public void setDynasty_id(String dynasty_id) {
            this.dynasty_id = dynasty_id;
        }

        public String getDynasty_introduction() {
            return dynasty_introduction;
        }

        public void setDynasty_introduction(String dynasty_introduction) {
            this.dynasty_introduction = dynasty_introduction;
        }

        public String getDynasty_political() {
            return dynasty_political;
        }

        public void setDynasty_political(String dynasty_political) {
            this.dynasty_political = dynasty_political;
        }

        public String getDynasty_economic() {
            return dynasty_economic;
        }

        public void setDynasty_economic(String dynasty_economic) {
            this.dynasty_economic = dynasty_economic;
        }

        public String getDynasty_culture() {
            return dynasty_culture;
        }

        public void setDynasty_culture(String dynasty_culture) {
            this.dynasty_culture = dynasty_culture;
        }

        public String getDynasty_military() {
            return dynasty_military;
        }

        public void setDynasty_military(String dynasty_military) {
            this.dynasty_military = dynasty_military;
        }

        public String getDynasty_territory() {
            return dynasty_territory;
        }

        public void setDynasty_territory(String dynasty_territory) {
            this.dynasty_territory = dynasty_territory;
        }
    }

}
