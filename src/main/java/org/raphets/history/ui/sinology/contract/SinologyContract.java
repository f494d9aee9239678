/*
 * Defines the presenter and view for idioms, proverbs and Baijia. Idiom and proverb requests take
 * an untyped Object while the Baijia request takes none. Every result arrives as a CommonResult
 * list on its own view callback.
 */
package org.raphets.history.ui.sinology.contract;

import java.util.List;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.http.CommonResult;

/**
 * 国学大师兄栏目相关逻辑
 */

public interface SinologyContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void queryIdiomListRequest(Object obj);

        public abstract void queryProverbListRequest(Object obj);

        public abstract void queryBaijiaListRequest();

    }

    interface View extends BaseView {

        void queryIdiomListResult(List<CommonResult> idiomList);

        void queryProverbListResult(List<CommonResult> proverbList);

        void queryBaiJiaListResult(List<CommonResult> baijiaList);
    }
}
