/*
 * Connects TransactionFragment to its layout: the constructor finds each required view by id,
 * casts ten of them to the field types and stores them in the fragment, and gives six clickable
 * views a listener that forwards to onViewClick while suppressing rapid repeat clicks. The
 * clickable views are also kept in this object's own fields, because the type and date rows and
 * the retry button have no field in the fragment. unbind clears the fragment's fields and removes
 * every listener, and it can run only once.
 */
package com.dranemex.ynggfw.ui.fragment;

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

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * Views carrying a click listener are held here so unbind can detach them after the fragment's
   * fields are nulled.
   */
  private View headerTransactionRlSecondView;

  private View rlIndustryView;

  private View headerTransactionRightView;

  private View rlTypeView;

  private View rlDateView;

  private View btnNonetLoadView;

  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    // The city row is both a field and a click target, so one lookup serves both: findRequiredView
    // fetches it and throws if the id is absent, and castView checks its type.
    view = Utils.findRequiredView(source, R.id.header_transaction_rl_second, "field 'rlCity' and method 'onViewClick'");
    target.rlCity = Utils.castView(view, R.id.header_transaction_rl_second, "field 'rlCity'", RelativeLayout.class);
    headerTransactionRlSecondView = view;
    // Each listener passes the clicked view itself, and onViewClick switches on its id to tell the
    // six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.header_transaction_tv_city, "field 'city'", TextView.class);
    // The search button is bound the same way; the fragment keeps it in next but only uses it
    // through its click id.
    view = Utils.findRequiredView(source, R.id.header_transaction_right, "field 'next' and method 'onViewClick'");
    target.next = Utils.castView(view, R.id.header_transaction_right, "field 'next'", RelativeLayout.class);
    headerTransactionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_transaction_rl_industry, "field 'rlIndustry' and method 'onViewClick'");
    target.rlIndustry = Utils.castView(view, R.id.fragment_transaction_rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.industry = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_tv_industry, "field 'industry'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_tv_type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_tv_date, "field 'date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.fragment_trabsaction_content_noData, "field 'noData'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.fragment_trabsaction_content_noNet, "field 'noNet'", LinearLayout.class);
    // The type and date rows are only click targets, so they get a lookup without a cast or a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_transaction_rl_type, "method 'onViewClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_transaction_rl_date, "method 'onViewClick'");
    rlDateView = view;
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
    TransactionFragment target = this.target;
    // Nulling target first means a second call throws here instead of failing on the already
    // cleared references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are set to null so the fragment keeps no views after unbinding.
    target.rlCity = null;
    target.city = null;
    target.next = null;
    target.rlIndustry = null;
    target.industry = null;
    target.type = null;
    target.date = null;
    target.recyclerView = null;
    target.noData = null;
    target.noNet = null;

    // Each of the six listeners is removed before its view reference is dropped, so none of these
    // views can call back into the fragment.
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
