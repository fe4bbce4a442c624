/*
 * Connects the title bar and the executor list of an AuxiliaryexecutorActivity to its topview and
 * Rec fields, failing if either view is missing or of another type. unbind nulls both fields once
 * and throws if it is called again.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class AuxiliaryexecutorActivity_ViewBinding implements Unbinder {
  private AuxiliaryexecutorActivity target;

  public AuxiliaryexecutorActivity_ViewBinding(AuxiliaryexecutorActivity target) {
    // With only the activity given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AuxiliaryexecutorActivity_ViewBinding(AuxiliaryexecutorActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.Rec = Utils.findRequiredViewAsType(source, R.id.Rec, "field 'Rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuxiliaryexecutorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.Rec = null;
  }
}
