/*
 * Pairs a View of result callbacks with a Presenter of request methods for the dynasty screens:
 * banners, the dynasty list, the app version, dynasty detail, dynasty events, notable figures,
 * historical events and fairy tales. Each of the eight Presenter requests has a View callback with
 * a matching name that takes its result. Presenter is tied to this View type through
 * BasePresenter<View>.
 */
package org.raphets.history.ui.chinese_history.contract;

import java.util.List;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult;
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.VersionInfo;

/**
 * 王朝相关契约
 */
public interface DynastyContract {
    interface View extends BaseView {
        void queryBannerResult(List<BannerInfo> bannerInfos);

        void queryDynastyListResult(List<DynastyInfo> dynastyInfos);

        void queryAppVersionInfoResult(VersionInfo versionInfo);

        void queryDynastyDetailResult(DynastyDetailResult result);

        void queryDynastyEventDetailResult(DynastyEventInfo info);

        /**
         * Figures, events and fairy tales all arrive as CommonResult lists, the same type the
         * three list adapters bind.
         */
        void queryHeyDayListResult(List<CommonResult> heyDayInfoList);

        void queryHistoryEventListResult(List<CommonResult> historyEventInfoList);

        void queryFairyTaleListResult(List<CommonResult> fairyTaleList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void queryDynastyListRequest();

        public abstract void queryAppVersionInfoRequest();

        /**
         * All requests except the dynasty list and version query take an untyped Object, so the
         * request type passed in is not checked at compile time.
         */
        public abstract void queryDynastyDetailRequest(Object request);

        public abstract void queryBannerRequest(Object request);

        public abstract void queryDynastyEventDetailRequest(Object request);

        public abstract void queryHeyDayListRequest(Object request);

        public abstract void queryHistoryEventListRequest(Object request);

        public abstract void queryFairyTaleListRequest(Object request);
    }
}
