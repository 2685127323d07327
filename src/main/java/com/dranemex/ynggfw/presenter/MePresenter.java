/*
 * Presenter for MeView. It can post a parameter map to the LEAVE_CAUSE_LIST endpoint through
 * MeModel and forward the reply or error text to the view. Showing the login name and handling the
 * login, collection and history clicks are handed straight to the model with the caller's Context.
 */
package com.dranemex.ynggfw.presenter;

import android.content.Context;
import android.widget.TextView;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.MeModel;
import com.dranemex.ynggfw.presenter.mvpview.MeView;

import java.util.HashMap;

public class MePresenter extends BasePresenter<MeView> {

    private MeModel model = new MeModel();

    public void getDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer("http://203.0.113.15",
                Constant.LEAVE_CAUSE_LIST, hashMap, new HttpObserver() {
                    @Override
                    protected void success(String value) {
                        // Each callback checks for a null view first, so a reply that arrives with
                        // no view attached is ignored.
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

    public void setLoginName(Context mContext, TextView loginName) {
        // Only delegates; what ends up in loginName is decided by MeModel.
        model.setLoginName(mContext,loginName);
    }



    public void clickLogin(Context mContext) {
        model.clickLogin(mContext);
    }

    public void clickCollection(Context mContext) {
        model.clickCollection(mContext);
    }

    public void clickHistory(Context mContext) {
        model.clickHistory(mContext);
    }
}
