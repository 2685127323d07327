/*
 * Binds ListAllNoticeActivity's four view fields to views found under a root view and sends clicks
 * on the left and right header buttons to onViewClick through debouncing listeners. unbind clears
 * those fields and both listeners, and it throws if called twice.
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

public class ListAllNoticeActivity_ViewBinding implements Unbinder {
  private ListAllNoticeActivity target;

  /**
   * Saved only so that unbind can detach its listener.
   */
  private View headerBlueRightView;

  /**
   * The left header button has no activity field, so this reference is the only one held.
   */
  private View headerBlueLeftView;

  @UiThread
  public ListAllNoticeActivity_ViewBinding(ListAllNoticeActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListAllNoticeActivity_ViewBinding(final ListAllNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_blue_right, "field 'rlRegister' and method 'onViewClick'");
    target.rlRegister = Utils.castView(view, R.id.header_blue_right, "field 'rlRegister'", RelativeLayout.class);
    headerBlueRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.next = Utils.findRequiredViewAsType(source, R.id.header_blue_icon_right, "field 'next'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_listAllNotice_ll, "field 'linearLayout'", LinearLayout.class);
    // The back button is bound only for clicks and routed to the same onViewClick.
    view = Utils.findRequiredView(source, R.id.header_blue_left, "method 'onViewClick'");
    headerBlueLeftView = view;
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
    ListAllNoticeActivity target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.rlRegister = null;
    target.next = null;
    target.linearLayout = null;

    // Removing the listeners drops the references they hold to the activity.
    headerBlueRightView.setOnClickListener(null);
    headerBlueRightView = null;
    headerBlueLeftView.setOnClickListener(null);
    headerBlueLeftView = null;
  }
}
