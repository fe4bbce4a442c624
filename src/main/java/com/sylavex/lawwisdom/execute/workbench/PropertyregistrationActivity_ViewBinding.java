/*
 * Fills the activity's annotated view fields by finding each id in a source view and casting it,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as the source. Each lookup is required, so a missing view, or one of another type, makes
 * construction fail instead of leaving a field null.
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

public class PropertyregistrationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PropertyregistrationActivity target;

  public PropertyregistrationActivity_ViewBinding(PropertyregistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyregistrationActivity_ViewBinding(PropertyregistrationActivity target,
      View source) {
    this.target = target;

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
    PropertyregistrationActivity target = this.target;
    // A second unbind call throws instead of clearing twice; target is dropped before the fields
    // are nulled.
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
