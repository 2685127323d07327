/*
 * Serves the user screen. getDataFromServer requests Constant.LEAVE_CAUSE_LIST and sends the reply
 * or error to the UserView, but only while getView() is non-null. setUserInfo passes the Context
 * and three TextViews to a UserModel.
 */
package com.dranemex.ynggfw.presenter;

import android.content.Context;
import android.widget.TextView;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.UserModel;
import com.dranemex.ynggfw.presenter.mvpview.UserView;

import java.util.HashMap;

public class UserPresenter extends BasePresenter<UserView> {
    private UserModel model = new UserModel();

    public void getDataFromServer(HashMap<String, String> map) {
        model.getDataFromServer("http://203.0.113.10", Constant.LEAVE_CAUSE_LIST, map, new HttpObserver() {
            @Override
            protected void success(String t) {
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


    //用户信息
    public void setUserInfo(Context mContext, TextView account, TextView tvUser, TextView phone) {
        // The TextViews are passed in the order account, tvUser, phone.
        model.setUserInfo(mContext, account, tvUser, phone);
    }
}
