package com.dranemex.ynggfw.http;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    /**
     * post请求接口
     *
     * @param url 链接地址
     * @param map 请求内容
     * @return x
     */
    @FormUrlEncoded
    @POST
    Observable<String> postRequest(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * get 请求接口
     *
     * @param url 链接地址
     * @param map 请求内容
     * @return x
     */
    @GET
    Observable<String> getRequest(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * upload data
     *
     * @param url 链接地址
     * @return x
     */
    @Multipart
    @POST
    Observable<String> upLoadData(@Url String url, @Part List<MultipartBody.Part> partList);
}
