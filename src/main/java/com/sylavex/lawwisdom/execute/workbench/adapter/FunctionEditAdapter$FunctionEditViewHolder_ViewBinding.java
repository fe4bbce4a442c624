/*
 * Connects a FunctionEditViewHolder to its item view: the constructor looks up six views by id in
 * source and stores them in the holder's fields, and unbind clears them again. Each holder is
 * bound once and then unbound once, in that order.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class FunctionEditAdapter$FunctionEditViewHolder_ViewBinding implements Unbinder {
  private FunctionEditAdapter.FunctionEditViewHolder target;

  public FunctionEditAdapter$FunctionEditViewHolder_ViewBinding(
      FunctionEditAdapter.FunctionEditViewHolder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helpers, which throw an exception naming the
    // field when the id is missing, or when a typed lookup finds a view of the wrong type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.item_delete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'item_delete'", RelativeLayout.class);
    target.view_hon = Utils.findRequiredView(source, R.id.view_hon, "field 'view_hon'");
    target.view_ver = Utils.findRequiredView(source, R.id.view_ver, "field 'view_ver'");
    target.item_number = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'item_number'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionEditAdapter.FunctionEditViewHolder target = this.target;
    // Nulling target first makes a second unbind fail at this check instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.item_delete = null;
    target.view_hon = null;
    target.view_ver = null;
    target.item_number = null;
  }
}
