/*
 * Connects PoliticsFragmentAll to its layout: the constructor looks up four views by id, casts
 * them to the field types and stores them in the fragment. It also routes clicks on the no-network
 * retry button to onViewClick through a listener that suppresses rapid repeat clicks, and unbind
 * undoes all of this once.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;

public class PoliticsFragmentAll_ViewBinding implements Unbinder {
  private PoliticsFragmentAll target;

  private View btnNonetLoadView;

  @UiThread
  public PoliticsFragmentAll_ViewBinding(final PoliticsFragmentAll target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_politicsAll_ll, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_politicsAll_xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.fragment_politicsAll_content_noData, "field 'noData'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.fragment_politicsAll_content_noNet, "field 'noNet'", LinearLayout.class);
    // The button has no fragment field, so its reference is kept here where unbind can still reach
    // it to remove the listener.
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
    PoliticsFragmentAll target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.recyclerView = null;
    target.noData = null;
    target.noNet = null;

    btnNonetLoadView.setOnClickListener(null);
    btnNonetLoadView = null;
  }
}
