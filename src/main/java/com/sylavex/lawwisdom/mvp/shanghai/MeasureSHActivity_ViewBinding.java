/*
 * Connects MeasureSHActivity's two view fields to views under a root and clears them again. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.sylavex.lawwisdom.mvp.shanghai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MeasureSHActivity_ViewBinding implements Unbinder {
  private MeasureSHActivity target;

  public MeasureSHActivity_ViewBinding(MeasureSHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasureSHActivity_ViewBinding(MeasureSHActivity target, View source) {
    this.target = target;

    // Required lookups, each cast to the field's type, so the layout must contain both ids.
    target.rvMeasure = Utils.findRequiredViewAsType(source, R.id.rv_measure, "field 'rvMeasure'", RecyclerView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    MeasureSHActivity target = this.target;
    // Unbinding works once: target is dropped before the fields are nulled, and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeasure = null;
    target.topview = null;
  }
}
