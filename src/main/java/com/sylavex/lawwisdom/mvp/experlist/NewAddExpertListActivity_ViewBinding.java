/*
 * Butterknife binding for the activity. The constructor finds each bound view by id under the
 * source view and assigns it to the activity's field, then routes llParent clicks to
 * onViewClicked. unbind undoes all of this once.
 */
package com.sylavex.lawwisdom.mvp.experlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewAddExpertListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewAddExpertListActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View llParentView;

  public NewAddExpertListActivity_ViewBinding(NewAddExpertListActivity target) {
    // The activity form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddExpertListActivity_ViewBinding(final NewAddExpertListActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws; the quoted text names the field in that
    // error.
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llParent, "method 'onViewClicked'");
    llParentView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewAddExpertListActivity target = this.target;
    // A second unbind fails loudly rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddExpert = null;
    target.topView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.sl = null;

    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
