/*
 * Binds the pass activity's topview and recyclerView fields to views found by id under a root
 * view, using the window's decor view when no root is given. Unbinding nulls both fields so the
 * activity's views can be released.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CoCheckPassActivity_ViewBinding implements Unbinder {
  private CoCheckPassActivity target;

  public CoCheckPassActivity_ViewBinding(CoCheckPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoCheckPassActivity_ViewBinding(CoCheckPassActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the view is missing or has another
    // type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoCheckPassActivity target = this.target;
    // A second unbind call throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.recyclerView = null;
  }
}
