/*
 * Parses JSON text into an instance of the given class through one Gson instance that every call
 * reuses.
 */
package com.dranemex.ynggfw.utils;

import com.google.gson.Gson;

/**
 * Json工具类
 */

public class JsonUtil {
    private static final Gson gson = new Gson();

    //json字符串转实体类，格式错误时抛出JsonSyntaxException
    public static <T> T json2Bean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
