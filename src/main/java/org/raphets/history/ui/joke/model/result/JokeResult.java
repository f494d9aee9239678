/*
 * Mirrors the nested response data: showapi_res_body holds contentlist, the jokes of the page. A
 * level missing from the response leaves its field null.
 */
package org.raphets.history.ui.joke.model.result;

import java.util.List;

/**
 * Data of a joke response; the jokes sit in showapi_res_body.contentlist.
 */
public class JokeResult {

    private ShowapiResBody showapi_res_body;

    public ShowapiResBody getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBody showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * Static, so it can be created without an outer JokeResult instance.
     */
    public static class ShowapiResBody {

        private List<JokeBean> contentlist;

        public List<JokeBean> getContentlist() {
            return contentlist;
        }

        public void setContentlist(List<JokeBean> contentlist) {
            this.contentlist = contentlist;
        }
    }
}
