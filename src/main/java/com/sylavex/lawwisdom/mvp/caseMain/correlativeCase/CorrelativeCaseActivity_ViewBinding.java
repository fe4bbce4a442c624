/*
 * Wires CorrelativeCaseActivity's view fields and arrow click to the views in its layout, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. unbind clears the fields and the arrow's listener, and
 * may run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CorrelativeCaseActivity_ViewBinding implements Unbinder {
  private CorrelativeCaseActivity target;

  /**
   * Kept so unbind can detach the click listener from the arrow view.
   */
  private View rlRightArrow;

  public CorrelativeCaseActivity_ViewBinding(CorrelativeCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorrelativeCaseActivity_ViewBinding(final CorrelativeCaseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is of another type, so
    // the layout must contain all three views.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tablayoutCorrelativeCase = Utils.findRequiredViewAsType(source, R.id.tablayout_correlative_case, "field 'tablayoutCorrelativeCase'", TabLayout.class);
    target.viewpagerCorrelativeCase = Utils.findRequiredViewAsType(source, R.id.viewpager_correlative_case, "field 'viewpagerCorrelativeCase'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_right_arrow, "method 'onViewClicked'");
    rlRightArrow = view;
    // A debouncing listener drops rapid repeat taps, so one burst of taps advances the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorrelativeCaseActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tablayoutCorrelativeCase = null;
    target.viewpagerCorrelativeCase = null;

    rlRightArrow.setOnClickListener(null);
    rlRightArrow = null;
  }
}
