/*
 * Binds ListAllActivity's view fields to views found under a root view and routes six clickable
 * views to the activity's onViewClick through debouncing listeners. The constructor looks up each
 * id under the source view, so it has to run after the activity's layout is in place. unbind
 * clears the activity's fields and detaches every listener, and it throws if it is called a second
 * time.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;

public class ListAllActivity_ViewBinding implements Unbinder {
  private ListAllActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners; rlTypeView,
   * rlDateView and btnNonetLoadView have no matching activity field.
   */
  private View headerTransactionRlSecondView;

  private View headerTransactionRightView;

  private View rlIndustryView;

  private View rlTypeView;

  private View rlDateView;

  private View btnNonetLoadView;

  @UiThread
  public ListAllActivity_ViewBinding(ListAllActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListAllActivity_ViewBinding(final ListAllActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.header_transaction_rl_second, "field 'rlCity' and method 'onViewClick'");
    target.rlCity = Utils.castView(view, R.id.header_transaction_rl_second, "field 'rlCity'", RelativeLayout.class);
    headerTransactionRlSecondView = view;
    // Every listener forwards to the same onViewClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that are not clicked are looked up and cast in one call, and no reference to them is
    // kept here.
    target.city = Utils.findRequiredViewAsType(source, R.id.header_transaction_tv_city, "field 'city'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.header_transaction_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_transaction_right, "field 'next' and method 'onViewClick'");
    target.next = Utils.castView(view, R.id.header_transaction_right, "field 'next'", RelativeLayout.class);
    headerTransactionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_listAll_rl_industry, "field 'rlIndustry' and method 'onViewClick'");
    target.rlIndustry = Utils.castView(view, R.id.activity_listAll_rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.industry = Utils.findRequiredViewAsType(source, R.id.activity_listAll_tv_industry, "field 'industry'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.activity_listAll_tv_type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.activity_listAll_tv_date, "field 'date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_listAll_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.activity_listAll_content_noData, "field 'noData'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.activity_listAll_content_noNet, "field 'noNet'", LinearLayout.class);
    // The type and date rows are bound only for clicks; the activity passes rlIndustry when it
    // handles them.
    view = Utils.findRequiredView(source, R.id.activity_listAll_rl_type, "method 'onViewClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_listAll_rl_date, "method 'onViewClick'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The retry button is found under the same root, inside the no-network layout.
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
    ListAllActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null, so the activity no longer holds these views.
    target.rlCity = null;
    target.city = null;
    target.content = null;
    target.next = null;
    target.rlIndustry = null;
    target.industry = null;
    target.type = null;
    target.date = null;
    target.recyclerView = null;
    target.noData = null;
    target.noNet = null;

    // Each saved view drops its listener, whose anonymous class refers to the activity.
    headerTransactionRlSecondView.setOnClickListener(null);
    headerTransactionRlSecondView = null;
    headerTransactionRightView.setOnClickListener(null);
    headerTransactionRightView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    btnNonetLoadView.setOnClickListener(null);
    btnNonetLoadView = null;
  }
}
