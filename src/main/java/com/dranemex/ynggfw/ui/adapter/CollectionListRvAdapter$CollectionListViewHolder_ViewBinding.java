/*
 * Connects a CollectionListViewHolder to the two TextViews of its row layout, and later
 * disconnects it. The constructor finds each view by id inside the given row view and stores it on
 * the holder. unbind releases those references and may run only once for each binding.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.ynggfw.R;

public class CollectionListRvAdapter$CollectionListViewHolder_ViewBinding implements Unbinder {
  private CollectionListRvAdapter.CollectionListViewHolder target;

  @UiThread
  public CollectionListRvAdapter$CollectionListViewHolder_ViewBinding(CollectionListRvAdapter.CollectionListViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in ButterKnife's error when the id is missing from the row
    // or is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_collectionList_rv_tv_content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.activity_collectionList_rv_tv_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListRvAdapter.CollectionListViewHolder target = this.target;
    // A second unbind call finds target already null and stops here instead of clearing the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.date = null;
  }
}
