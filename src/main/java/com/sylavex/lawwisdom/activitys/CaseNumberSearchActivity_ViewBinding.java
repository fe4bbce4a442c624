/*
 * Binds the views and click handlers of CaseNumberSearchActivity. The constructor looks up each
 * required view under the source root and stores it in the activity's fields. For the year, type,
 * add and search views it also installs debouncing click listeners that call the activity's
 * methods of the same name. Those four clickable views are kept in this object so that unbind can
 * detach their listeners later. unbind may run only once, after construction; it nulls the
 * activity's view fields and removes the listeners.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseNumberSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released, so a second unbind
   * throws.
   */
  private CaseNumberSearchActivity target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  private View tvYearView;
  private View tvTypeView;
  private View ivAddView;
  /**
   * The search view has no matching activity field, so this is the only reference to it.
   */
  private View ivSearchView;

  public CaseNumberSearchActivity_ViewBinding(CaseNumberSearchActivity target) {
    // The activity form uses the window's decor view as the root, so every id is searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CaseNumberSearchActivity_ViewBinding(final CaseNumberSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    tvYearView = view;
    // The debouncing listener ignores a second click that arrives before it is re-enabled on the
    // main thread, so a quick double tap calls tv_year only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_year();
      }
    });
    target.tv_daizi = Utils.findRequiredViewAsType(source, R.id.tv_daizi, "field 'tv_daizi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'tv_type'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type();
      }
    });
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'iv_add'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add();
      }
    });
    target.ll_add_case = Utils.findRequiredViewAsType(source, R.id.ll_add_case, "field 'll_add_case'", LinearLayout.class);
    target.caseNumberTv = Utils.findRequiredViewAsType(source, R.id.case_number_tv, "field 'caseNumberTv'", TextView.class);
    // Only the method is bound here; there is no iv_search field to assign.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'iv_search'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_search();
      }
    });
  }

  @Override
  public void unbind() {
    CaseNumberSearchActivity target = this.target;
    // Stops a repeated unbind before it reaches the listener removal below, which uses references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.emptyView = null;
    target.topview = null;
    target.searchView = null;
    target.tv_year = null;
    target.tv_daizi = null;
    target.tv_type = null;
    target.et_number = null;
    target.iv_add = null;
    target.ll_add_case = null;
    target.caseNumberTv = null;

    // Removing each listener drops the path from the view back to target through the anonymous
    // listener.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
