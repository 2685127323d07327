/*
 * Connects WorkActivity's annotated fields and click handler to views in its layout, and later
 * disconnects them. The constructor looks up four views by id and writes them into the activity's
 * fields. It then attaches click listeners to the header's left and right controls, and both
 * forward to onViewClick. unbind reverses this by clearing the fields and listeners, and it may be
 * called only once per binding.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranemex.ynggfw.R;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  private View headerBlueLeftView;

  private View headerBlueRightView;

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkActivity_ViewBinding(final WorkActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.header_blue_icon_right, "field 'next'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.activity_work_vp, "field 'vp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_work_tl, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
    headerBlueLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_blue_right, "method 'onViewClick'");
    headerBlueRightView = view;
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
    WorkActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.next = null;
    target.vp = null;
    target.mTabLayout = null;

    headerBlueLeftView.setOnClickListener(null);
    headerBlueLeftView = null;
    headerBlueRightView.setOnClickListener(null);
    headerBlueRightView = null;
  }
}
