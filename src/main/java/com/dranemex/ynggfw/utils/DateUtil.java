/*
 * Formats epoch milliseconds with a caller-supplied SimpleDateFormat pattern in the Chinese
 * locale, building a new formatter on each call.
 */
package com.dranemex.ynggfw.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */

public class DateUtil {

    //毫秒值转为指定格式的日期字符串
    public static String getDateToPatternString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
