/*
 * Fills the three view fields of SelectNodeActivity by looking up their ids under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. A missing or wrongly typed view makes the lookup throw, and the error names
 * the field.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SelectNodeActivity_ViewBinding implements Unbinder {
  private SelectNodeActivity target;

  public SelectNodeActivity_ViewBinding(SelectNodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectNodeActivity_ViewBinding(SelectNodeActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.rccycle = Utils.findRequiredViewAsType(source, R.id.rccycle, "field 'rccycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectNodeActivity target = this.target;
    // unbind may run only once, because the first call nulls target and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rccycle = null;
    target.emptyView = null;
  }
}
