/*
 * Hands the base address, path, parameters and observer straight to HttpUtil.postRequestData; the
 * observer receives the outcome.
 */
package com.dranemex.ynggfw.model;

import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;

import java.util.HashMap;

public class BigDataModel {
    public void getDataFromServer(String baiscURL, String url, HashMap<String,String> map, HttpObserver observer){
        HttpUtil.postRequestData(baiscURL,url,map,observer);
    }

}
