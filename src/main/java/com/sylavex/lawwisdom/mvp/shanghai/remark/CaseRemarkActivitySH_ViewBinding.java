/*
 * Wires the remark screen's views and add button to its fields and click handler. Each lookup
 * fails at once if the layout lacks the id or holds the wrong view type. unbind nulls the fields
 * and the click listener and may run only once.
 */
package com.sylavex.lawwisdom.mvp.shanghai.remark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseRemarkActivitySH_ViewBinding implements Unbinder {
  private CaseRemarkActivitySH target;

  private View viewTvAddRemark;

  public CaseRemarkActivitySH_ViewBinding(CaseRemarkActivitySH target) {
    // Without an explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CaseRemarkActivitySH_ViewBinding(final CaseRemarkActivitySH target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvCaseRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_case_remark_name, "field 'tvCaseRemarkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'tv_add_remark'");
    viewTvAddRemark = view;
    // The debouncing listener ignores taps that follow too quickly, so a quick double tap does not
    // start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tv_add_remark();
      }
    });
  }

  @Override
  public void unbind() {
    CaseRemarkActivitySH target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mPullRefreshListView = null;
    target.emptyView = null;
    target.tvCaseRemarkName = null;

    viewTvAddRemark.setOnClickListener(null);
    viewTvAddRemark = null;
  }
}
