package org.raphets.history.ui.other.presenter;

import org.raphets.history.base.BasePresenter;

/**
 * @className: EmptyPresenter
 * @description: 空Presenter
 */

public class EmptyPresenter extends BasePresenter {
}
