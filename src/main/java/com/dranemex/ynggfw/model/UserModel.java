/*
 * Sends requests through HttpUtil.postRequestData and fills three TextViews with the login name,
 * name and phone read through SpUtil.
 */
package com.dranemex.ynggfw.model;

import android.content.Context;
import android.widget.TextView;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class UserModel {

    public void getDataFromServer(final String url, String linkUrl, HashMap<String, String> map, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, map, httpObserver);
    }

    /**
     * Each value is cast to String, so the stored entries must be strings; a missing key yields
     * the default passed here.
     */
    public void setUserInfo(Context context, TextView loginName_tv, TextView name_tv, TextView phone_tv) {
        String user_name = (String) SpUtil.get(context, "user_name", "");
        String user_loginName = (String) SpUtil.get(context, "user_loginName", "");
        String user_phone = (String) SpUtil.get(context, "user_phone", "");
        loginName_tv.setText(user_loginName);
        name_tv.setText(user_name);
        phone_tv.setText(user_phone);
    }


}
