/*
 * Connects WorkFragmentAll to its layout: the constructor finds three required views by id, casts
 * them to the field types and stores them in the fragment. It then forwards clicks on the
 * no-network retry button to onViewClick through a listener that suppresses rapid repeat clicks,
 * and unbind reverses this once.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;

public class WorkFragmentAll_ViewBinding implements Unbinder {
  private WorkFragmentAll target;

  private View btnNonetLoadView;

  @UiThread
  public WorkFragmentAll_ViewBinding(final WorkFragmentAll target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_workAll_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.fragment_workAll_content_noData, "field 'noData'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.fragment_workAll_content_noNet, "field 'noNet'", LinearLayout.class);
    // The retry button has no fragment field, so its reference is kept here for unbind.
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
    WorkFragmentAll target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching the already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.noNet = null;

    btnNonetLoadView.setOnClickListener(null);
    btnNonetLoadView = null;
  }
}
