/*
 * Backs the personal screen: it fills the login label and routes taps according to the logged-in
 * state stored through SpUtil. A non-empty user_guid sends the user, collection and history taps
 * to their screens. An empty one sends each of them to LoginActivity instead. The label depends on
 * user_name, not user_guid, so the two checks can disagree if only one value is stored.
 */
package com.dranemex.ynggfw.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.ui.activity.CollectionListActivity;
import com.dranemex.ynggfw.ui.activity.HistoryListActivity;
import com.dranemex.ynggfw.ui.activity.LoginActivity;
import com.dranemex.ynggfw.ui.activity.UserActivity;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class MeModel {

    /**
     * A pass-through to HttpUtil.postRequestData; the result reaches the caller through
     * httpObserver.
     */
    public void getDataFromServer(String url, String linkUrl, HashMap<String, String> hashMap, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, hashMap, httpObserver);
    }

    public void setLoginName(Context mContext, TextView tvLogin) {
        String userName = (String) SpUtil.get(mContext, "user_name", "");
        // An empty or missing user_name shows the login/register label, even if a user_guid is
        // stored.
        if (!TextUtils.isEmpty(userName)) {
            tvLogin.setText(userName);
        } else {
            tvLogin.setText("登录/注册");
        }

    }

    /**
     * An empty user_guid sends the tap to LoginActivity instead of the user screen.
     */
    public void clickLogin(Context mContext) {
        String userGuid = (String) SpUtil.get(mContext, "user_guid", "");
        if (!TextUtils.isEmpty(userGuid)) {
            ActivityUtil.goNextActivity(mContext, UserActivity.class);
        } else {
            ActivityUtil.goNextActivity(mContext, LoginActivity.class);
        }
    }

    /**
     * Uses the same guid test as clickLogin, so logged-out users reach login instead of the
     * collection list.
     */
    public void clickCollection(Context mContext) {
        String userGuid = (String) SpUtil.get(mContext, "user_guid", "");
        if (!TextUtils.isEmpty(userGuid)) {
            ActivityUtil.goNextActivity(mContext, CollectionListActivity.class);
        } else {
            ActivityUtil.goNextActivity(mContext, LoginActivity.class);
        }
    }

    /**
     * Uses the same guid test, falling back to LoginActivity when no user_guid is stored.
     */
    public void clickHistory(Context mContext) {
        String userGuid = (String) SpUtil.get(mContext, "user_guid", "");
        if (!TextUtils.isEmpty(userGuid)) {
            ActivityUtil.goNextActivity(mContext, HistoryListActivity.class);
        } else {
            ActivityUtil.goNextActivity(mContext, LoginActivity.class);
        }
    }
}
