/*
 * Declares the joke-list contract: a view that receives a list of JokeBean items, and a presenter
 * that sends the list request for an app id and a request object.
 */
package org.raphets.history.ui.joke.contract;

import java.util.List;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.ui.joke.model.result.JokeBean;

public interface JokeContract {
    interface View extends BaseView {
        void queryJokeListResult(List<JokeBean> jokeBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void queryJokeListRequest(String appId, Object jokeRequest);
    }
}
