/*
 * Binds CaseDetailActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout, and undoes both in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. It also gives the two tab containers a debouncing click listener that
 * forwards to target.onViewClicked. Those two views are kept in this object's own fields so unbind
 * can remove their listeners after the activity's fields have been nulled.
 */
package com.sylavex.lawwisdom.execute.casedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call hits the IllegalStateException.
   */
  private CaseDetailActivity target;

  /**
   * Kept only so unbind can clear the click listener on ll_end_un.
   */
  private View view7f090818;

  /**
   * Kept only so unbind can clear the click listener on ll_end.
   */
  private View view7f090816;

  /**
   * For an activity, every id is searched for under its window's decor view.
   */
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.ivCaseTab1 = Utils.findRequiredViewAsType(source, R.id.iv_case_tab1, "field 'ivCaseTab1'", ImageView.class);
    target.tvCaseTab1 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab1, "field 'tvCaseTab1'", TextView.class);
    // One lookup serves both the field and the click listener, because this id backs both.
    view = Utils.findRequiredView(source, R.id.ll_end_un, "field 'llEndUn' and method 'onViewClicked'");
    target.llEndUn = Utils.castView(view, R.id.ll_end_un, "field 'llEndUn'", LinearLayout.class);
    view7f090818 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", LinearLayout.class);
    target.ivCaseTab2 = Utils.findRequiredViewAsType(source, R.id.iv_case_tab2, "field 'ivCaseTab2'", ImageView.class);
    target.tvCaseTab2 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab2, "field 'tvCaseTab2'", TextView.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    view7f090816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.viewpagerCaseNew = Utils.findRequiredViewAsType(source, R.id.viewpager_case_new, "field 'viewpagerCaseNew'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CaseDetailActivity target = this.target;
    // Repeated unbind calls fail fast here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.ivCaseTab1 = null;
    target.tvCaseTab1 = null;
    target.llEndUn = null;
    target.rlTab1 = null;
    target.ivCaseTab2 = null;
    target.tvCaseTab2 = null;
    target.rlTab2 = null;
    target.llEnd = null;
    target.tvEnd = null;
    target.viewpagerCaseNew = null;

    // Listeners are removed through the saved views because the activity's fields were already set
    // to null above.
    view7f090818.setOnClickListener(null);
    view7f090818 = null;
    view7f090816.setOnClickListener(null);
    view7f090816 = null;
  }
}
