/*
 * Handles one notice through USER_HISTORY. requestNet posts the stored user guid, DataGuid,
 * industry and notice type, and the view gets the raw reply or error before returning it via
 * handleData. removeHistory passes this presenter along to HistoryNoticeModel with the view and
 * ids. Parsing and the loading dialog also live in that single model instance.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.HistoryNoticeModel;
import com.dranemex.ynggfw.presenter.mvpview.HistoryNoticeView;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class HistoryNoticePresenter extends BasePresenter<HistoryNoticeView> {
    private HistoryNoticeModel model;

    public HistoryNoticePresenter() {
        this.model = new HistoryNoticeModel();
    }

    public void getDataFromServer(HashMap<String, String> params) {
        // Results reach the view only while getView() is non-null.
        model.getDataFromServer("http://203.0.113.15", Constant.USER_HISTORY, params, new HttpObserver() {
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

    public void removeHistory(Context context, RelativeLayout mRelativeLayout, String listGuid, int industry, int type) {
        model.removeHistory(context, mRelativeLayout, this, listGuid, industry, type);
    }

    public void requestNet(Context context, String guid, int industry, int type) {
        HashMap<String, String> params = new HashMap<>();
        // A missing user_guid yields an empty string, which is still sent.
        String userGuid = (String) SpUtil.get(context, "user_guid", "");
        params.put("userGuid", userGuid);
        params.put("DataGuid", guid);
        // Industry and notice type are stringified by concatenation, so 2 becomes "2". The type
        // key is always sent as 2.
        params.put("industryType", industry + "");
        params.put("noticetype", type + "");
        params.put("type", "2");
        getDataFromServer(params);
    }

    public void handleData(String response, Context context) {
        model.handleData(response,context);
    }

    public void showDialog(Context context) {
        // The context must be an Activity or the cast throws.
        model.showDialog((Activity) context);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }
}
