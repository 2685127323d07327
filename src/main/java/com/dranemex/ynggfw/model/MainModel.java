/*
 * Forwards a POST request unchanged to HttpUtil.postRequestData, with the reply delivered through
 * the given HttpObserver.
 */
package com.dranemex.ynggfw.model;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;

import java.util.HashMap;

public class MainModel {

    public void getDataFromServer(String url,String linkUrl, HashMap<String,String> hashMap, HttpObserver httpObserver){
        HttpUtil.postRequestData(url,linkUrl,hashMap,httpObserver);
    }

}
