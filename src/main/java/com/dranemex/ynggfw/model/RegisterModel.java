/*
 * Supports the registration screen. It checks the form fields before any request, sends requests
 * through HttpUtil, and parses the SMS-code and registration responses. Results go back through
 * toasts and RegisterView callbacks. handleData closes the loading dialog opened by showDialog and
 * finishes the Activity when registration succeeds. The password-visibility toggle also reports
 * its state through RegisterView.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.vondear.rxtools.view.dialog.RxDialogShapeLoading;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.model.beans.ForgetPWGetSMSBean;
import com.dranemex.ynggfw.model.beans.RegisterBean;
import com.dranemex.ynggfw.presenter.mvpview.RegisterView;
import com.dranemex.ynggfw.utils.JsonUtil;

import java.util.HashMap;

public class RegisterModel {
    /**
     * Http请求数据
     *
     */
    public void getDataFromServer(String ipStr, String url, HashMap<String, String> hashMap, HttpObserver httpObserver) {
        // 使用接口方式获取数据
        HttpUtil.postRequestData(ipStr, url, hashMap, httpObserver);
    }

    /**
     * 判断可否获取验证码
     *
     * @param mContext
     * @param etTel
     * @return
     */
    public boolean isGetSmsCode(Context mContext, EditText etTel) {
        // Checks run in order and the first failure shows its toast and returns false. An empty
        // field is reported before a malformed one.
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isMobileNO(etTel.getText().toString())) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 检验是否是正确的手机格式
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // matches tests the whole string, so exactly 11 digits are needed. For example,
        // 13812345678 passes, while 12812345678 fails on the second digit, and a 12-digit number
        // fails on length.
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3到9中的一个，"\\d{9}"代表后面是可以是9位的数字0-9

        //调用String类的matches方法，使用正则来验证字符串。
        return mobiles.matches(telRegex);
    }

    /**
     * 解析获取验证码返回的json数据
     *
     * @param response
     * @param mContext
     */
    public void handleSMSCode(String response, Context mContext, RegisterView mRegisterView) {
        try {
            // 解析Json
            ForgetPWGetSMSBean forgetPWGetSMSBean = JsonUtil.json2Bean(response, ForgetPWGetSMSBean.class);
            // 判断返回数据是否正确
            if (forgetPWGetSMSBean.getCode() == 200) {
                // Both outcomes show the server's data field as the message. Only the flag sent to
                // the view differs. On a parse exception, only the log line runs and the view gets
                // no flag.
                Toast.makeText(mContext, forgetPWGetSMSBean.getData(), Toast.LENGTH_SHORT).show();
                mRegisterView.onBackRegisterFlag(true);
            } else {
                Toast.makeText(mContext, forgetPWGetSMSBean.getData(), Toast.LENGTH_SHORT).show();
                mRegisterView.onBackRegisterFlag(false);
            }
            Log.e("RegisterModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("RegisterModel", "Json解析错误");
        }
    }

    /**
     * 切换密码的显示与隐藏
     *
     * @param isShowPwFlag
     * @param etPw
     * @param mRegisterView
     */
    public void isShowPw(Boolean isShowPwFlag, EditText etPw, RegisterView mRegisterView) {
        // TYPE_CLASS_TEXT is combined with the variation because a variation has no effect without
        // its class bits. The view is told the opposite of isShowPwFlag in each branch.
        if (isShowPwFlag) {
            //显示密码
            etPw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mRegisterView.onBackSign(false);
        } else {
            //隐藏密码
            etPw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mRegisterView.onBackSign(true);
        }
    }

    /**
     * 判断是否可以注册
     *
     * @param etAccount
     * @param etPW
     * @param etUser
     * @param etTel
     * @param etSMScode
     * @param mContext
     * @return
     */
    public boolean isRegister(EditText etAccount, EditText etPW, EditText etUser, EditText etTel, EditText etSMScode, Context mContext) {
        // The presence checks come first, then the phone format, then the minimum lengths. For
        // example, the account "abc12" passes the empty check but fails here at 5 characters.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            Toast.makeText(mContext, "请输入用户名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etPW.getText().toString())) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etUser.getText().toString())) {
            Toast.makeText(mContext, "请输入负责人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isMobileNO(etTel.getText().toString())) {
            Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etSMScode.getText().toString())) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The length is counted in characters of the Editable, so an entry of exactly 6 characters
        // is accepted.
        if (etAccount.getText().length() < 6) {
            Toast.makeText(mContext, "用户名不能少于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etPW.getText().length() < 6) {
            Toast.makeText(mContext, "密码不能少于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 解析注册返回的json数据
     *
     * @param response
     * @param mContext
     */
    public void handleData(String response, Context mContext) {
        try {
            // 解析Json
            RegisterBean registerBean = JsonUtil.json2Bean(response, RegisterBean.class);
            // 判断返回数据是否正确
            if (registerBean.getCode() == 200) {
                // mContext must be an Activity for the cast below. If it is not, the
                // ClassCastException lands in the catch block and is logged as a parse error.
                Toast.makeText(mContext, registerBean.getData(), Toast.LENGTH_SHORT).show();
                // 退出当前Activity
                ((Activity) mContext).finish();
            } else {
                Toast.makeText(mContext, registerBean.getData(), Toast.LENGTH_SHORT).show();
            }
            Log.e("RegisterModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("RegisterModel", "Json解析错误");
        }
        // This runs after both outcomes and after a caught exception, so the loading dialog is
        // closed whenever a response arrives here.
        dismissDialog();
    }

    /**
     * Shared by showDialog and dismissDialog. It is null until the first showDialog call and
     * always holds the latest dialog.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    /**
     * 显示加载对话框
     */
    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    /**
     * 隐藏对话框
     */

    public void dismissDialog() {
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }


}
