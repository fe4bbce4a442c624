/*
 * Binds NodeCollectionActivity's seven view fields to the views under a root view by ID, and sets
 * no listeners. unbind clears the target reference first, so a second call throws, and then nulls
 * each field.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeCollectionActivity_ViewBinding implements Unbinder {
  private NodeCollectionActivity target;

  public NodeCollectionActivity_ViewBinding(NodeCollectionActivity target) {
    // The decor view is the search root, so the layout must be set before binding, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectionActivity_ViewBinding(NodeCollectionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view is of another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.rccycle = Utils.findRequiredViewAsType(source, R.id.rccycle, "field 'rccycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeCollectionActivity target = this.target;
    // The null check is what makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.searchView = null;
    target.llAdd = null;
    target.llOne = null;
    target.rccycle = null;
    target.emptyView = null;
    target.searchDelete = null;
  }
}
