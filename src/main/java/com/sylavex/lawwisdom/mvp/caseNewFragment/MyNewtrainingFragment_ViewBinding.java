/*
 * Binds MyNewtrainingFragment's rvMyCollection and emptyView fields to views looked up by id under
 * the given root view, and fails if either view is missing or of another type. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class MyNewtrainingFragment_ViewBinding implements Unbinder {
  private MyNewtrainingFragment target;

  public MyNewtrainingFragment_ViewBinding(MyNewtrainingFragment target, View source) {
    this.target = target;

    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNewtrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCollection = null;
    target.emptyView = null;
  }
}
