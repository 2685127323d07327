/*
 * Callbacks through which a screen receives a request's result or error text.
 */
package com.dranemex.ynggfw.presenter.mvpview;

import com.dranemex.ynggfw.base.BaseView;

public interface WorkView extends BaseView {
    void onRequestSuccess(String result);
    void onRequestError(String result);
}
