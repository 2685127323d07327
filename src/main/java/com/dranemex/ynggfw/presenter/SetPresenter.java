/*
 * Backs the settings screen. getDataFromServer requests Constant.LEAVE_CAUSE_LIST and passes the
 * reply or error message to the SetView. setLogin hands the Context to a SetModel.
 */
package com.dranemex.ynggfw.presenter;

import android.content.Context;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.SetModel;
import com.dranemex.ynggfw.presenter.mvpview.SetView;

import java.util.HashMap;

public class SetPresenter extends BasePresenter<SetView> {
    private SetModel model = new SetModel();
    public void getDataFromServer(HashMap<String, String> map) {
        model.getDataFromServer("http://203.0.113.10", Constant.LEAVE_CAUSE_LIST, map, new HttpObserver() {
            @Override
            protected void success(String t) {
                // When getView() returns null the reply is dropped and no callback runs.
                if (getView() != null) {
                    getView().onRequestSuccess(t);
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


    //登录状态
    public void setLogin(Context mContext) {
        model.setLogin(mContext);
    }
}
