/*
 * Attaches NewsSystemSetupActivity's four view fields to views looked up under a root view. Clicks
 * on both setting rows go to the one onViewClicked method, which tells them apart by view id. Each
 * clickable view is also kept in its own field so unbind can detach its listener. unbind may run
 * only once.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsSystemSetupActivity_ViewBinding implements Unbinder {
  private NewsSystemSetupActivity target;

  private View view7f090c5b;

  private View view7f090c40;

  public NewsSystemSetupActivity_ViewBinding(NewsSystemSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws when its id is missing, so a layout without one of these views fails at
   * bind time rather than on first use.
   */
  public NewsSystemSetupActivity_ViewBinding(final NewsSystemSetupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_font, "field 'rlFont' and method 'onViewClicked'");
    target.rlFont = Utils.castView(view, R.id.rl_font, "field 'rlFont'", RelativeLayout.class);
    view7f090c5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    view7f090c40 = view;
    // The clicked view is passed through so onViewClicked can switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topview = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    NewsSystemSetupActivity target = this.target;
    // Fails fast when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFont = null;
    target.tvSize = null;
    target.rlCache = null;
    target.topview = null;

    // The listeners reference target, so clearing them stops the views from keeping the activity
    // reachable.
    view7f090c5b.setOnClickListener(null);
    view7f090c5b = null;
    view7f090c40.setOnClickListener(null);
    view7f090c40 = null;
  }
}
