/*
 * Binds MyCaseActivity's views and its single click handler, then releases them on request. The
 * constructor looks up each view by id in the given root, assigns it to the activity's field and
 * attaches a debounced click listener to the case-type row that calls onViewClicked. unbind nulls
 * those fields and detaches the listener, and it may run only once.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MyCaseActivity_ViewBinding implements Unbinder {
  private MyCaseActivity target;

  private View rlCaseTypeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before binding.
   */
  public MyCaseActivity_ViewBinding(MyCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCaseActivity_ViewBinding(final MyCaseActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivCaseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    // The lookup message names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.rl_case_type, "field 'rlCaseType' and method 'onViewClicked'");
    target.rlCaseType = Utils.castView(view, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    rlCaseTypeView = view;
    // A debouncing listener drops rapid repeat taps instead of calling onViewClicked for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.searchView = null;
    target.recycle = null;
    target.emptyView = null;
    target.tvCaseType = null;
    target.ivCaseType = null;
    target.rlCaseType = null;

    // The listener is removed as well, so the view no longer holds a reference to the activity
    // through its handler.
    rlCaseTypeView.setOnClickListener(null);
    rlCaseTypeView = null;
  }
}
