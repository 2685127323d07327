/*
 * Posts a caller-supplied parameter map to the LEAVE_CAUSE_LIST endpoint through
 * PoliticsAllNoticeModel and relays the success or error text to the attached
 * PoliticsAllNoticeView.
 */
package com.dranemex.ynggfw.presenter;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.PoliticsAllNoticeModel;
import com.dranemex.ynggfw.presenter.mvpview.PoliticsAllNoticeView;

import java.util.HashMap;

public class PoliticsAllNoticePresenter extends BasePresenter<PoliticsAllNoticeView> {

    private PoliticsAllNoticeModel model = new PoliticsAllNoticeModel();

    /**
     * The map is forwarded unchanged. Each callback first checks getView(), which can be null, and
     * drops the reply in that case instead of throwing.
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
