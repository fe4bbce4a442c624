/*
 * Binds the seven views of ExecutiveSpecificationActivity: the list, top bar, name label, search
 * view, empty-state label, clear icon and search container. Each is found by id under a root view,
 * cast to its field's type and assigned, and unbind sets all of them back to null.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExecutiveSpecificationActivity_ViewBinding implements Unbinder {
  private ExecutiveSpecificationActivity target;

  public ExecutiveSpecificationActivity_ViewBinding(ExecutiveSpecificationActivity target) {
    // Defaults the root to the window decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveSpecificationActivity_ViewBinding(ExecutiveSpecificationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExecutiveSpecificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.list = null;
    target.topview = null;
    target.tv_name = null;
    target.searchView = null;
    target.emptyView = null;
    target.searchDelete = null;
    target.rl = null;
  }
}
