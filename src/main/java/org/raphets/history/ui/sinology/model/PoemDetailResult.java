/*
 * Groups one PoemInfo with its list of PoemTranslationInfo entries, and PoemPresenter passes the
 * whole object to the view's detail callback. Both fields are null until set.
 */
package org.raphets.history.ui.sinology.model;

import java.util.List;

/**
 * 查看古诗详情的返回数据
 */

public class PoemDetailResult {

    private PoemInfo poetry;
    private List<PoemTranslationInfo> poetry_translation;

    public PoemInfo getPoetry() {
        return poetry;
    }

    public void setPoetry(PoemInfo poetry) {
        this.poetry = poetry;
    }

    public List<PoemTranslationInfo> getPoetry_translation() {
        return poetry_translation;
    }

    public void setPoetry_translation(List<PoemTranslationInfo> poetry_translation) {
        this.poetry_translation = poetry_translation;
    }
}
