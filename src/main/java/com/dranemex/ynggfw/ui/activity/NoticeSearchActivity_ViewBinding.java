/*
 * Connects NoticeSearchActivity's annotated fields and click handler to views in its layout, and
 * later disconnects them. The constructor looks up five fields by id and wires three views to
 * onViewClick. It keeps those three views so unbind can remove their listeners. unbind then clears
 * everything and may be called only once.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;

public class NoticeSearchActivity_ViewBinding implements Unbinder {
  private NoticeSearchActivity target;

  private View headerBlueLeftView;

  private View searchIconView;

  private View noNetLoadView;

  @UiThread
  public NoticeSearchActivity_ViewBinding(NoticeSearchActivity target) {
    // With no root given, the search uses the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSearchActivity_ViewBinding(final NoticeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type. A layout change is therefore caught at bind time, not later.
    target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.activity_noticeSearch_et_search, "field 'search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_noticeSearch_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.activity_noticeSearch_content_noData, "field 'noData'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.activity_noticeSearch_content_noNet, "field 'noNet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
    headerBlueLeftView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_noticeSearch_icon_search, "method 'onViewClick'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_noNet_btnNonetLoad, "method 'onViewClick'");
    noNetLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSearchActivity target = this.target;
    // A second unbind finds target null and throws here, before touching the views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.search = null;
    target.recyclerView = null;
    target.noData = null;
    target.noNet = null;

    headerBlueLeftView.setOnClickListener(null);
    headerBlueLeftView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    noNetLoadView.setOnClickListener(null);
    noNetLoadView = null;
  }
}
