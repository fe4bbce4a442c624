/*
 * Connects ProcessUserActivity's title bar, list and empty view fields to views under a root view,
 * which defaults to the window's decor view. Required lookups fail with an error naming the field
 * when a view is missing or has the wrong type. The save view gets a debouncing listener that
 * calls tv_save and ignores rapid repeat taps. unbind clears the fields and the listener, and
 * calling it twice throws.
 */
package com.sylavex.lawwisdom.mvp.caseMain.processUser;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ProcessUserActivity_ViewBinding implements Unbinder {
  private ProcessUserActivity target;

  /**
   * Kept only so unbind can detach the save listener; the activity has no field for this view.
   */
  private View tvSaveView;

  public ProcessUserActivity_ViewBinding(ProcessUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcessUserActivity_ViewBinding(final ProcessUserActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    View view;
    // The description names the method, because the view is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'tv_save'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_save();
      }
    });
  }

  @Override
  public void unbind() {
    ProcessUserActivity target = this.target;
    // A null target shows the bindings were already released, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mPullRefreshListView = null;
    target.empty_view = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
