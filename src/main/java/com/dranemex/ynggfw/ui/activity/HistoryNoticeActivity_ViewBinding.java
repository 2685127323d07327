/*
 * Binds HistoryNoticeActivity's title, right header area, right icon and web container into its
 * fields, and sends taps on the left and right header areas to the activity's onViewClick. Every
 * id is resolved in the constructor under one root view, and a view that is missing or has the
 * wrong type throws at once. The two tappable views are kept here. unbind can detach their
 * listeners after nulling the activity's four fields, and it may be called only once.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ynggfw.R;

public class HistoryNoticeActivity_ViewBinding implements Unbinder {
    private HistoryNoticeActivity target;

    private View rlRegisterView;
    private View leftView;

    @UiThread
    public HistoryNoticeActivity_ViewBinding(HistoryNoticeActivity target) {
        // Resolves against the decor view, so the activity's layout must be set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryNoticeActivity_ViewBinding(final HistoryNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
        // One lookup supplies both the rlRegister field and the view that triggers removal through
        // onViewClick.
        view = Utils.findRequiredView(source, R.id.header_blue_right, "field 'rlRegister' and method 'onViewClick'");
        target.rlRegister = Utils.castView(view, R.id.header_blue_right, "field 'rlRegister'", RelativeLayout.class);
        rlRegisterView = view;
        // Debouncing keeps a fast double tap from calling onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.next = Utils.findRequiredViewAsType(source, R.id.header_blue_icon_right, "field 'next'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_historyNotice_ll, "field 'linearLayout'", LinearLayout.class);
        // The back area needs no field and is kept only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HistoryNoticeActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.rlRegister = null;
        target.next = null;
        target.linearLayout = null;

        // Removing the listeners frees the activity that the anonymous classes captured.
        rlRegisterView.setOnClickListener(null);
        rlRegisterView = null;
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
