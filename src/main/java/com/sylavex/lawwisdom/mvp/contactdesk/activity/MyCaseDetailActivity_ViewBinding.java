/*
 * Binds MyCaseDetailActivity's views and later releases them. The constructor looks up every
 * field's view by id in the given root and assigns it to the activity. unbind nulls the same
 * fields, and it may run only once. No click handlers are bound, so only field references are kept
 * and cleared.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MyCaseDetailActivity_ViewBinding implements Unbinder {
  private MyCaseDetailActivity target;

  /**
   * Uses the window's decor view as the root, so binding must happen after setContentView has
   * added the layout.
   */
  public MyCaseDetailActivity_ViewBinding(MyCaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws with the named field in its message when the id is missing from the
   * layout or the view has another type.
   */
  public MyCaseDetailActivity_ViewBinding(MyCaseDetailActivity target, View source) {
    this.target = target;

    // Assignments go straight into the activity's package-visible fields, which is why those
    // fields cannot be private.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.caseType = Utils.findRequiredViewAsType(source, R.id.case_type, "field 'caseType'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvSqrText = Utils.findRequiredViewAsType(source, R.id.tv_sqr_text, "field 'tvSqrText'", TextView.class);
    target.llCaseSqr = Utils.findRequiredViewAsType(source, R.id.ll_case_sqr, "field 'llCaseSqr'", LinearLayout.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    target.tvBzxrText = Utils.findRequiredViewAsType(source, R.id.tv_bzxr_text, "field 'tvBzxrText'", TextView.class);
    target.llCaseBzxr = Utils.findRequiredViewAsType(source, R.id.ll_case_bzxr, "field 'llCaseBzxr'", LinearLayout.class);
    target.tvUndertaker = Utils.findRequiredViewAsType(source, R.id.tv_undertaker, "field 'tvUndertaker'", TextView.class);
    target.caseReason = Utils.findRequiredViewAsType(source, R.id.case_reason, "field 'caseReason'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.implementationBase = Utils.findRequiredViewAsType(source, R.id.implementation_base, "field 'implementationBase'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.executionPhase = Utils.findRequiredViewAsType(source, R.id.execution_phase, "field 'executionPhase'", TextView.class);
    target.caseList = Utils.findRequiredViewAsType(source, R.id.case_list, "field 'caseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCaseDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must keep track of
    // whether they already released the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails at the check above instead of
    // touching the fields again.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any code that runs after
    // unbind and reads these fields gets null.
    target.topView = null;
    target.tvAnhao = null;
    target.caseType = null;
    target.tvSqr = null;
    target.tvSqrText = null;
    target.llCaseSqr = null;
    target.tvBzxr = null;
    target.tvBzxrText = null;
    target.llCaseBzxr = null;
    target.tvUndertaker = null;
    target.caseReason = null;
    target.tvTag = null;
    target.implementationBase = null;
    target.money = null;
    target.executionPhase = null;
    target.caseList = null;
  }
}
