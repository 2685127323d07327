/*
 * Callbacks for a request's result or error string, plus a boolean sign flag.
 */
package com.dranemex.ynggfw.presenter.mvpview;

import com.dranemex.ynggfw.base.BaseView;

public interface LoginView extends BaseView{
    void onRequestSuccess(String result);
    void onRequestError(String result);
    void onBackSign(boolean tag);
}
