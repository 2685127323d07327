/*
 * Connects SearchActivity's twelve view fields to the layout and routes clicks on six views to
 * onViewClick, then undoes both in unbind. Views that are both a field and a click target, rlCity
 * and rlIndustry, are looked up once and then cast, so the field and the listener share the same
 * view. Each view that carries a listener is also kept in a private field so unbind can detach it.
 * The one-argument constructor searches the activity's decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * One field per clicked view; only the views behind rlCity and rlIndustry are also activity
   * fields.
   */
  private View headerTransactionRlSecondView;

  private View rlIndustryView;

  private View iconSearchView;

  private View rlTypeView;

  private View rlDateView;

  private View btnNonetLoadView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the description string goes into the exception message, naming both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.header_transaction_rl_second, "field 'rlCity' and method 'onViewClick'");
    // castView throws if the view found above is not a RelativeLayout, so changing its type in the
    // layout fails here at bind time.
    target.rlCity = Utils.castView(view, R.id.header_transaction_rl_second, "field 'rlCity'", RelativeLayout.class);
    headerTransactionRlSecondView = view;
    // Every listener here drops repeat clicks that arrive in quick succession, and all six forward
    // to the same onViewClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.header_transaction_tv_city, "field 'city'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.header_transaction_content, "field 'content'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.header_transaction_right, "field 'next'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_search_rl_industry, "field 'rlIndustry' and method 'onViewClick'");
    target.rlIndustry = Utils.castView(view, R.id.activity_search_rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.activity_search_et_search, "field 'search'", EditText.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.activity_search_tv_industry, "field 'industry'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.activity_search_tv_type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.activity_search_tv_date, "field 'date'", TextView.class);
    // Must exist in the layout; the activity later sets its adapter and passes it to the
    // presenter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    // Both empty-state containers are bound here; the activity passes them to the presenter with
    // every response or error.
    target.noData = Utils.findRequiredViewAsType(source, R.id.activity_search_content_noData, "field 'noData'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.activity_search_content_noNet, "field 'noNet'", LinearLayout.class);
    // The search icon, type, date and retry views get listeners but no activity fields, because
    // the activity refers to them only by id in onViewClick.
    view = Utils.findRequiredView(source, R.id.activity_search_icon_search, "method 'onViewClick'");
    iconSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_rl_type, "method 'onViewClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_rl_date, "method 'onViewClick'");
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.rlCity = null;
    target.city = null;
    target.content = null;
    target.next = null;
    target.rlIndustry = null;
    target.search = null;
    target.industry = null;
    target.type = null;
    target.date = null;
    target.recyclerView = null;
    target.noData = null;
    target.noNet = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that reference the activity.
    headerTransactionRlSecondView.setOnClickListener(null);
    headerTransactionRlSecondView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    btnNonetLoadView.setOnClickListener(null);
    btnNonetLoadView = null;
  }
}
