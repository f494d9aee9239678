/*
 * Fetches a joke list through ApiService and passes the content list to the attached view. The
 * request object is flattened into a map for the call. The call runs on the IO scheduler and the
 * result comes back on the Android main thread, so the view callback can update widgets.
 */
package org.raphets.history.ui.joke.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.joke.contract.JokeContract;
import org.raphets.history.ui.joke.model.JokeBaseResponse;
import org.raphets.history.ui.joke.model.result.JokeResult;
import org.raphets.history.utils.HashMapBeanTools;

public class JokePresenter extends JokeContract.Presenter {
    @Override
    public void queryJokeListRequest(String appId, Object jokeRequest) {
        // HashMapBeanTools.Obj2Map turns the request bean into the parameter map before the call
        // is made.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .queryJokeList(appId, HashMapBeanTools.Obj2Map(jokeRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JokeBaseResponse<JokeResult>>() {
                    @Override
                    public void callBack(JokeBaseResponse<JokeResult> response) {
                        // The view is called only when the code equals 10000 and every level down
                        // to the content list is non-null; otherwise this method does not notify
                        // the view.
                        if (response.getCode() == 10000 && response.getData() != null && response.getData().getShowapi_res_body() != null && response.getData().getShowapi_res_body().getContentlist() != null) {
                            mView.queryJokeListResult(response.getData().getShowapi_res_body().getContentlist());
                        }
                    }
                });
    }
}
