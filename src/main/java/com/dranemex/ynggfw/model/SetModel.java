/*
 * Sends settings-page requests through HttpUtil and handles logging out by clearing the stored
 * user fields.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class SetModel {
    public void getDataFromServer(String url, String linkUrl, HashMap<String,String> map, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, map, httpObserver);
    }
    public void setLogin(Context context){
        String userGuid= (String) SpUtil.get(context,"user_guid","");
        // An empty stored guid, which is also the default, means no user is logged in. Otherwise
        // the four user keys are blanked, and the context, which must be an Activity, is finished.
        if (!TextUtils.isEmpty(userGuid)){
            Toast.makeText(context,"退出登录",Toast.LENGTH_SHORT).show();
            SpUtil.put(context,"user_name","");
            SpUtil.put(context,"user_guid","");
            SpUtil.put(context,"user_phone","");
            SpUtil.put(context,"user_loginName","");
            ((Activity) context).finish();
        }else {
            Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
        }
    }
}
