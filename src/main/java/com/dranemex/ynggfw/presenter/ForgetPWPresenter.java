/*
 * Runs a password reset in two requests. isGetSmsCode validates the phone field through
 * ForgetPWModel and, if it passes, posts mobilePhone with type 2 to GET_SMSCODE on a fixed
 * address. That reply goes to the view's SMS callbacks and back in through handleSMSCode. isOKPW
 * validates all four fields, then posts phone, code and new password to FORGET_PASSWORD on
 * Constant.BASE_URL, and that reply returns through handleData.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.ForgetPWModel;
import com.dranemex.ynggfw.presenter.mvpview.ForgetPWView;

import java.util.HashMap;

public class ForgetPWPresenter extends BasePresenter<ForgetPWView> {
    private ForgetPWModel model;

    public ForgetPWPresenter() {
        this.model = new ForgetPWModel();
    }

    public void getDataFromServer(HashMap<String, String> params) {
        // Unlike the SMS request, this one goes to Constant.BASE_URL.
        model.getDataFromServer(Constant.BASE_URL, Constant.FORGET_PASSWORD, params, new HttpObserver() {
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

    public void getSMSCodeFromServer(HashMap<String, String> params) {
        model.getDataFromServer("http://203.0.113.15", Constant.GET_SMSCODE, params, new HttpObserver() {
            @Override
            protected void success(String response) {
                if (getView() != null) {
                    // SMS replies use their own view callbacks so they stay separate from the
                    // reset reply.
                    getView().onGetSMSCodeSuccess(response);
                }
            }

            @Override
            protected void error(String msg) {
                if (getView() != null) {
                    getView().onGetSMSCodeError(msg);
                }
            }
        });
    }

    public void isOKPW(Context context, EditText mPhone, EditText mCode, EditText mPassword, EditText mOkPassword) {
        // The request is sent before the dialog is shown. When validation fails, nothing is sent
        // and no dialog appears.
        if (model.isOKPW(context,mPhone,mCode,mPassword,mOkPassword)) {
            // 请求网络数据
            requestNet(mPhone,mCode,mOkPassword);
            // 显示加载框
            showDialog(context);
        }
    }

    public boolean isGetSmsCode(Context context, EditText mPhone){
        boolean isOK = model.isGetSmsCode(context,mPhone);
        if (isOK) {
            // 获取短信验证码
            getSMSCode(mPhone.getText().toString());
        }
        // Returns the model's check result. True means the SMS request has already been issued.
        return isOK;
    }

    private void getSMSCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobilePhone", phone);
        params.put("type", "2");
        getSMSCodeFromServer(params);
    }

    public void handleSMSCode(String response,Context mContext){
        // getView() is passed as is, without the null check the callbacks use.
        model.handleSMSCode(response,mContext,getView());
    }

    private void requestNet(EditText mPhone, EditText mCode, EditText mOkPassword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobilePhone", mPhone.getText().toString());
        params.put("captcha", mCode.getText().toString());
        // The password value is read from the confirmation field. It is only reached after the
        // model's isOKPW check has passed.
        params.put("password", mOkPassword.getText().toString());
        getDataFromServer(params);
    }

    public void handleData(String response,Context mContext) {
        model.handleData(response,mContext);
    }

    public void showDialog(Context context) {
        // The context must be an Activity or the cast throws.
        model.showDialog((Activity) context);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }
}
