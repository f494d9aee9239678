/*
 * Pairs the picture-list view, which receives one page of results, with an abstract presenter that
 * is asked for a page by size and page number.
 */
package org.raphets.history.ui.girl.contract;

import java.util.List;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.ui.girl.model.GirlBean;

/**
 * 妹纸列表相关逻辑
 */
public interface GirlContract {
    interface View extends BaseView {

        void queryGirlListResult(List<GirlBean> girlList);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void queryGirlListRequest(int pageSize, int page);
    }
}
