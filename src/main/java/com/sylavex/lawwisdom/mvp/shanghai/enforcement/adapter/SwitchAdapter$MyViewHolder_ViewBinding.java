/*
 * Binds SwitchAdapter.MyViewHolder's toggle, title and checkbox from a row view and can later
 * clear them. Each view is found by id and cast, failing with the quoted field name if absent.
 * unbind() nulls the three fields and throws IllegalStateException on a repeat call, since target
 * is cleared first.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class SwitchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SwitchAdapter.MyViewHolder target;

  public SwitchAdapter$MyViewHolder_ViewBinding(SwitchAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_have_property, "field 'mSwitchButton'", ToggleButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'title'", TextView.class);
    target.checkbox_1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SwitchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
    target.title = null;
    target.checkbox_1 = null;
  }
}
