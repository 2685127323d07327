/*
 * Backs the forgotten-password screen in two steps. isGetSmsCode checks the phone number before an
 * SMS code is requested, and isOKPW checks every field before the reset is sent through
 * getDataFromServer. handleSMSCode reports the SMS reply to ForgetPWView as true on code 200 and
 * false otherwise. handleData toasts the reset reply, finishes the Activity on code 200 and closes
 * the loading dialog. Each check shows one toast for the first problem found and returns false.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.vondear.rxtools.view.dialog.RxDialogShapeLoading;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.model.beans.ForgetPWBean;
import com.dranemex.ynggfw.model.beans.ForgetPWGetSMSBean;
import com.dranemex.ynggfw.presenter.mvpview.ForgetPWView;
import com.dranemex.ynggfw.utils.JsonUtil;

import java.util.HashMap;

public class ForgetPWModel {
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String baiscURL, String url, HashMap<String, String> eProperties, HttpObserver observer) {
        HttpUtil.postRequestData(baiscURL, url, eProperties, observer);
    }

    /**
     * 判断 提交数据是否完整
     *
     * @param mContext
     * @param etPhoneNumber
     * @param etCode
     * @param etNewPassword
     * @param etOkPassword
     * @return
     */
    public boolean isOKPW(Context mContext, EditText etPhoneNumber, EditText etCode, EditText etNewPassword, EditText etOkPassword) {
        // The checks run in a fixed order and stop at the first failure; the phone format is
        // checked last, after the passwords are found to match.
        boolean phoneNumberOK = false;
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (etCode.getText().toString().length() != 6) {
            // Counts characters, not digits, so any six characters pass this step.
            Toast.makeText(mContext, "请输入6位验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
            Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etOkPassword.getText().toString())) {
            Toast.makeText(mContext, "确定密码", Toast.LENGTH_SHORT).show();
        } else if (!etNewPassword.getText().toString().equals(etOkPassword.getText().toString())) {
            Toast.makeText(mContext, "俩次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            // Example: 13812345678 passes, while 12812345678 fails because the second digit must
            // be 3 to 9.
            if (!isMobileNO(etPhoneNumber.getText().toString())) {
                Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                phoneNumberOK = true;
            }
        }
        return phoneNumberOK;
    }

    public boolean isGetSmsCode(Context mContext, EditText etPhoneNumber) {
        boolean phoneNumberOK = false;
        // The same phone checks as the last step of isOKPW, without looking at the other fields.
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            if (!isMobileNO(etPhoneNumber.getText().toString())) {
                Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                phoneNumberOK = true;
            }
        }
        return phoneNumberOK;
    }

    public static boolean isMobileNO(String phone) {
        // A 1, then a digit from 3 to 9, then nine digits: exactly eleven characters, because
        // String.matches must cover the whole string.
        String regExp = "[1][3-9]\\d{9}";

        return phone.matches(regExp);
    }

    public void handleSMSCode(String value, Context mContext, ForgetPWView forgetPWView) {
        try {
            ForgetPWGetSMSBean forgetPWGetSMSBean = JsonUtil.json2Bean(value, ForgetPWGetSMSBean.class);
            // The server's data text is toasted in both branches, and the view is told whether the
            // code request succeeded. If parsing throws, the view is not called at all.
            if (forgetPWGetSMSBean.getCode() == 200) {
                Toast.makeText(mContext, forgetPWGetSMSBean.getData(), Toast.LENGTH_SHORT).show();
                forgetPWView.onBackFoegetPWFlag(true);
            } else {
                Toast.makeText(mContext, forgetPWGetSMSBean.getData(), Toast.LENGTH_SHORT).show();
                forgetPWView.onBackFoegetPWFlag(false);
            }
            Log.e("ForgetPWModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("ForgetPWModel", "Json解析错误");
        }
    }

    /**
     * 处理数据
     *
     * @param value
     * @param mContext
     */
    public void handleData(String value, Context mContext) {
        try {
            ForgetPWBean forgetPWBean = JsonUtil.json2Bean(value, ForgetPWBean.class);
            if (forgetPWBean.getCode() == 200) {
                Toast.makeText(mContext, forgetPWBean.getData(), Toast.LENGTH_SHORT).show();
                ((Activity) mContext).finish();
            } else {
                Toast.makeText(mContext, forgetPWBean.getData(), Toast.LENGTH_SHORT).show();
            }
            Log.e("ForgetPWModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("ForgetPWModel", "Json解析错误");
        }
        // Unlike handleSMSCode, this path dismisses the loading dialog afterwards, even when
        // parsing fails.
        dismissDialog();
    }

    public void showDialog(Activity activity) {
        // Replaces any earlier dialog reference, so only the latest dialog is dismissed later.
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog() {
        // Null until showDialog runs, so dismissing first does nothing.
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }
}
