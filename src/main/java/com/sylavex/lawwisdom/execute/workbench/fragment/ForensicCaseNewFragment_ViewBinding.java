/*
 * Binding helper for ForensicCaseNewFragment. The constructor looks up recycle and emptyView by id
 * in the given view and assigns them to the fragment, failing if either view is missing or of the
 * wrong type. unbind clears both fields.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ForensicCaseNewFragment_ViewBinding implements Unbinder {
  private ForensicCaseNewFragment target;

  public ForensicCaseNewFragment_ViewBinding(ForensicCaseNewFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ForensicCaseNewFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.emptyView = null;
  }
}
