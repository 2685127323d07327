/*
 * Callbacks for a request's result, a separate history request's result, or an error, all as
 * strings.
 */
package com.dranemex.ynggfw.presenter.mvpview;

import com.dranemex.ynggfw.base.BaseView;

public interface ListAllNoticeView extends BaseView{
    void onRequestSuccess(String result);
    void onRequestHistorySuccess(String result);
    void onRequestError(String result);
}
