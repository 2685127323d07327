/*
 * Connects CollectionListActivity's annotated fields and its click handler to views found under a
 * layout root, and undoes this on unbind. The one-argument constructor uses the window's decor
 * view as that root. Both click targets share onViewClick, which switches on the clicked view's
 * id. The clicked views are kept in fields only so that unbind can detach their listeners.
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

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  private View headerBlueLeftView;
  private View btnNonetLoadView;

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionListActivity_ViewBinding(final CollectionListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_collectionList_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.activity_collectionList_content_noData, "field 'noData'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.activity_collectionList_content_noNet, "field 'noNet'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
    headerBlueLeftView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_noNet_btnNonetLoad, "method 'onViewClick'");
    btnNonetLoadView = view;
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
    CollectionListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recyclerView = null;
    target.noData = null;
    target.noNet = null;

    // Removing the listeners stops these views from holding anonymous classes that still reference
    // the activity.
    headerBlueLeftView.setOnClickListener(null);
    headerBlueLeftView = null;
    btnNonetLoadView.setOnClickListener(null);
    btnNonetLoadView = null;
  }
}
