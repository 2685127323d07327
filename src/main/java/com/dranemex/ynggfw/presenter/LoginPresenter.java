/*
 * Drives a login form. isLogin asks LoginModel to check the username and password fields. Only if
 * that check passes does it send their text to the login endpoint on Constant.BASE_URL and show
 * the progress dialog. Replies and errors go to the attached LoginView. Password visibility, reply
 * handling and closing the dialog are handled by the model.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.LoginModel;
import com.dranemex.ynggfw.presenter.mvpview.LoginView;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {

    private LoginModel model = new LoginModel();

    public void getDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer(Constant.BASE_URL,
                Constant.USER_LOGIN, hashMap, new HttpObserver() {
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
     * Also passes the current view, which may be null when none is attached.
     */
    public void isShowPw(Boolean isShowPW, EditText password) {
        model.isShowPw(isShowPW, password, getView());
    }


    public void isLogin(EditText username, Context mContext, EditText password) {
        if (model.isLogin(username, mContext, password)) {
            // The request is issued before the dialog is shown. When the check fails, neither
            // happens.
            requestNet(username, password);
            showDialog(mContext);
        }
    }

    private void requestNet(EditText username, EditText password) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Field text is sent exactly as typed, with no trimming.
        hashMap.put("userName", username.getText().toString());
        hashMap.put("password", password.getText().toString());
        getDataFromServer(hashMap);
    }

    public void handleData(String value, Context mContext) {
        model.handleData(value, mContext);
    }

    /**
     * The Context is cast to Activity, so any other kind of Context throws here.
     */
    public void showDialog(Context mContext) {
        model.showDialog((Activity) mContext);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }
}
