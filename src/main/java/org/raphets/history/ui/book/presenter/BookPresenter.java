/*
 * Sends the book screen's five requests and hands their results to the view. Each method turns the
 * parameter object into a map with HashMapBeanTools.Obj2Map, builds an ApiService from the
 * RetrofitHelper singleton, runs the call on the RxJava io scheduler and delivers the outcome on
 * the Android main thread through a BaseObserver. A single mRetryCount is shared by all five
 * methods. Failures of different requests therefore count together, and any successful result
 * resets the counter for all of them.
 */
package org.raphets.history.ui.book.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.book.contract.BookContract;
import org.raphets.history.ui.book.model.result.BookCatelogResult;
import org.raphets.history.ui.book.model.result.BookContentResult;
import org.raphets.history.ui.book.model.result.BookListResult;
import org.raphets.history.ui.book.model.result.WordListResult;
import org.raphets.history.utils.HashMapBeanTools;

public class BookPresenter extends BookContract.Presenter {
    /** How often a failed request is sent again before its failure stands. */
    private static final int MAX_RETRY_COUNT = 3;
    /** Failed attempts in a row; any result that arrives clears it. */
    private int mRetryCount;

    /**
     * Worked count: starting at 0, failures one to three see 0, 1 and 2, each below 3, and each
     * triggers a re-send; the fourth sees 3, is not retried and leaves the counter at 4, so from 0
     * one call makes four attempts in all if every attempt fails.
     */
    @Override
    public void queryBookListRequest(final Object o) {
        // subscribeOn puts the network call on the io scheduler; observeOn moves delivery to the
        // main thread, where the view may be touched.
        RetrofitHelper.getInstance().create(ApiService.class).queryBookList(HashMapBeanTools.Obj2Map(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BookListResult>() {
                    @Override
                    protected void onFaliure(Throwable e) {
                        // Base handling runs before the decision to retry, so it runs on every
                        // failed attempt, not only the last.
                        super.onFaliure(e);
                        // Runs only after the base failure handling, and re-sends with the same o,
                        // so the parameters never change between attempts; after MAX_RETRY_COUNT
                        // failures in a row the failure stands.
                        if (mRetryCount++ < MAX_RETRY_COUNT) {
                            queryBookListRequest(o);
                        }
                    }

                    @Override
                    public void callBack(BookListResult result) {
                        // Clearing here, before the view call, lets the next request's failures be
                        // retried from the start.
                        mRetryCount = 0;
                        mView.queryBookListResult(result);
                    }
                });
    }

    /**
     * Same pattern as the book list request; the result goes to queryCatelogListDetailResult.
     */
    @Override
    public void queryCatelogListRequest(final Object o) {
        RetrofitHelper.getInstance().create(ApiService.class).queryBookCatelogList(HashMapBeanTools.Obj2Map(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BookCatelogResult>() {
                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        // This reads the shared mRetryCount, so after earlier failures of another
                        // request in a row, this call may get fewer re-sends, or none once the
                        // counter has reached MAX_RETRY_COUNT.
                        if (mRetryCount++ < MAX_RETRY_COUNT) {
                            queryCatelogListRequest(o);
                        }
                    }

                    @Override
                    public void callBack(BookCatelogResult result) {
                        mRetryCount = 0;
                        mView.queryCatelogListDetailResult(result);
                    }
                });
    }

    /**
     * Same request, retry and deliver pattern for content; its result carries the neighbouring
     * ids.
     */
    @Override
    public void queryBookContentRequest(final Object o) {
        RetrofitHelper.getInstance().create(ApiService.class).queryBookContent(HashMapBeanTools.Obj2Map(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BookContentResult>() {
                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        if (mRetryCount++ < MAX_RETRY_COUNT) {
                            queryBookContentRequest(o);
                        }
                    }

                    @Override
                    public void callBack(BookContentResult result) {
                        mRetryCount = 0;
                        mView.queryBookContentResult(result);
                    }
                });
    }

    /**
     * The word list query follows the same retry rule on the shared counter.
     */
    @Override
    public void queryWordListRequest(final Object o) {
        RetrofitHelper.getInstance().create(ApiService.class).queryWordList(HashMapBeanTools.Obj2Map(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WordListResult>() {
                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        if (mRetryCount++ < MAX_RETRY_COUNT) {
                            queryWordListRequest(o);
                        }
                    }

                    @Override
                    public void callBack(WordListResult result) {
                        mRetryCount = 0;
                    }
                });
    }

    @Override
    public void searchBookRequest(final Object o) {
        // This is the only observer here built by passing true to the BaseObserver constructor;
        // the rest use the no-argument one.
        RetrofitHelper.getInstance().create(ApiService.class).searchBook(HashMapBeanTools.Obj2Map(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BookListResult>(true) {
                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        // Re-sends the same search with the same o after the base failure
                        // handling, at most MAX_RETRY_COUNT times in a row.
                        if (mRetryCount++ < MAX_RETRY_COUNT) {
                            searchBookRequest(o);
                        }
                    }

                    @Override
                    public void callBack(BookListResult result) {
                        mRetryCount = 0;
                        // Search results share BookListResult with the list request but reach the
                        // view through searchBookResult, so the view can tell the two apart.
                        mView.searchBookResult(result);
                    }
                });
    }
}
