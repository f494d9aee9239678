/*
 * Pairs the profile screen's view with its presenter. The presenter sends feedback, and the view's
 * addFeedBackResult is the callback for that request.
 */
package org.raphets.history.ui.other.contract;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;

/**
 *
 * @className:MineContract
 * @description 个人中心相关
 */

public interface MineContract {
    interface View extends BaseView {
        void addFeedBackResult();
    }
    
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 新增我的反馈
         * @param param
         */
        abstract public void addFeedBackRequest(Object param);
    }	
}
