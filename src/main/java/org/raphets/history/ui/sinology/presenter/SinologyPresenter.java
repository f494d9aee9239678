/*
 * Loads idiom, proverb and Baijia lists for one view, each through the same chain. It gets
 * ApiService from RetrofitHelper's instance, subscribes on the io scheduler and observes on the
 * Android main thread. The CommonResult list goes to the matching view callback only when the
 * response code is 200. Idiom and proverb calls first build their query map from the request
 * Object with HashMapBeanTools.Obj2Map, while the Baijia call sends none.
 */
package org.raphets.history.ui.sinology.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.CommonResult;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.sinology.contract.SinologyContract;
import org.raphets.history.utils.HashMapBeanTools;

/**
 * 国学大师兄
 */

public class SinologyPresenter extends SinologyContract.Presenter{

    /**
     * 查询成语列表
     * @param requestValue
     */
    @Override
    public void queryIdiomListRequest(Object requestValue) {
        // Network work runs on io and the callback runs on the main thread, so the view can update
        // its list directly from the result.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryIdiomList(HashMapBeanTools.Obj2Map(requestValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<CommonResult>>>() {

                    @Override
                    public void callBack(BaseResponse<List<CommonResult>> baseResponse) {
                        // Non-200 codes end here without any view call, so the idiom list is left
                        // as it was.
                        if (baseResponse.getCode() == 200) {
                            mView.queryIdiomListResult(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 查询谚语列表
     * @param requestValue
     */
    @Override
    public void queryProverbListRequest(Object requestValue) {
        // Only the endpoint and the view callback differ from the idiom request; the scheduling
        // and the code check are the same.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryProverbList(HashMapBeanTools.Obj2Map(requestValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<CommonResult>>>() {

                    @Override
                    public void callBack(BaseResponse<List<CommonResult>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mView.queryProverbListResult(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 查询诸子百家列表
     */
    @Override
    public void queryBaijiaListRequest() {
        // queryBaiJiaList takes no arguments, so no map is built and every call sends the same
        // request.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryBaiJiaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<CommonResult>>>() {

                    @Override
                    public void callBack(BaseResponse<List<CommonResult>> baseResponse) {
                        // Only a 200 code reaches queryBaiJiaListResult, and other codes end
                        // silently here.
                        if (baseResponse.getCode() == 200) {
                            mView.queryBaiJiaListResult(baseResponse.getData());
                        }
                    }
                });
    }
}
