/*
 * Holds one content response: the text as a BookBean, ids for the neighbouring entries, and two
 * wrapped lists of CommonInfo items.
 */
package org.raphets.history.ui.book.model.result;

import java.util.List;

import org.raphets.history.ui.book.model.BookBean;
import org.raphets.history.ui.book.model.CommonInfo;

public class BookContentResult {


    private BookBean tb_bookview;
    /**
     * Kept as strings with no parsing here; each stays null until its setter runs.
     */
    private String nextId;
    private String prevId;
    /**
     * tb_fanyis and tb_shangxis each wrap a list one level down, so reading bvfanyis or shangxis
     * takes two getters, with a possible null at each step.
     */
    private TbFanyisBean tb_fanyis;
    private TbShangxisBean tb_shangxis;

    public BookBean getTb_bookview() {
        return tb_bookview;
    }

    public void setTb_bookview(BookBean tb_bookview) {
        this.tb_bookview = tb_bookview;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getPrevId() {
        return prevId;
    }

    public void setPrevId(String prevId) {
        this.prevId = prevId;
    }

    public TbFanyisBean getTb_fanyis() {
        return tb_fanyis;
    }

    public void setTb_fanyis(TbFanyisBean tb_fanyis) {
        this.tb_fanyis = tb_fanyis;
    }

    public TbShangxisBean getTb_shangxis() {
        return tb_shangxis;
    }

    public void setTb_shangxis(TbShangxisBean tb_shangxis) {
        this.tb_shangxis = tb_shangxis;
    }

    /**
     * Wrapper whose only field is the shangxis list of CommonInfo.
     */
    public static class TbShangxisBean {

        private List<CommonInfo> shangxis;

        public List<CommonInfo> getShangxis() {
            return shangxis;
        }

        public void setShangxis(List<CommonInfo> shangxis) {
            this.shangxis = shangxis;
        }
    }

    /**
     * Wrapper whose only field is the bvfanyis list of CommonInfo; it has the same shape as
     * TbShangxisBean under a different field name.
     */
    public static class TbFanyisBean {

        private List<CommonInfo> bvfanyis;

        public List<CommonInfo> getBvfanyis() {
            return bvfanyis;
        }

        public void setBvfanyis(List<CommonInfo> bvfanyis) {
            this.bvfanyis = bvfanyis;
        }
    }
}
