/*
 * Connects a TransactionViewHolder to five views of its row: the title text, the status block, its
 * icon and label, and the date. The constructor finds each by id within the row view and casts it
 * to the declared type. unbind releases them all and fails if called a second time.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.ynggfw.R;

public class TransactionRvAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionRvAdapter.TransactionViewHolder target;

  @UiThread
  public TransactionRvAdapter$TransactionViewHolder_ViewBinding(TransactionRvAdapter.TransactionViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_rv_tv_content, "field 'content'", TextView.class);
    // Each lookup casts to the type shown, so a layout where one of these ids is another kind of
    // view fails here. The error names the quoted field.
    target.rl = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_rv_rl, "field 'rl'", RelativeLayout.class);
    target.iconType = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_rv_icon_type, "field 'iconType'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_rv_tv_type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_rv_tv_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRvAdapter.TransactionViewHolder target = this.target;
    // target is nulled before the fields so that this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.rl = null;
    target.iconType = null;
    target.type = null;
    target.date = null;
  }
}
