/*
 * Sends each dynasty query and the app-version query to the backend through Retrofit and RxJava,
 * then hands each response's data to the view in mView. Every request method builds the same
 * chain: it gets an ApiService from the RetrofitHelper singleton and builds the call, converting
 * any argument object with HashMapBeanTools.Obj2Map first. The call runs on the io scheduler,
 * switches to the Android main thread, and delivers in a BaseObserver's callBack. The dynasty
 * list, dynasty detail and event detail results go to the view whatever the response code. The
 * other five go to the view only when getCode() is 200.
 */
package org.raphets.history.ui.chinese_history.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.CommonResult;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.chinese_history.contract.DynastyContract;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult;
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.utils.HashMapBeanTools;

/**
 * mView is not declared here, so it is inherited. Each method returns nothing to its caller;
 * results come back only through the view's matching *Result method.
 */
public class DynastyPresenter extends DynastyContract.Presenter {
    @Override
    public void queryDynastyListRequest() {
        // Takes no argument. getData() goes to queryDynastyListResult as delivered, with no check
        // of the response code, so a null or empty list reaches the view unchanged.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryDynastyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<DynastyInfo>>>() {
                    @Override
                    public void callBack(BaseResponse<List<DynastyInfo>> listBaseResponse) {
                        mView.queryDynastyListResult(listBaseResponse.getData());
                    }

                });
    }

    @Override
    public void queryDynastyDetailRequest(Object object) {
        // Obj2Map runs while the chain is being built, so the conversion happens on the calling
        // thread before subscribeOn takes effect.
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryDynastyDetail(HashMapBeanTools.Obj2Map(object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<DynastyDetailResult>>() {
                    @Override
                    public void callBack(BaseResponse<DynastyDetailResult> dynastyDetailResultBaseResponse) {

                        // The detail data is forwarded without a code check, like the dynasty
                        // list.
                        mView.queryDynastyDetailResult(dynastyDetailResultBaseResponse.getData());
                    }

                });
    }

    @Override
    public void queryDynastyEventDetailRequest(Object object) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryDynastyEventDetail(HashMapBeanTools.Obj2Map(object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<DynastyEventInfo>>() {
                    @Override
                    public void callBack(BaseResponse<DynastyEventInfo> dynastyEventInfoBaseResponse) {

                        // This takes the same unchecked path as the detail request; only the
                        // endpoint and result type differ.
                        mView.queryDynastyEventDetailResult(dynastyEventInfoBaseResponse.getData());
                    }

                });
    }

    @Override
    public void queryHeyDayListRequest(Object object) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryHeyDayList(HashMapBeanTools.Obj2Map(object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<CommonResult>>>() {
                    @Override
                    public void callBack(BaseResponse<List<CommonResult>> listBaseResponse) {
                        // Only a code of 200 reaches the view. With any other code the response is
                        // dropped, and the view gets no result call for this request.
                        if (listBaseResponse.getCode() == 200) {
                            mView.queryHeyDayListResult(listBaseResponse.getData());
                        }
                    }

                });
    }

    @Override
    public void queryFairyTaleListRequest(Object object) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryFairyTaleList(HashMapBeanTools.Obj2Map(object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<CommonResult>>>() {
                    @Override
                    public void callBack(BaseResponse<List<CommonResult>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            // This has the same 200 guard as the heyday list; any other code
                            // leaves the view uncalled.
                            mView.queryFairyTaleListResult(listBaseResponse.getData());
                        }
                    }

                });
    }

    @Override
    public void queryAppVersionInfoRequest() {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryAppVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<VersionInfo>>() {
                    @Override
                    public void callBack(BaseResponse<VersionInfo> versionInfoBaseResponse) {
                        if (versionInfoBaseResponse.getCode() == 200) {
                            // Version info reaches the view only on code 200.
                            mView.queryAppVersionInfoResult(versionInfoBaseResponse.getData());
                        }
                    }

                });
    }

    @Override
    public void queryHistoryEventListRequest(Object object) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryHistoryEventList(HashMapBeanTools.Obj2Map(object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<CommonResult>>>() {
                    @Override
                    public void callBack(BaseResponse<List<CommonResult>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            // This uses the same 200 guard, so a failed code produces no view
                            // callback.
                            mView.queryHistoryEventListResult(listBaseResponse.getData());
                        }
                    }

                });
    }

    @Override
    public void queryBannerRequest(Object object) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryBanner(HashMapBeanTools.Obj2Map(object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<BannerInfo>>>() {
                    @Override
                    public void callBack(BaseResponse<List<BannerInfo>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            // The banner list is forwarded only on code 200, like the other
                            // guarded lists.
                            mView.queryBannerResult(listBaseResponse.getData());
                        }
                    }

                });
    }
}
