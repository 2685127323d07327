/*
 * Sends form POST requests and hands the response to an HttpObserver on the main thread. One
 * OkHttpClient with 15-second connect and read timeouts is shared by all calls, while a Retrofit
 * instance and Api proxy are built on each call for the chosen base address.
 */
package com.dranemex.ynggfw.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * <p>
 * Desc：网络请求工具类，结果在主线程交给HttpObserver
 */

public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * post表单请求
     *
     * @param base     服务器地址，系统属性 ynggfw.server 设置时改用该地址
     * @param path     接口路径
     * @param params   请求内容
     * @param observer 回调
     */
    public static void postRequestData(String base, String path, HashMap<String, String> params, HttpObserver observer) {
        // A non-empty ynggfw.server system property replaces the caller's base on every request,
        // which points the whole app at another server at run time.
        String server = System.getProperty("ynggfw.server");
        if (server != null && !server.isEmpty()) {
            base = server;
        }
        Api api = new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
        // The request runs on the IO scheduler and the observer is called on the main thread.
        api.postRequest(path, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
