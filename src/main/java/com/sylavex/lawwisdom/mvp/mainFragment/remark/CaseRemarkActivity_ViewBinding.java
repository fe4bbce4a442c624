/*
 * Connects CaseRemarkActivity to its layout: the constructor finds the required views by id,
 * stores them in the activity's fields and routes taps on tv_add_remark to the activity's
 * tv_add_remark method. unbind releases all of these references.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseRemarkActivity_ViewBinding implements Unbinder {
  private CaseRemarkActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View addRemarkView;

  public CaseRemarkActivity_ViewBinding(CaseRemarkActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  public CaseRemarkActivity_ViewBinding(final CaseRemarkActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    View view;
    // The description strings appear in the exception that is thrown if a required view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'tv_add_remark'");
    addRemarkView = view;
    // The listener is debounced, so rapid repeated taps do not start AddCaseRemarkActivity several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_remark();
      }
    });
  }

  @Override
  public void unbind() {
    CaseRemarkActivity target = this.target;
    // target is set to null on the first call, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mPullRefreshListView = null;
    target.emptyView = null;

    addRemarkView.setOnClickListener(null);
    addRemarkView = null;
  }
}
