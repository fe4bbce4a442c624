/*
 * Connects AssistCheckActivity's rv_assist and topview fields to views under a root, using the
 * window's decor view when no root is given. Both lookups are required and cast to the field
 * types.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AssistCheckActivity_ViewBinding implements Unbinder {
  private AssistCheckActivity target;

  public AssistCheckActivity_ViewBinding(AssistCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistCheckActivity_ViewBinding(AssistCheckActivity target, View source) {
    this.target = target;

    target.rv_assist = Utils.findRequiredViewAsType(source, R.id.rv_assist, "field 'rv_assist'", RecyclerView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    AssistCheckActivity target = this.target;
    // Dropping target first makes unbind single-use: a repeat call finds null and throws instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_assist = null;
    target.topview = null;
  }
}
