/*
 * Posts a caller-supplied parameter map to the LEAVE_CAUSE_LIST endpoint through NoticeNoticeModel
 * and relays the success or error text to NoticeNoticeView.
 */
package com.dranemex.ynggfw.presenter;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.NoticeNoticeModel;
import com.dranemex.ynggfw.presenter.mvpview.NoticeNoticeView;

import java.util.HashMap;

public class NoticeNoticePresenter extends BasePresenter<NoticeNoticeView> {

    private NoticeNoticeModel model = new NoticeNoticeModel();

    /**
     * The map is passed on unchanged. Both callbacks do nothing when getView() returns null, so a
     * late reply never reaches a missing view.
     */
    public void getDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer("http://203.0.113.15",
                Constant.LEAVE_CAUSE_LIST, hashMap, new HttpObserver() {
                    @Override
                    protected void success(String value) {
                        if (getView() != null) {
                            getView().onRequestSuccess(value);
                        }
                    }

                    @Override
                    protected void error(String value) {
                        if (getView() != null) {
                            getView().onRequestError(value);
                        }
                    }
                });
    }
}
