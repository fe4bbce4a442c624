/*
 * Binds the top bar and the RecyclerView of ReasonActivity by id, and clears both fields on
 * unbind, which may run only once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class ReasonActivity_ViewBinding implements Unbinder {
  private ReasonActivity target;

  @UiThread
  public ReasonActivity_ViewBinding(ReasonActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonActivity_ViewBinding(ReasonActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if either id is missing or the view is of
    // another class.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.Rec = Utils.findRequiredViewAsType(source, R.id.Rec, "field 'Rec'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReasonActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.Rec = null;
  }
}
