/*
 * Binds the header back area, header title and web container of BigDataFragment by id, and clears
 * those references when unbind is called.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.ynggfw.R;

public class BigDataFragment_ViewBinding implements Unbinder {
  private BigDataFragment target;

  @UiThread
  public BigDataFragment_ViewBinding(BigDataFragment target, View source) {
    this.target = target;

    // Any id missing from the layout, or a view of another type, ends binding with an exception
    // naming the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.header_blue_left, "field 'back'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.header_blue_content, "field 'content'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_bigData_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigDataFragment target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.content = null;
    target.linearLayout = null;
  }
}
