/*
 * Sends user feedback to the server. The argument is flattened into a field map and posted through
 * the API service on an IO thread. The response is handled on the main thread, and only a 200 code
 * reaches the view.
 */
package org.raphets.history.ui.other.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.other.contract.MineContract;
import org.raphets.history.utils.HashMapBeanTools;

/**
 * @className: MinePresenter
 * @description: 我的
 */

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void addFeedBackRequest(Object param) {
        Map<String, Object> params = HashMapBeanTools.Obj2Map(param);

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .addFeedBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(true) {
                    @Override
                    public void callBack(BaseResponse response) {
                        // For any other code this method does not call the view, so a screen
                        // waiting on addFeedBackResult gets no signal for a rejected request.
                        if (response.getCode() == 200) {
                            mView.addFeedBackResult();
                        }

                    }
                });
    }
}
