/*
 * Wires the three TextViews of a work list row into its view holder by resource id and releases
 * them again; the constructor must run before the fields are read, and unbind may be called only
 * once.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.ynggfw.R;

public class WorkFragmentAllRvAdapter$WorkFragmentAllViewHolder_ViewBinding implements Unbinder {
  private WorkFragmentAllRvAdapter.WorkFragmentAllViewHolder target;

  @UiThread
  public WorkFragmentAllRvAdapter$WorkFragmentAllViewHolder_ViewBinding(WorkFragmentAllRvAdapter.WorkFragmentAllViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or is
    // not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_workAll_rv_tvTitle, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.fragment_workAll_rv_tvContent, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.fragment_workAll_rv_tvDate, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragmentAllRvAdapter.WorkFragmentAllViewHolder target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.date = null;
  }
}
