/*
 * Attaches ForensicRecordNewFragment's list and empty-state label from an inflated layout and
 * later detaches them. The constructor looks up each view by id and throws if one is missing or of
 * another class; unbind clears both fields and works only once.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ForensicRecordNewFragment_ViewBinding implements Unbinder {
  private ForensicRecordNewFragment target;

  public ForensicRecordNewFragment_ViewBinding(ForensicRecordNewFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ForensicRecordNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.emptyView = null;
  }
}
