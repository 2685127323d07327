/*
 * Posts to the same LEAVE_CAUSE_LIST endpoint and fixed address as BigDataPresenter, but through
 * IndustryModel. It forwards the raw response or error message to the attached IndustryView.
 */
package com.dranemex.ynggfw.presenter;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.IndustryModel;
import com.dranemex.ynggfw.presenter.mvpview.IndustryView;

import java.util.HashMap;

public class IndustryPresenter extends BasePresenter<IndustryView> {
    private IndustryModel model;

    public IndustryPresenter() {
        this.model = new IndustryModel();
    }

    public void getDataFromServer(HashMap<String, String> params) {
        // Both callbacks forward only when getView() is non-null; otherwise the result is
        // discarded.
        model.getDataFromServer("http://203.0.113.15", Constant.LEAVE_CAUSE_LIST, params, new HttpObserver() {
            @Override
            protected void success(String response) {
                if (getView() != null) {
                    getView().onRequestSuccess(response);
                }
            }

            @Override
            protected void error(String msg) {
                if (getView() != null) {
                    getView().onRequestError(msg);
                }
            }
        });
    }
}
