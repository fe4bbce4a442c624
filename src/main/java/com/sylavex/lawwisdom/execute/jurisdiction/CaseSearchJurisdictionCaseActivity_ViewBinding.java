/*
 * Wires CaseSearchJurisdictionCaseActivity to its layout. The constructor looks up each required
 * view and stores it in the activity's fields. It also puts click listeners on the two tab
 * containers, and both listeners call onViewClicked, which tells them apart by view id. unbind
 * reverses this, clearing the fields and listeners so the views are no longer referenced.
 */
package com.sylavex.lawwisdom.execute.jurisdiction;

import android.view.View;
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

public class CaseSearchJurisdictionCaseActivity_ViewBinding implements Unbinder {
  private CaseSearchJurisdictionCaseActivity target;

  /**
   * The view is kept so unbind can remove the listener set on ll_end; view2131298328 does the same
   * for ll_end_un.
   */
  private View view2131298326;

  private View view2131298328;

  @UiThread
  public CaseSearchJurisdictionCaseActivity_ViewBinding(
      CaseSearchJurisdictionCaseActivity target) {
    // Lookups start from the window's decor view and so cover the whole activity layout, which
    // must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseSearchJurisdictionCaseActivity_ViewBinding(final CaseSearchJurisdictionCaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewpagerCaseNew = Utils.findRequiredViewAsType(source, R.id.viewpager_case_new, "field 'viewpagerCaseNew'", ViewPager.class);
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvCaseTab1 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab1, "field 'tvCaseTab1'", TextView.class);
    target.tvEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_end2, "field 'tvEnd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    view2131298326 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_un, "method 'onViewClicked'");
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseSearchJurisdictionCaseActivity target = this.target;
    // A second unbind throws because target is already cleared, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerCaseNew = null;
    target.rlTab1 = null;
    target.rlTab2 = null;
    target.topview = null;
    target.tvCaseTab1 = null;
    target.tvEnd2 = null;

    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
  }
}
