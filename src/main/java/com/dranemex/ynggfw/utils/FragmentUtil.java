/*
 * Helpers that swap fragments inside an activity's container view through its support
 * FragmentManager, each opening a single transaction and committing it straight away.
 */
package com.dranemex.ynggfw.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

/**
 * Fragment工具类
 */

public class FragmentUtil {
    //填充帧布局
    public static <T extends AppCompatActivity> void replaceFragment(int conId, Fragment fragment, T activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Removes any fragments already added to the container conId and adds the given one in
        // their place.
        transaction.replace(conId, fragment);
        transaction.commit();
    }

    //隐藏当前帧布局并添加新的帧布局
    public static <T extends AppCompatActivity> void addFragment(int conId, Fragment hideFragment, Fragment addFragment, T activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding rather than removing keeps the old fragment and its state alive, so it can be
        // shown again later; hideFragment must already be added to this manager.
        transaction.hide(hideFragment);
        transaction.add(conId, addFragment);
        transaction.commit();
    }
}
