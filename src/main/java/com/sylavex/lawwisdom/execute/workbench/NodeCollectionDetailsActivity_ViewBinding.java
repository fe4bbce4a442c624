/*
 * Binds NodeCollectionDetailsActivity's view fields from a root view and releases them again. The
 * one-argument constructor uses the window's decor view as that root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when an id is missing or the view has another type.
 * unbind nulls every field the constructor set, and the activity's onDestroy calls it so later
 * request callbacks find emptyView null.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeCollectionDetailsActivity_ViewBinding implements Unbinder {
  private NodeCollectionDetailsActivity target;

  public NodeCollectionDetailsActivity_ViewBinding(NodeCollectionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectionDetailsActivity_ViewBinding(NodeCollectionDetailsActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.rccycle = Utils.findRequiredViewAsType(source, R.id.rccycle, "field 'rccycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'mTvCbr'", TextView.class);
    target.mLlCbr = Utils.findRequiredViewAsType(source, R.id.ll_cbr, "field 'mLlCbr'", RelativeLayout.class);
    target.mTvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'mTvBzxr'", TextView.class);
    target.mTvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'mTvSqr'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeCollectionDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rccycle = null;
    target.emptyView = null;
    target.mName = null;
    target.mTvCbr = null;
    target.mLlCbr = null;
    target.mTvBzxr = null;
    target.mTvSqr = null;
  }
}
