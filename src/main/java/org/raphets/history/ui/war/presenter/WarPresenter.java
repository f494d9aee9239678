/*
 * Runs the three war requests of the contract against the HTTP API and hands the results to the
 * view. Each method converts its params object to a map and calls the matching ApiService method
 * through the shared Retrofit helper. The work runs on the IO scheduler and the result is
 * delivered on the Android main thread, so view callbacks may touch the UI. Only responses with
 * code 200 reach the view; any other code ends without a view callback.
 */
package org.raphets.history.ui.war.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.utils.HashMapBeanTools;

public class WarPresenter extends WarContract.Presenter {
    @Override
    public void queryWarListRequest(Object params) {
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .queryWarList(HashMapBeanTools.Obj2Map(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<WarBean>>>() {
                    @Override
                    public void callBack(BaseResponse<List<WarBean>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mView.queryWarListResult(baseResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void queryWarDetailRequest(Object params) {
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .queryWarDetail(HashMapBeanTools.Obj2Map(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<WarBean>>() {
                    @Override
                    public void callBack(BaseResponse<WarBean> baseResponse) {
                        // The detail request yields a single WarBean, not a list, and goes to
                        // queryWarDetailResult.
                        if (baseResponse.getCode() == 200) {
                            mView.queryWarDetailResult(baseResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void searchWarRequest(Object params) {
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .searchWar(HashMapBeanTools.Obj2Map(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<WarBean>>>() {
                    @Override
                    public void callBack(BaseResponse<List<WarBean>> baseResponse) {
                        // Search results have the same list response type as queryWarList but are
                        // reported through searchWarResult, so the view can tell the two apart.
                        if (baseResponse.getCode() == 200) {
                            mView.searchWarResult(baseResponse.getData());
                        }
                    }
                });
    }
}
