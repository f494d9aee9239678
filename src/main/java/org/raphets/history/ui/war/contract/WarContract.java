/*
 * Pairs a presenter and a view for war data. Each of the three request methods on the presenter
 * has a matching result callback on the view, which the presenter calls with the loaded list or
 * the single war.
 */
package org.raphets.history.ui.war.contract;

import java.util.List;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.ui.war.model.WarBean;

public interface WarContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void queryWarListRequest(Object params);

        public abstract void queryWarDetailRequest(Object params);

        public abstract void searchWarRequest(Object params);
    }

    interface View extends BaseView {
        void queryWarListResult(List<WarBean> result);

        void queryWarDetailResult(WarBean result);

        void searchWarResult(List<WarBean> result);
    }
}
