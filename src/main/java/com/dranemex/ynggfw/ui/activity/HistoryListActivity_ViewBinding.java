/*
 * Binds HistoryListActivity's title, its XRecyclerView and its no-data and no-network panels into
 * the activity's fields. Clicks on the left header area and on the no-network retry button are
 * sent to the activity's onViewClick. The constructor resolves each id under one root view and
 * fails at once if a view is missing or of the wrong type. Only the two click sources are kept in
 * this binder. unbind nulls the four activity fields, then clears and drops those listeners, and
 * it must not be called twice.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
    private HistoryListActivity target;

    private View leftView;
    private View noNetBtnView;

    @UiThread
    public HistoryListActivity_ViewBinding(HistoryListActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryListActivity_ViewBinding(final HistoryListActivity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
        // The cast to XRecyclerView throws if the layout holds a different view type under this
        // id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_historyList_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.activity_historyList_content_noData, "field 'noData'", LinearLayout.class);
        target.noNet = Utils.findRequiredViewAsType(source, R.id.activity_historyList_content_noNet, "field 'noNet'", LinearLayout.class);
        // Neither clickable view has a field on the activity; they are stored here only so unbind
        // can reach them.
        view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
        leftView = view;
        // Debounced, so a quick double tap on the back area calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_noNet_btnNonetLoad, "method 'onViewClick'");
        noNetBtnView = view;
        // Taps on the retry button are debounced the same way and go to the same onViewClick.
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
        HistoryListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.recyclerView = null;
        target.noData = null;
        target.noNet = null;

        // Clearing the listeners stops them from holding the finished activity.
        leftView.setOnClickListener(null);
        leftView = null;
        noNetBtnView.setOnClickListener(null);
        noNetBtnView = null;
    }
}
