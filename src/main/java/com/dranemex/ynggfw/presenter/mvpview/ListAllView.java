/*
 * Callbacks for a request's result or error string, plus integer codes for date, city, type and
 * industry, each alone or as an industry-and-type pair.
 */
package com.dranemex.ynggfw.presenter.mvpview;

import com.dranemex.ynggfw.base.BaseView;

public interface ListAllView extends BaseView{
    void onRequestSuccess(String result);
    void onRequestError(String result);
    void onBackDateCode(int dateCode);
    void onBackCityCode(int cityCode);
    void onBackTypeCode(int typeCode);
    void onBackIndustryCode(int industryCode);
    void onBackIndustryCodeTypeCode(int industryCode,int typeCode);

}
