/*
 * Drives the registration screen with two request chains. Asking for an SMS code runs
 * isGetSmsCode, then getSMSCode, then getSMSCodeFromServer, and the reply arrives at
 * onGetSMSCodeSuccess or onGetSMSCodeError. Registering runs isRegister, then requestNet, then
 * getDataFromServer, and the reply arrives at onRequestSuccess or onRequestError. Form checks,
 * password visibility, reply parsing and the loading dialog are all handed to one RegisterModel,
 * which is the presenter's only state.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.RegisterModel;
import com.dranemex.ynggfw.presenter.mvpview.RegisterView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    /**
     * Created with the presenter and reused by every call, so showDialog and dismissDialog reach
     * the same model object.
     */
    private RegisterModel model = new RegisterModel();

    public void getDataFromServer(HashMap<String, String> map) {
        model.getDataFromServer("https://203.0.113.10", Constant.USER_REGISTER, map, new HttpObserver() {
            @Override
            protected void success(String t) {
                // When getView() returns null the reply is dropped and nothing is notified.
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

    //获取短信
    public void getSMSCodeFromServer(HashMap<String, String> map) {
        model.getDataFromServer("http://203.0.113.10", Constant.GET_SMSCODE, map, new HttpObserver() {
            @Override
            protected void success(String t) {
                if (getView() != null) {
                    getView().onGetSMSCodeSuccess(t);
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

    //判断已经点击获取短信
    public boolean isGetSmsCode(Context mContext, EditText phone) {
        // The model decides whether a code may be requested. Only on true is a request sent, using
        // the phone field's text at that moment, and the same flag goes back to the caller.
        boolean getSmsCode = model.isGetSmsCode(mContext, phone);
        if (getSmsCode) {
            getSMSCode(phone.getText().toString());
        }
        return getSmsCode;
    }

    private void getSMSCode(String mobilePhone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobilePhone", mobilePhone);
        // Every code request carries a fixed type of "1", so phone text 12345 gives
        // {mobilePhone=12345, type=1}.
        map.put("type", "1");
        getSMSCodeFromServer(map);
    }

    //结果返回，获取短信按钮
    public void handleSMSCode(String t, Context mContext) {
        model.handleSMSCode(t, mContext, getView());
    }

    //密码显/隐
    public void isShowPw(Boolean isShowPW, EditText password) {
        model.isShowPw(isShowPW, password, getView());
    }

    public void isRegister(EditText account, EditText password, EditText user, EditText phone, EditText sms, Context mContext) {
        // Nothing is sent and no dialog appears when the model's check fails. On success the
        // request is started first and the dialog shown afterwards.
        if (model.isRegister(account, password, user, phone, sms, mContext)) {
            requestNet(account, password, user, phone, sms);
            showDialog(mContext);
        }
    }


    //请求接口
    private void requestNet(EditText account, EditText password, EditText user, EditText phone, EditText sms) {
        // Fields are read as raw text, so an empty field is sent as an empty string. The user
        // field is sent under the key zhuCeFuZeRen.
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", account.getText().toString());
        map.put("password", password.getText().toString());
        map.put("mobilePhone", phone.getText().toString());
        map.put("zhuCeFuZeRen", user.getText().toString());
        map.put("captcha", sms.getText().toString());
        getDataFromServer(map);
    }

    //解析数据
    public void handleData(String t, Context mContext) {
        model.handleData(t, mContext);
    }


    //加载框
    public void showDialog(Context mContext) {
        // mContext must be an Activity, or the cast throws ClassCastException.
        model.showDialog((Activity) mContext);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }

}
