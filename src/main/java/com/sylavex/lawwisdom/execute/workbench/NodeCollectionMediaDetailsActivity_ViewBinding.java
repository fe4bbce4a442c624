/*
 * Binds the three view fields of NodeCollectionMediaDetailsActivity from a root view, by default
 * the window's decor view, and nulls them again in unbind. Utils.findRequiredViewAsType fails when
 * an id is missing or has another view type. A second unbind throws IllegalStateException because
 * target is cleared on the first call.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeCollectionMediaDetailsActivity_ViewBinding implements Unbinder {
  private NodeCollectionMediaDetailsActivity target;

  public NodeCollectionMediaDetailsActivity_ViewBinding(NodeCollectionMediaDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectionMediaDetailsActivity_ViewBinding(NodeCollectionMediaDetailsActivity target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.rccycle = Utils.findRequiredViewAsType(source, R.id.rccycle, "field 'rccycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeCollectionMediaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rccycle = null;
    target.emptyView = null;
  }
}
