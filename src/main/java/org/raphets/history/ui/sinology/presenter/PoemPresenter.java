/*
 * Fetches the poem list and a poem's details for the view, and both methods follow one path. Each
 * gets ApiService from RetrofitHelper's instance and passes in the map that
 * HashMapBeanTools.Obj2Map builds from the request Object. The call runs on the io scheduler and
 * is delivered on the Android main thread, and the data reaches mView only when the response code
 * is 200.
 */
package org.raphets.history.ui.sinology.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.sinology.contract.PoemContract;
import org.raphets.history.ui.sinology.model.PoemDetailResult;
import org.raphets.history.ui.sinology.model.PoemInfo;
import org.raphets.history.utils.HashMapBeanTools;

/**
 * 古诗
 */
public class PoemPresenter extends PoemContract.Presenter{


    /**
     * 获取古诗列表
     * @param requestValue
     */
    @Override
    public void queryPoemListRequest(Object requestValue) {
        // Because observeOn comes after subscribeOn, the network work stays off the main thread
        // while callBack runs on it, where the view may update widgets.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryPoemList(HashMapBeanTools.Obj2Map(requestValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<PoemInfo>>>() {

                    @Override
                    public void callBack(BaseResponse<List<PoemInfo>> baseResponse) {
                        // Any other code is dropped with no view call, so a view waiting for this
                        // list gets nothing back.
                        if (baseResponse.getCode() == 200) {
                            mView.queryPoemListResult(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 获取古诗详情
     * @param requestValue
     */
    @Override
    public void queryPoemDetailRequest(Object requestValue) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryPoemDetail(HashMapBeanTools.Obj2Map(requestValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<PoemDetailResult>>() {

                    @Override
                    public void callBack(BaseResponse<PoemDetailResult> baseResponse) {
                        // As with the list, a non-200 response never reaches
                        // queryPoemDetailResult, and the view is left as it was.
                        if (baseResponse.getCode() == 200) {
                            mView.queryPoemDetailResult(baseResponse.getData());
                        }
                    }
                });

    }
}
