/*
 * Binding helper for ForensicRecordFragment that finds the required RecyclerView by id and assigns
 * it to the recycle field. unbind clears that field and the target, and it throws
 * IllegalStateException if called a second time.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ForensicRecordFragment_ViewBinding implements Unbinder {
  private ForensicRecordFragment target;

  public ForensicRecordFragment_ViewBinding(ForensicRecordFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForensicRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
