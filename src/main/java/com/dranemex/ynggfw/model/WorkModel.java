/*
 * Forwards a POST request to HttpUtil.postRequestData; the outcome reaches the caller only through
 * the HttpObserver passed in.
 */
package com.dranemex.ynggfw.model;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;

import java.util.HashMap;

public class WorkModel {



    public void getDataFromServer(final String url, String linkUrl, HashMap<String, String> map, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, map, httpObserver);
    }




}
