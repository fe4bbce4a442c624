/*
 * Looks up ten views of DocMakeListActivity by id and stores them in its fields: seven TextViews,
 * one RecyclerView and two LinearLayouts. unbind nulls each of those fields and drops the target,
 * so the activity is no longer reachable through the binding, and a second unbind throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DocMakeListActivity_ViewBinding implements Unbinder {
  private DocMakeListActivity target;

  public DocMakeListActivity_ViewBinding(DocMakeListActivity target) {
    // The one-argument constructor searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DocMakeListActivity_ViewBinding(DocMakeListActivity target, View source) {
    this.target = target;

    // Each lookup is required: if a view is missing from the layout or has another type, the
    // constructor throws instead of leaving a null field.
    target.return_btn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'return_btn'", TextView.class);
    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvAddDoc = Utils.findRequiredViewAsType(source, R.id.tv_add_doc, "field 'tvAddDoc'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.ll_down_remove = Utils.findRequiredViewAsType(source, R.id.ll_down_remove, "field 'll_down_remove'", LinearLayout.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tvPiliang = Utils.findRequiredViewAsType(source, R.id.tv_piliang, "field 'tvPiliang'", TextView.class);
    target.tv_print = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tv_print'", TextView.class);
  }

  @Override
  public void unbind() {
    DocMakeListActivity target = this.target;
    // Clearing target first makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a new bound view needs a line in both
    // places.
    target.return_btn = null;
    target.rvDoc = null;
    target.emptyView = null;
    target.tvAddDoc = null;
    target.tv_delete = null;
    target.tv_down = null;
    target.ll_down_remove = null;
    target.ll_add = null;
    target.tvPiliang = null;
    target.tv_print = null;
  }
}
