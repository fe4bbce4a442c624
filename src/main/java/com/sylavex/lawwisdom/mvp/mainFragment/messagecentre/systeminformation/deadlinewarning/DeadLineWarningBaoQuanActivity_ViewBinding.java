/*
 * Binds the views of DeadLineWarningBaoQuanActivity's layout into the activity's fields through
 * ButterKnife's Unbinder contract, and clears them again. The one-argument constructor passes the
 * window's decor view to the two-argument one, which looks up each field by id with
 * Utils.findRequiredViewAsType, giving it the id, a field description for error messages and the
 * expected view class. unbind may run only once after binding; it nulls the same sixteen fields
 * that the constructor filled.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DeadLineWarningBaoQuanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can reach its fields; a null value marks bindings that have
   * already been cleared.
   */
  private DeadLineWarningBaoQuanActivity target;

  @UiThread
  public DeadLineWarningBaoQuanActivity_ViewBinding(DeadLineWarningBaoQuanActivity target) {
    // Views are searched from the decor view, so the activity's layout must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeadLineWarningBaoQuanActivity_ViewBinding(DeadLineWarningBaoQuanActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view is not of the given class, so a layout
    // change that drops or retypes one of these ids breaks binding at this point.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.expertTime = Utils.findRequiredViewAsType(source, R.id.expert_time, "field 'expertTime'", TextView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvTitleSuperviseTheme = Utils.findRequiredViewAsType(source, R.id.tv_title_supervise_theme, "field 'tvTitleSuperviseTheme'", TextView.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.tvSuperviseNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_supervise_num_title, "field 'tvSuperviseNumTitle'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.tvSuperviseRequirement = Utils.findRequiredViewAsType(source, R.id.tv_supervise_requirement, "field 'tvSuperviseRequirement'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.tvTitleSuperviseTerm = Utils.findRequiredViewAsType(source, R.id.tv_title_supervise_term, "field 'tvTitleSuperviseTerm'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShenqingriqi = Utils.findRequiredViewAsType(source, R.id.tv_shenqingriqi, "field 'tvShenqingriqi'", TextView.class);
    target.tvJiemanriqi = Utils.findRequiredViewAsType(source, R.id.tv_jiemanriqi, "field 'tvJiemanriqi'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_systemTime, "field 'tvSystemTime'", TextView.class);
    target.ivSigh = Utils.findRequiredViewAsType(source, R.id.iv_sigh, "field 'ivSigh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeadLineWarningBaoQuanActivity target = this.target;
    // A second unbind call throws here rather than silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.topview = null;
    target.expertTime = null;
    target.tvMessageType = null;
    target.tvTitleSuperviseTheme = null;
    target.tvAnhao = null;
    target.tvSuperviseNumTitle = null;
    target.tvCbr = null;
    target.tvSuperviseRequirement = null;
    target.tvMeasure = null;
    target.tvTitleSuperviseTerm = null;
    target.tvMoney = null;
    target.tvShenqingriqi = null;
    target.tvJiemanriqi = null;
    target.tvContent = null;
    target.tvSystemTime = null;
    target.ivSigh = null;
  }
}
