/*
 * Binds PoliticsOpenActivity's three view fields to their layout views and routes clicks on the
 * header's left view to onViewClick, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranemex.ynggfw.R;

public class PoliticsOpenActivity_ViewBinding implements Unbinder {
  private PoliticsOpenActivity target;

  /**
   * Kept so unbind can detach the click listener registered on it.
   */
  private View headerBlueLeftView;

  @UiThread
  public PoliticsOpenActivity_ViewBinding(PoliticsOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsOpenActivity_ViewBinding(PoliticsOpenActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has another type, the lookup throws with the field named in its
    // message, so a layout without these ids fails at bind time.
    target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.activity_politicsOpen_vp, "field 'vp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_politicsOpen_tl, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
    headerBlueLeftView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onViewClick once.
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
    PoliticsOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeat call fails at the check above.
    this.target = null;

    target.content = null;
    target.vp = null;
    target.mTabLayout = null;

    headerBlueLeftView.setOnClickListener(null);
    headerBlueLeftView = null;
  }
}
