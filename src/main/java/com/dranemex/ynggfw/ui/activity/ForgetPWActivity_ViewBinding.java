/*
 * Binds ForgetPWActivity's title, its four input fields and the SMS code button into the
 * activity's fields. It also routes clicks from the code button, the left header area and the
 * submit button to the activity's onViewClick. All lookups happen in the constructor against one
 * root view, and a view that is absent or of the wrong type throws immediately. The three clicked
 * views are kept here. unbind clears the activity's six view fields and then removes and drops
 * each listener, and it can run only once per binder.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ynggfw.R;

public class ForgetPWActivity_ViewBinding implements Unbinder {
    private ForgetPWActivity target;

    /**
     * The same object as the activity's tvCode field, kept separately so its listener can be
     * cleared after that field is nulled.
     */
    private View tvCodeView;
    private View leftView;
    private View btnView;

    @UiThread
    public ForgetPWActivity_ViewBinding(ForgetPWActivity target) {
        // Uses the decor view as the search root, which requires the activity's layout to be in
        // place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPWActivity_ViewBinding(final ForgetPWActivity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.activity_forgetPW_etPhone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.activity_forgetPW_etCode, "field 'code'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.activity_forgetPW_etPassword, "field 'password'", EditText.class);
        target.okPassword = Utils.findRequiredViewAsType(source, R.id.activity_forgetPW_etOkPassword, "field 'okPassword'", EditText.class);
        // The code button is found once as a View and then cast, so it serves both as the tvCode
        // field and as a click source.
        view = Utils.findRequiredView(source, R.id.activity_forgetPW_tvCode, "field 'tvCode' and method 'onViewClick'");
        target.tvCode = Utils.castView(view, R.id.activity_forgetPW_tvCode, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // The debouncing listener lets a burst of taps reach onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back and submit views have no matching fields and are held only for unbinding.
        view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_forgetPW_btn, "method 'onViewClick'");
        btnView = view;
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
        ForgetPWActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.phone = null;
        target.code = null;
        target.password = null;
        target.okPassword = null;
        target.tvCode = null;

        // Detaching the listeners releases the activity those anonymous classes captured.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
