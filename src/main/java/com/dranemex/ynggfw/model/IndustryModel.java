/*
 * Forwards server POST requests unchanged to HttpUtil.postRequestData; replies are delivered to
 * the HttpObserver passed in.
 */
package com.dranemex.ynggfw.model;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;

import java.util.HashMap;

public class IndustryModel {
    public void getDataFromServer(String url, String linkUrl, HashMap<String, String> map, HttpObserver observer) {
        HttpUtil.postRequestData(url, linkUrl, map, observer);
    }
}
