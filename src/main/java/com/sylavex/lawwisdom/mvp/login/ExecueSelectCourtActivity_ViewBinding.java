/*
 * Binds the views of ExecueSelectCourtActivity's layout into that activity's fields and later
 * releases them. A constructor looks up each view by resource ID under a root view and assigns it
 * to the matching field. unbind clears the target and every field, and it can succeed only once
 * per binding.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchExecueView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExecueSelectCourtActivity_ViewBinding implements Unbinder {
  private ExecueSelectCourtActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  @UiThread
  public ExecueSelectCourtActivity_ViewBinding(ExecueSelectCourtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExecueSelectCourtActivity_ViewBinding(ExecueSelectCourtActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchExecueView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvSelectedCourt = Utils.findRequiredViewAsType(source, R.id.tv_selected_court, "field 'tvSelectedCourt'", TextView.class);
    target.llBackCourt = Utils.findRequiredViewAsType(source, R.id.ll_back_court, "field 'llBackCourt'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvSelectCourt = Utils.findRequiredViewAsType(source, R.id.tv_select_court, "field 'tvSelectCourt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExecueSelectCourtActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.searchView = null;
    target.tvLocation = null;
    target.recycle = null;
    target.tvSelectedCourt = null;
    target.llBackCourt = null;
    target.emptyView = null;
    target.tvSelectCourt = null;
  }
}
