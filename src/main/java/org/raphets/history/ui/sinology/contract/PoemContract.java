/*
 * Pairs a poem presenter with its view. The presenter takes list and detail requests as untyped
 * Objects, and the view receives each result through the matching callback: list results for list
 * requests and detail results for detail requests.
 */
package org.raphets.history.ui.sinology.contract;

import java.util.List;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.ui.sinology.model.PoemDetailResult;
import org.raphets.history.ui.sinology.model.PoemInfo;

/**
 * 古诗词相关逻辑
 */

public interface PoemContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void queryPoemListRequest(Object obj);

        public abstract void queryPoemDetailRequest(Object obj);

    }

    interface View extends BaseView {

        void queryPoemListResult(List<PoemInfo> poemList);

        void queryPoemDetailResult(PoemDetailResult poemDetailResult);

    }
}
