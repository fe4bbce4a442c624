/*
 * Wires the three bound view fields of AscertainedPropertyListActivity to views found under a root
 * view, and clears them on unbind.
 */
package com.sylavex.lawwisdom.mvp.property;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class AscertainedPropertyListActivity_ViewBinding implements Unbinder {
  private AscertainedPropertyListActivity target;

  public AscertainedPropertyListActivity_ViewBinding(AscertainedPropertyListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AscertainedPropertyListActivity_ViewBinding(AscertainedPropertyListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    AscertainedPropertyListActivity target = this.target;
    // A second unbind throws, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
