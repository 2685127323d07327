// Stand-in for RxTools' RxDialogShapeLoading: the library is not served for the support library
// on any registry here; only the members this app calls.
package com.vondear.rxtools.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small loading dialog: a spinning ProgressBar above a text line. */
public class RxDialogShapeLoading extends Dialog {
    private final TextView loadingText;

    /** Callers pass an Activity, or (ListAllModel) an Activity typed as Context. */
    public RxDialogShapeLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setText("加载中...");
        loadingText.setTextColor(Color.DKGRAY);
        loadingText.setPadding(0, pad / 2, 0, 0);
        root.addView(loadingText);
        setContentView(root);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
