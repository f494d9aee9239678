/*
 * Pairs the book screen's presenter with its view: the presenter starts five requests, each taking
 * an untyped parameter object, and the view receives the five typed results.
 */
package org.raphets.history.ui.book.contract;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseView;
import org.raphets.history.ui.book.model.result.BookCatelogResult;
import org.raphets.history.ui.book.model.result.BookContentResult;
import org.raphets.history.ui.book.model.result.BookListResult;
import org.raphets.history.ui.book.model.result.WordListResult;

public interface BookContract {

    /**
     * Presenter side; BasePresenter is bound to this contract's View type, so implementations
     * deliver their results through the View methods below.
     */
    abstract class Presenter extends BasePresenter<View>{

        /**
         * 请求书目列表
         */
        public abstract void queryBookListRequest(Object o);

        /**
         *　根据ID请求书目信息
         */
        public abstract void queryCatelogListRequest(Object o);
        /**
         *　请求章节内容
         */
        public abstract void queryBookContentRequest(Object o);


        /**
         * 通过关键字获取名句
         */
        public abstract void queryWordListRequest(Object o);


        /**
         * 通过关键词获取书目列表
         */
        public abstract void searchBookRequest(Object o);
    }


    interface View extends BaseView{

        /**
         *　请求书目列表的结果
         */
        void queryBookListResult(BookListResult result);

        /**
         * 通过关键字获取名句结果
         */
        void queryWordListResult(WordListResult result);


        /**
         * 通过关键字查询书目信息
         */
        void searchBookResult(BookListResult info);


        /**
         * Receives the content request's result, which carries the text together with previous and
         * next ids.
         */
        void queryBookContentResult(BookContentResult info);


        /**
         * Result of queryCatelogListRequest; the name differs from the request's, so match the two
         * by the result type, BookCatelogResult.
         */
        void queryCatelogListDetailResult(BookCatelogResult info);


    }
}
