/*
 * Wires a NoticeViewHolder to the title, content and date TextViews of its row, and later releases
 * them. The constructor looks up each view by id in the row view passed in and assigns it to the
 * holder. unbind nulls those fields and is allowed only once.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.ynggfw.R;

public class NoticeRvAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeRvAdapter.NoticeViewHolder target;

  @UiThread
  public NoticeRvAdapter$NoticeViewHolder_ViewBinding(NoticeRvAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also casts to TextView, so a missing id or a view of another kind fails here
    // with the quoted field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_notice_rv_tvTitle, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_notice_rv_tvContent, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.activity_notice_rv_tvDate, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeRvAdapter.NoticeViewHolder target = this.target;
    // Clearing target first makes any repeated unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.date = null;
  }
}
