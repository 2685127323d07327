/*
 * Presenter for a single notice that sends two requests through one ListAllNoticeModel, a
 * collection request and a history request, both built from the stored user id and the notice's id
 * and codes. Replies come back on anonymous HttpObserver callbacks and go to the attached
 * ListAllNoticeView. Collection and history successes reach different view methods, while both
 * failures share onRequestError. Reply handling, adding to the collection and the progress dialog
 * are delegated to the model.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.ListAllNoticeModel;
import com.dranemex.ynggfw.presenter.mvpview.ListAllNoticeView;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class ListAllNoticePresenter extends BasePresenter<ListAllNoticeView> {

    private ListAllNoticeModel model = new ListAllNoticeModel();

    /**
     * Posts the given map to the USER_COLLECTION endpoint. Each callback checks getView() first
     * because it can return null, and a reply that arrives then is dropped instead of
     * dereferencing null.
     */
    public void getDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer("http://203.0.113.15",
                Constant.USER_COLLECTION, hashMap, new HttpObserver() {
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

    /**
     * Follows the same path as getDataFromServer but targets USER_HISTORY and routes success to
     * onRequestHistorySuccess, so the view can tell the two replies apart.
     */
    public void getHistoryDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer("http://203.0.113.15",
                Constant.USER_HISTORY, hashMap, new HttpObserver() {
                    @Override
                    protected void success(String value) {
                        if (getView() != null) {
                            getView().onRequestHistorySuccess(value);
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

    public void requestHistoryNet(Context mContext, String listGuid, int industryCode, int typeCode) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Falls back to an empty string when no user id is stored, so the request still goes out
        // with userGuid set to "".
        String userGuid = (String) SpUtil.get(mContext, "user_guid", "");
        hashMap.put("userGuid", userGuid);
        hashMap.put("DataGuid", listGuid);
        // Codes are sent as decimal text, so industryCode 3 becomes "3". The type entry is the
        // fixed literal "1" in both request builders.
        hashMap.put("industryType", industryCode + "");
        hashMap.put("noticetype", typeCode + "");
        hashMap.put("type", "1");
        getHistoryDataFromServer(hashMap);
    }

    public void addCollection(Context mContext, RelativeLayout rlRegister, String listGuid, int industryCode, int typeCode) {
        model.addCollection(mContext, rlRegister, this, listGuid, industryCode, typeCode);
    }

    public void requestNet(Context mContext, String listGuid, int industryCode, int typeCode) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        String userGuid = (String) SpUtil.get(mContext, "user_guid", "");
        hashMap.put("userGuid", userGuid);
        hashMap.put("DataGuid", listGuid);
        hashMap.put("industryType", industryCode + "");
        hashMap.put("noticetype", typeCode + "");
        hashMap.put("type", "1");
        getDataFromServer(hashMap);
    }


    public void handleData(String value, Context mContext) {
        model.handleData(value, mContext);
    }

    /**
     * The Context must be an Activity, or the cast throws ClassCastException before the model is
     * reached.
     */
    public void showDialog(Context mContext) {
        model.showDialog((Activity) mContext);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }
}
