/*
 * Runs the today-in-history list query. The parameter object is turned into a map by
 * HashMapBeanTools and passed to the API service. The request runs on an IO thread, and its result
 * is delivered on the main thread, so the view can touch widgets directly. Only a response with
 * code 200 reaches the view.
 */
package org.raphets.history.ui.todayonhistory.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.todayonhistory.contract.TodayOnHistoryContract;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;
import org.raphets.history.utils.HashMapBeanTools;

public class TodayOnHistoryPresenter extends TodayOnHistoryContract.Presenter {

    @Override
    public void queryTodayOnHistoryListRequest(Object param) {
        // The API service is created on every call from the shared RetrofitHelper instance.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryTodayOnHistoryList(HashMapBeanTools.Obj2Map(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<TodayOnHistoyInfo>>>() {
                    @Override
                    public void callBack(BaseResponse<List<TodayOnHistoyInfo>> objectBaseResponse) {
                        // For any other code this callback makes no call on the view, so the view
                        // gets no result.
                        if (objectBaseResponse.getCode() == 200) {
                            mView.queryTodayOnHistoryListResult(objectBaseResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void queryTodayOnHistoryDetailRequest(Object param) {

    }
}
