/*
 * Checks the login form, toggles password masking, sends the login request and handles its reply.
 * isLogin validates the fields locally and shows a toast for the first problem it finds.
 * handleData parses a LoginBean. On code 200 it stores the user's fields through SpUtil and
 * finishes the login Activity. The stored user_guid is the value that MeModel and
 * ListAllNoticeModel read to decide whether the user is logged in.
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
import com.dranemex.ynggfw.model.beans.LoginBean;
import com.dranemex.ynggfw.presenter.mvpview.LoginView;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class LoginModel {

    /**
     * Set by showDialog and closed by dismissDialog, which handleData calls after every reply.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String url,String linkUrl, HashMap<String,String> hashMap, HttpObserver httpObserver){
        HttpUtil.postRequestData(url,linkUrl,hashMap,httpObserver);
    }

    //是否显示密码
    public void isShowPw(Boolean isShowPW, EditText password , LoginView loginView){
        // The flag sent to loginView.onBackSign is always the opposite of isShowPW: true makes the
        // text visible and reports false.
        if(isShowPW){
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            loginView.onBackSign(false);
        }else{
            password.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginView.onBackSign(true);
        }
    }

    //判断是否能登录
    public boolean isLogin(EditText phone, Context mContext,EditText password) {
        // Checks run in order and stop at the first failure, so emptiness is reported before
        // length. For example, phone "12345" with an empty password toasts the password prompt,
        // not the short-name message.
        boolean canLogin = false;
        if(TextUtils.isEmpty(phone.getText().toString())) {
            Toast.makeText(mContext, "请输入用户名", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(password.getText().toString())){
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
        }else if(phone.getText().length() < 6) {
            Toast.makeText(mContext, "用户名不能少于6位", Toast.LENGTH_SHORT).show();
        }else if(password.getText().length() < 6) {
            Toast.makeText(mContext, "密码不能少于6位", Toast.LENGTH_SHORT).show();
        }else{
            canLogin = true;
        }
        return canLogin;
    }

    //判断手机号是否符合条件
    public static boolean isMobileNO(String mobiles) {
        // matches must cover the whole string: a 1, then a digit from 3 to 9, then nine more
        // digits, 11 in all. "13800000000" passes and "+8613800000000" fails. A null input throws.
        String telRegex = "[1][3-9]\\d{9}";
        return mobiles.matches(telRegex);
    }

    /**
     * On code 200, the key user_name receives getZhu_ce_fu_ze_ren and user_loginName receives
     * getUser_name. After storing, mContext is cast to Activity and finished, so the caller must
     * pass an Activity. Any other code only shows getMsg.
     */
    public void handleData(String value, Context mContext) {
        try {
            LoginBean loginBean = JsonUtil.json2Bean(value,LoginBean.class);
            if (loginBean.getCode() == 200) {
                Toast.makeText(mContext, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                SpUtil.put(mContext,"user_name",loginBean.getData().getZhu_ce_fu_ze_ren());
                SpUtil.put(mContext,"user_loginName",loginBean.getData().getUser_name());
                // This guid decides logged-in state in MeModel and ListAllNoticeModel; an empty
                // value counts as logged out.
                SpUtil.put(mContext,"user_guid",loginBean.getData().getGuid());
                SpUtil.put(mContext,"user_phone",loginBean.getData().getUser_mobile());
                ((Activity)mContext).finish();
            }else{
                Toast.makeText(mContext, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Log.e("LoginModel","Json解析成功");
        }catch (Exception e){
            Log.e("LoginModel","Json解析错误");
        }
        // Runs after both the parse and the failure path, so the loading dialog always closes.
        dismissDialog();
    }

    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog(){
        if (rxDialogShapeLoading != null){
            rxDialogShapeLoading.dismiss();
        }
    }

}
