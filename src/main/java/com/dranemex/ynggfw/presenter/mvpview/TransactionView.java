/*
 * Callbacks for a request's result or error string, plus separate integer codes for date, city,
 * industry and type, each sent on its own.
 */
package com.dranemex.ynggfw.presenter.mvpview;

import com.dranemex.ynggfw.base.BaseView;

public interface TransactionView extends BaseView {
    void onRequestSuccess(String result);
    void onRequestError(String result);
    void onBackDateCode(int dateCode);
    void onBackCityCode(int cityCode);
    void onBackIndustryCode(int industryCode);
    void onBackTypeCode(int typeCode);
}
