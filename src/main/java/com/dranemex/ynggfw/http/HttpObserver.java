/*
 * Adapts RxJava's Observer<String> to two abstract hooks that subclasses implement. Each emitted
 * response string goes unchanged to success, and any error is reduced to a short user-facing
 * message passed to error. Subscription and completion are ignored, so the Disposable is not kept.
 */
package com.dranemex.ynggfw.http;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * <p>
 * Desc：Http请求时的观察者类
 */

public abstract class HttpObserver implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        success(s);
    }

    @Override
    public void onError(Throwable e) {
        // The exception types are tested in order, and anything unmatched falls to the generic
        // busy message. String.valueOf keeps a null message loggable.
        if (e instanceof UnknownHostException) {
            Log.e("HttpObserver: ", "网络异常");
            error("网络异常");
        } else if (e instanceof JsonSyntaxException) {
            Log.e("HttpObserver: ", "数据异常");
            error("数据异常");
        } else if (e instanceof SocketTimeoutException) {
            Log.e("HttpObserver: ", "连接超时");
            error("连接超时");
        } else if (e instanceof ConnectException) {
            Log.e("HttpObserver: ", "连接服务器失败");
            error("连接服务器失败");
        } else {
            Log.e("HttpObserver: ", String.valueOf(e.getMessage()));
            error("服务器繁忙");
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void error(String msg);

    protected abstract void success(String result);
}
