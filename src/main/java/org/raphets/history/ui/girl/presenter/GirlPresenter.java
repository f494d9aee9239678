/*
 * Requests one page of pictures through the Retrofit ApiService. The call runs on the io scheduler
 * and its response is delivered on the Android main thread, where a success code hands the list to
 * the view set on the presenter.
 */
package org.raphets.history.ui.girl.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.girl.contract.GirlContract;
import org.raphets.history.ui.girl.model.GirlBean;

/**
 * 妹纸列表
 */
public class GirlPresenter extends GirlContract.Presenter {

    /**
     * 查询妹纸列表
     * @param pageSize
     * @param page
     */
    @Override
    public void queryGirlListRequest(int pageSize, int page) {
        // The arguments pass through unchanged, in the contract's order: size first, then page.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryGirlList(pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<GirlBean>>>() {

                    // callBack is the BaseObserver hook for a delivered response; observeOn puts
                    // it on the main thread, so mView can be touched here directly.
                    @Override
                    public void callBack(BaseResponse<List<GirlBean>> baseResponse) {
                        // Only code 200 forwards the list; other codes end here without a view
                        // callback.
                        if (baseResponse.getCode() == 200) {
                            mView.queryGirlListResult(baseResponse.getData());
                        }
                    }
                });
    }
}
