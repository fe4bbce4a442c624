/*
 * Finds each of AddtressBookFragment's bound views by id in the inflated layout, sets them on the
 * fragment, and wires the llParent click to onViewClicked; unbind reverses all of this. Each
 * lookup fails with a message naming the field if its id is missing or has the wrong type.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addressbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class AddtressBookFragment_ViewBinding implements Unbinder {
  private AddtressBookFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llParentView;

  public AddtressBookFragment_ViewBinding(final AddtressBookFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentView = view;
    // The debouncing listener drops repeated clicks that arrive together, so onViewClicked runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddtressBookFragment target = this.target;
    // A second unbind throws; target is nulled first, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;

    // Removing the listener stops the header view from keeping a reference to the fragment after
    // unbinding.
    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
