/*
 * Connects CaseSearchActivity's @BindView fields and its @OnClick handler to views in its layout.
 * The constructor looks up each view by id, throwing if a required view is missing or of the wrong
 * type. It also installs debouncing click listeners on ll_end and ll_end_un that call
 * onViewClicked. unbind reverses this by nulling the activity's fields and removing both
 * listeners, and it may run only once per binding.
 */
package com.sylavex.lawwisdom.execute.casesearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.NoScrollViewPager;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class CaseSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private CaseSearchActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the activity
   * fields have been nulled.
   */
  private View endClickView;

  private View endUnClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public CaseSearchActivity_ViewBinding(CaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseSearchActivity_ViewBinding(final CaseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.viewpagerCaseNew = Utils.findRequiredViewAsType(source, R.id.viewpager_case_new, "field 'viewpagerCaseNew'", NoScrollViewPager.class);
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvCaseTab1 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab1, "field 'tvCaseTab1'", TextView.class);
    target.tvEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_end2, "field 'tvEnd2'", TextView.class);
    target.ivCaseTab1 = Utils.findRequiredViewAsType(source, R.id.iv_case_tab1, "field 'ivCaseTab1'", ImageView.class);
    target.tvCaseTab2 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab2, "field 'tvCaseTab2'", TextView.class);
    // findRequiredView followed by castView is used here, because the raw View is also needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    endClickView = view;
    // Drops a click that arrives before a previous click has been handled, then forwards the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_un, "field 'llEndUn' and method 'onViewClicked'");
    target.llEndUn = Utils.castView(view, R.id.ll_end_un, "field 'llEndUn'", LinearLayout.class);
    endUnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaseSearchActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerCaseNew = null;
    target.rlTab1 = null;
    target.rlTab2 = null;
    target.topview = null;
    target.tvCaseTab1 = null;
    target.tvEnd2 = null;
    target.ivCaseTab1 = null;
    target.tvCaseTab2 = null;
    target.llEnd = null;
    target.llEndUn = null;
    target.rlTab = null;

    // Listeners are removed through the kept references, because target.llEnd and target.llEndUn
    // were already set to null above.
    endClickView.setOnClickListener(null);
    endClickView = null;
    endUnClickView.setOnClickListener(null);
    endUnClickView = null;
  }
}
