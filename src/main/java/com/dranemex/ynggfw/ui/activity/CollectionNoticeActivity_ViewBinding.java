/*
 * Binds a CollectionNoticeActivity's header title, right header area, right icon and content
 * container into its fields, and sends clicks on the left and right header areas to its
 * onViewClick. The constructor looks up every view by id under one root view, and a missing view
 * or one of the wrong type fails at once. The two click sources are kept in this binder so that
 * unbind can detach their listeners. unbind may run only once, and it nulls the activity's four
 * view fields as well as the views held here.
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

public class CollectionNoticeActivity_ViewBinding implements Unbinder {
    private CollectionNoticeActivity target;

    private View rlRegisterView;

    private View leftView;

    @UiThread
    public CollectionNoticeActivity_ViewBinding(CollectionNoticeActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionNoticeActivity_ViewBinding(final CollectionNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
        // The right header area is fetched once as a plain View and then cast, so the same object
        // is both the rlRegister field and a click source.
        view = Utils.findRequiredView(source, R.id.header_blue_right, "field 'rlRegister' and method 'onViewClick'");
        target.rlRegister = Utils.castView(view, R.id.header_blue_right, "field 'rlRegister'", RelativeLayout.class);
        rlRegisterView = view;
        // The debouncing listener collapses rapid repeat taps into one onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.next = Utils.findRequiredViewAsType(source, R.id.header_blue_icon_right, "field 'next'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_collectionNotice_ll, "field 'linearLayout'", LinearLayout.class);
        // The left header area gets no field on the activity and is held only so that its listener
        // can be cleared later.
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
        CollectionNoticeActivity target = this.target;
        // Because target is cleared on the first call, a second unbind is reported as an error
        // instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.rlRegister = null;
        target.next = null;
        target.linearLayout = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        rlRegisterView.setOnClickListener(null);
        rlRegisterView = null;
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
