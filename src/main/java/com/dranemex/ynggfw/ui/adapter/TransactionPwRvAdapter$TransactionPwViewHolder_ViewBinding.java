/*
 * Binds a TransactionPwViewHolder's single city TextView to its row view, and clears it again on
 * unbind. The lookup is by id in the source view, with a cast to TextView, and unbind may run only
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

public class TransactionPwRvAdapter$TransactionPwViewHolder_ViewBinding implements Unbinder {
  private TransactionPwRvAdapter.TransactionPwViewHolder target;

  @UiThread
  public TransactionPwRvAdapter$TransactionPwViewHolder_ViewBinding(TransactionPwRvAdapter.TransactionPwViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a non-TextView view makes ButterKnife fail, naming the quoted field.
    target.city = Utils.findRequiredViewAsType(source, R.id.transaction_pw_city_tv, "field 'city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionPwRvAdapter.TransactionPwViewHolder target = this.target;
    // A repeat call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
  }
}
