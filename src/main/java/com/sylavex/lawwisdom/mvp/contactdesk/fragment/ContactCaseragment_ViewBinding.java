/*
 * Wires a ContactCaseragment's annotated view fields to the views found by id in its inflated
 * layout, and clears them again on unbind. Each required lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class ContactCaseragment_ViewBinding implements Unbinder {
  private ContactCaseragment target;

  public ContactCaseragment_ViewBinding(ContactCaseragment target, View source) {
    this.target = target;

    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivCaseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    target.rlCaseType = Utils.findRequiredViewAsType(source, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactCaseragment target = this.target;
    // A second unbind fails loudly because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseType = null;
    target.ivCaseType = null;
    target.rlCaseType = null;
    target.searchView = null;
    target.recycle = null;
    target.emptyView = null;
  }
}
