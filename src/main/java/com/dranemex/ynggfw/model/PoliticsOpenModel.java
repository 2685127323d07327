/*
 * Passes the server address, path, form parameters and observer straight to
 * HttpUtil.postRequestData, so the caller's HttpObserver receives the response.
 */
package com.dranemex.ynggfw.model;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;

import java.util.HashMap;

public class PoliticsOpenModel {

    /**
     * Http请求数据
     *
     */
    public void getDataFromServer(String ipStr, String url, HashMap<String, String> hashMap, HttpObserver httpObserver) {
        // 使用接口方式获取数据
        HttpUtil.postRequestData(ipStr, url, hashMap, httpObserver);
    }

}
