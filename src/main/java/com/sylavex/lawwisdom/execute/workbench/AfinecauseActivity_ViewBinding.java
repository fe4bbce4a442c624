/*
 * Connects the title bar and the reason list of an AfinecauseActivity to its topview and Rec
 * fields by id, and fails if either view is missing or of another type. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class AfinecauseActivity_ViewBinding implements Unbinder {
  private AfinecauseActivity target;

  public AfinecauseActivity_ViewBinding(AfinecauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfinecauseActivity_ViewBinding(AfinecauseActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.Rec = Utils.findRequiredViewAsType(source, R.id.Rec, "field 'Rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfinecauseActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.Rec = null;
  }
}
