/*
 * Callbacks for a request's result or error string, plus an integer city code.
 */
package com.dranemex.ynggfw.presenter.mvpview;

import com.dranemex.ynggfw.base.BaseView;

public interface HomeView extends BaseView {
    void onRequestSuccess(String result);
    void onRequestError(String result);
    void onBackCityCode(int cityCode);
}
