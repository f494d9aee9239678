/*
 * Pairs the screen's view callbacks with its presenter requests. A presenter subclass takes a
 * parameter object for a list or detail query and reports the outcome through the View methods of
 * the view it holds.
 */
package org.raphets.history.ui.todayonhistory.contract;

import java.util.List;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;

public interface TodayOnHistoryContract {
    interface View extends BaseView {

        void queryTodayOnHistoryListResult(List<TodayOnHistoyInfo> data);

        void queryTodayOnHistoryDetailResult(TodayOnHistoyInfo result);
    }

    /**
     * Concrete presenters hold a View through BasePresenter and call back into it.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void queryTodayOnHistoryListRequest(Object param);

        public abstract void queryTodayOnHistoryDetailRequest(Object param);
    }
}
