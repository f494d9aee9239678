/*
 * Holds the query for one page of jokes: page number, page size, start time string and the two
 * credential fields. ImageJokeFragment sets all five before passing the query to the presenter.
 */
package org.raphets.history.ui.joke.model.request;

/**
 * Query for one page of jokes.
 */
public class JokeRequest {

    private int page;
    /**
     * Upper bound on the jokes per page; ImageJokeFragment sets 30.
     */
    private int maxResult;
    private String time;
    private String appkey;
    private String showapi_sign;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMaxResult() {
        return maxResult;
    }

    public void setMaxResult(int maxResult) {
        this.maxResult = maxResult;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getShowapi_sign() {
        return showapi_sign;
    }

    public void setShowapi_sign(String showapi_sign) {
        this.showapi_sign = showapi_sign;
    }
}
