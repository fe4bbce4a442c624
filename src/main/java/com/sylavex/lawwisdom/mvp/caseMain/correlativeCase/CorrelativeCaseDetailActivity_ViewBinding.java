/*
 * Connects the annotated fields and the click handler of CorrelativeCaseDetailActivity to the
 * views of its layout, and later releases them. The constructors look every view up under a root
 * view, assign each one into the activity's package-visible fields, and attach a debounced click
 * listener that calls onCaseDevelopClicked. unbind reverses all of this exactly once: it nulls the
 * fields, detaches the listener and drops its own reference to the activity, so a second call
 * throws.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CorrelativeCaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private CorrelativeCaseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View caseDevelopView;

  /**
   * Uses the window's decor view as the search root, so it must run after the layout is set; the
   * activity binds right after setContentView.
   */
  public CorrelativeCaseDetailActivity_ViewBinding(CorrelativeCaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorrelativeCaseDetailActivity_ViewBinding(final CorrelativeCaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // This view backs both a field and a click method, so it is fetched once untyped and then
    // cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_case_develop, "field 'tvCaseDevelop' and method 'onCaseDevelopClicked'");
    target.tvCaseDevelop = Utils.castView(view, R.id.tv_case_develop, "field 'tvCaseDevelop'", TextView.class);
    caseDevelopView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap starts CaseDevelopActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCaseDevelopClicked();
      }
    });
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvCaseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_type_title, "field 'tvCaseTypeTitle'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.tvCaseReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_reason_title, "field 'tvCaseReasonTitle'", TextView.class);
    target.tvCaseReason = Utils.findRequiredViewAsType(source, R.id.tv_case_reason, "field 'tvCaseReason'", TextView.class);
    target.tvTypeOfTargetTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_of_target_title, "field 'tvTypeOfTargetTitle'", TextView.class);
    target.tvTypeOfTarget = Utils.findRequiredViewAsType(source, R.id.tv_type_of_target, "field 'tvTypeOfTarget'", TextView.class);
    target.tvTypeOfCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_of_count_title, "field 'tvTypeOfCountTitle'", TextView.class);
    target.tvTypeOfCount = Utils.findRequiredViewAsType(source, R.id.tv_type_of_count, "field 'tvTypeOfCount'", TextView.class);
    target.tvSqzxzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sqzxze_title, "field 'tvSqzxzeTitle'", TextView.class);
    target.tvSqzxze = Utils.findRequiredViewAsType(source, R.id.tv_sqzxze, "field 'tvSqzxze'", TextView.class);
    target.tvZxdwzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_zxdwze_title, "field 'tvZxdwzeTitle'", TextView.class);
    target.tvZxdwze = Utils.findRequiredViewAsType(source, R.id.tv_zxdwze, "field 'tvZxdwze'", TextView.class);
    target.tvZxrTitle = Utils.findRequiredViewAsType(source, R.id.tv_zxr_title, "field 'tvZxrTitle'", TextView.class);
    target.tvZxr = Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tvZxr'", TextView.class);
    target.tvBzxrTitle = Utils.findRequiredViewAsType(source, R.id.tv_bzxr_title, "field 'tvBzxrTitle'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    target.tvFyTitle = Utils.findRequiredViewAsType(source, R.id.tv_fy_title, "field 'tvFyTitle'", TextView.class);
    target.tvFy = Utils.findRequiredViewAsType(source, R.id.tv_fy, "field 'tvFy'", TextView.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.tvFinishDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_date_title, "field 'tvFinishDateTitle'", TextView.class);
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    target.tvZbsy = Utils.findRequiredViewAsType(source, R.id.tv_zbsy, "field 'tvZbsy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing any views, so the guard rejects
    // every later call.
    CorrelativeCaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is destroyed.
    target.topview = null;
    target.name = null;
    target.tvCaseDevelop = null;
    target.tvDateTitle = null;
    target.tvDate = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.tvCaseTypeTitle = null;
    target.tvCaseType = null;
    target.tvCaseReasonTitle = null;
    target.tvCaseReason = null;
    target.tvTypeOfTargetTitle = null;
    target.tvTypeOfTarget = null;
    target.tvTypeOfCountTitle = null;
    target.tvTypeOfCount = null;
    target.tvSqzxzeTitle = null;
    target.tvSqzxze = null;
    target.tvZxdwzeTitle = null;
    target.tvZxdwze = null;
    target.tvZxrTitle = null;
    target.tvZxr = null;
    target.tvBzxrTitle = null;
    target.tvBzxr = null;
    target.tvFyTitle = null;
    target.tvFy = null;
    target.tvCbrTitle = null;
    target.tvCbr = null;
    target.tvFinishDateTitle = null;
    target.tvFinishDate = null;
    target.tvZbsy = null;

    // Removing the listener breaks the link from the view back to the activity that runs through
    // the anonymous listener.
    caseDevelopView.setOnClickListener(null);
    caseDevelopView = null;
  }
}
