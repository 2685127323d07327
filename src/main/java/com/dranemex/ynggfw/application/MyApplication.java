/*
 * Keeps a process-wide handle to the application and tracks every live Activity so they can all be
 * finished together. onCreate stores the instance and registers the class for lifecycle callbacks.
 * From then on, each created Activity is added to activityList and removed when it is destroyed,
 * and exitApp walks that list. getInstance returns null until onCreate has run.
 */
package com.dranemex.ynggfw.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MyApplication instance;
    //打开的Activity
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    //关闭所有Activity，退出应用
    public void exitApp() {
        // Iterates over a copy so that removals made by onActivityDestroyed cannot disturb the
        // loop over activityList.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
