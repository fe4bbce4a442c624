/*
 * Finds each required view of a CaseAttentionActivity layout under a root view and stores it in
 * the activity's fields, then routes clicks on its two header links to the activity's
 * onViewClicked. The constructor needs the layout already set, since a missing id or a view of
 * another class makes the lookup fail. unbind nulls every field it set and detaches both
 * listeners, and may run only once.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class CaseAttentionActivity_ViewBinding implements Unbinder {
  private CaseAttentionActivity target;

  /**
   * Raw link views are kept here so unbind can still remove their listeners after the activity's
   * fields are nulled.
   */
  private View llTab1RightView;

  private View llTabLeftView;

  @UiThread
  public CaseAttentionActivity_ViewBinding(CaseAttentionActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseAttentionActivity_ViewBinding(final CaseAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.viewpagerCaseNew = Utils.findRequiredViewAsType(source, R.id.viewpager_case_new, "field 'viewpagerCaseNew'", ViewPager.class);
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvTab1LeftNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left_num, "field 'tvTab1LeftNum'", TextView.class);
    target.tvTab1Right = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right, "field 'tvTab1Right'", TextView.class);
    // Found and then cast in two steps so the untyped view stays available for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_tab1_right, "field 'llTab1Right' and method 'onViewClicked'");
    target.llTab1Right = Utils.castView(view, R.id.ll_tab1_right, "field 'llTab1Right'", LinearLayout.class);
    llTab1RightView = view;
    // The clicked view is passed on so the shared onViewClicked can choose the page by its id;
    // rapid repeat clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab2Left = Utils.findRequiredViewAsType(source, R.id.tv_tab2_left, "field 'tvTab2Left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_left, "field 'llTabLeft' and method 'onViewClicked'");
    target.llTabLeft = Utils.castView(view, R.id.ll_tab_left, "field 'llTabLeft'", LinearLayout.class);
    llTabLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab2Right = Utils.findRequiredViewAsType(source, R.id.tv_tab2_right, "field 'tvTab2Right'", TextView.class);
    target.tvTab1RightNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right_num, "field 'tvTab1RightNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseAttentionActivity target = this.target;
    // A second unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerCaseNew = null;
    target.rlTab1 = null;
    target.rlTab2 = null;
    target.topview = null;
    target.tvTab1LeftNum = null;
    target.tvTab1Right = null;
    target.llTab1Right = null;
    target.tvTab2Left = null;
    target.llTabLeft = null;
    target.tvTab2Right = null;
    target.tvTab1RightNum = null;

    // Detaching the listeners stops the link views from keeping the activity reachable through the
    // anonymous classes.
    llTab1RightView.setOnClickListener(null);
    llTab1RightView = null;
    llTabLeftView.setOnClickListener(null);
    llTabLeftView = null;
  }
}
