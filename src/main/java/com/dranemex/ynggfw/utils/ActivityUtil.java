/*
 * Starts an activity by its class from any Context, optionally carrying a Bundle of extras.
 */
package com.dranemex.ynggfw.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity跳转工具类
 */

public class ActivityUtil {

    public static void goNextActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    //携带参数跳转
    public static void goNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // The bundle's entries become the intent's extras, which the target reads back through
        // getIntent().getExtras().
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
