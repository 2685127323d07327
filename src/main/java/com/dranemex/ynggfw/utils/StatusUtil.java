/*
 * Makes an activity draw full screen under a transparent status bar on Lollipop and later, and
 * hides its support action bar.
 */
package com.dranemex.ynggfw.utils;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 全屏显示
 */

public class StatusUtil {

    public static <T extends AppCompatActivity> void setStatus(T activity) {
        // Transparent status bar colouring needs Lollipop (API 21) or later; older devices skip it
        // but still lose the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();

            //布局延伸到状态栏之下，系统ui仍然显示
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // The layout extends under the status bar while the bar stays visible, so the content
            // needs its own top padding.
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

}
