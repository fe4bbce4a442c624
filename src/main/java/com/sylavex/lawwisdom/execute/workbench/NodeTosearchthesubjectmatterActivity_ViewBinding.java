/*
 * Binds the two views of NodeTosearchthesubjectmatterActivity, the top bar and the list, into its
 * fields and clears them on unbind. The one-argument constructor searches the window's decor view,
 * so setContentView must come first. A missing id throws at bind time.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NodeTosearchthesubjectmatterActivity_ViewBinding implements Unbinder {
  private NodeTosearchthesubjectmatterActivity target;

  public NodeTosearchthesubjectmatterActivity_ViewBinding(
      NodeTosearchthesubjectmatterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeTosearchthesubjectmatterActivity_ViewBinding(
      NodeTosearchthesubjectmatterActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.Rec = Utils.findRequiredViewAsType(source, R.id.Rec, "field 'Rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeTosearchthesubjectmatterActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.Rec = null;
  }
}
