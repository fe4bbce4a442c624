/*
 * Connects PropertyListShActivity's annotated fields to views in its layout and sends clicks from
 * three views to its onViewClicked. unbind reverses all of this once and fails if it is called
 * again.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class PropertyListShActivity_ViewBinding implements Unbinder {
  private PropertyListShActivity target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View view7f0910af;

  private View view7f090c11;

  private View view7f09120b;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PropertyListShActivity_ViewBinding(PropertyListShActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyListShActivity_ViewBinding(final PropertyListShActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws an exception whose message names the field
    // described here.
    target.titleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'titleBarRl'", RelativeLayout.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_doc_next, "field 'tvDocNext' and method 'onViewClicked'");
    target.tvDocNext = Utils.castView(view, R.id.tv_doc_next, "field 'tvDocNext'", TextView.class);
    view7f0910af = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap on Next cannot start the
    // flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onViewClicked'");
    view7f090c11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_create, "method 'onViewClicked'");
    view7f09120b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyListShActivity target = this.target;
    // A second call fails because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarRl = null;
    target.rvProperty = null;
    target.emptyView = null;
    target.tvDocNext = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view7f0910af.setOnClickListener(null);
    view7f0910af = null;
    view7f090c11.setOnClickListener(null);
    view7f090c11 = null;
    view7f09120b.setOnClickListener(null);
    view7f09120b = null;
  }
}
