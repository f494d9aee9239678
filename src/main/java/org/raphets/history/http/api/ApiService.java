/*
 * Retrofit description of every endpoint. Most answers are wrapped in BaseResponse; the book calls
 * return their result types unwrapped, and the joke call uses JokeBaseResponse. Each Observable is
 * cold, so nothing is sent until it is subscribed, for example with a BaseObserver. Map parameters
 * become query or form fields named by their keys.
 */
package org.raphets.history.http.api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.book.model.result.BookCatelogResult;
import org.raphets.history.ui.book.model.result.BookContentResult;
import org.raphets.history.ui.book.model.result.BookListResult;
import org.raphets.history.ui.book.model.result.WordListResult;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult;
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.ui.girl.model.GirlBean;
import org.raphets.history.ui.joke.model.JokeBaseResponse;
import org.raphets.history.ui.joke.model.result.JokeResult;
import org.raphets.history.ui.sinology.model.PoemDetailResult;
import org.raphets.history.ui.sinology.model.PoemInfo;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;
import org.raphets.history.ui.war.model.WarBean;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every call the app makes. The paths are relative to the base URL of {@link org.raphets.history.http.RetrofitHelper}.
 */
public interface ApiService {

    /**
     * Takes no parameters; the whole list comes back in one response.
     */
    @GET("api/dynasty/list")
    Observable<BaseResponse<List<DynastyInfo>>> queryDynastyList();

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a map holding a null key or
     * value with IllegalArgumentException.
     */
    @GET("api/dynasty/detail")
    Observable<BaseResponse<DynastyDetailResult>> queryDynastyDetail(@QueryMap Map<String, Object> params);

    @GET("api/dynasty/event")
    Observable<BaseResponse<DynastyEventInfo>> queryDynastyEventDetail(@QueryMap Map<String, Object> params);

    @GET("api/heyday/list")
    Observable<BaseResponse<List<CommonResult>>> queryHeyDayList(@QueryMap Map<String, Object> params);

    @GET("api/fairytale/list")
    Observable<BaseResponse<List<CommonResult>>> queryFairyTaleList(@QueryMap Map<String, Object> params);

    @GET("api/history_event/list")
    Observable<BaseResponse<List<CommonResult>>> queryHistoryEventList(@QueryMap Map<String, Object> params);

    @GET("api/version")
    Observable<BaseResponse<VersionInfo>> queryAppVersionInfo();

    /**
     * Also takes a parameter map, unlike the version call above, which sends nothing.
     */
    @GET("api/banner")
    Observable<BaseResponse<List<BannerInfo>>> queryBanner(@QueryMap Map<String, Object> params);

    /**
     * FormUrlEncoded is required for FieldMap: the map is sent as a form body rather than in the
     * URL.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<BaseResponse> addFeedBack(@FieldMap Map<String, Object> params);

    @GET("api/poem/list")
    Observable<BaseResponse<List<PoemInfo>>> queryPoemList(@QueryMap Map<String, Object> params);

    @GET("api/poem/detail")
    Observable<BaseResponse<PoemDetailResult>> queryPoemDetail(@QueryMap Map<String, Object> params);

    @GET("api/idiom/list")
    Observable<BaseResponse<List<CommonResult>>> queryIdiomList(@QueryMap Map<String, Object> params);

    @GET("api/proverb/list")
    Observable<BaseResponse<List<CommonResult>>> queryProverbList(@QueryMap Map<String, Object> params);

    /**
     * The only text list that takes no parameters, so it is never paged or filtered.
     */
    @GET("api/baijia/list")
    Observable<BaseResponse<List<CommonResult>>> queryBaiJiaList();

    @GET("api/today/list")
    Observable<BaseResponse<List<TodayOnHistoyInfo>>> queryTodayOnHistoryList(@QueryMap Map<String, Object> params);

    @GET("api/war/list")
    Observable<BaseResponse<List<WarBean>>> queryWarList(@QueryMap Map<String, Object> params);

    @GET("api/war/detail")
    Observable<BaseResponse<WarBean>> queryWarDetail(@QueryMap Map<String, Object> params);

    @GET("api/war/search")
    Observable<BaseResponse<List<WarBean>>> searchWar(@QueryMap Map<String, Object> params);

    /**
     * Paging is passed as two named query parameters instead of a map; the order in the URL
     * follows the argument order.
     */
    @GET("api/girl/list")
    Observable<BaseResponse<List<GirlBean>>> queryGirlList(@Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * These paths sit outside api/ and their bodies are parsed directly into the result types,
     * with no code or msg.
     */
    @GET("book/list")
    Observable<BookListResult> queryBookList(@QueryMap Map<String, Object> params);

    @GET("book/catelog")
    Observable<BookCatelogResult> queryBookCatelogList(@QueryMap Map<String, Object> params);

    @GET("book/content")
    Observable<BookContentResult> queryBookContent(@QueryMap Map<String, Object> params);

    @GET("book/words")
    Observable<WordListResult> queryWordList(@QueryMap Map<String, Object> params);

    /**
     * Search reuses BookListResult, so search hits and list pages share one model.
     */
    @GET("book/search")
    Observable<BookListResult> searchBook(@QueryMap Map<String, Object> params);

    /**
     * appId replaces the path segment, URL-encoded by Retrofit, and the remaining map entries go
     * into the query string.
     */
    @GET("joke/{appId}")
    Observable<JokeBaseResponse<JokeResult>> queryJokeList(@Path("appId") String appId, @QueryMap Map<String, Object> params);
}
