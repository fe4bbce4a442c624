/*
 * Connects ApplyCaseInfoFragment's TextView fields to the views of an inflated layout, and later
 * disconnects them. ButterKnife.bind(fragment, view) creates this class, and its constructor looks
 * up each of the 24 ids in source and stores the result in the matching fragment field. unbind
 * undoes that by setting the same fields to null, and it works only once. The ids here and the
 * @BindView fields in the fragment must match one for one.
 */
package com.sylavex.lawwisdom.execute.cocheck.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ApplyCaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get written. It becomes null after unbind, which also marks
   * the binding as used.
   */
  private ApplyCaseInfoFragment target;

  public ApplyCaseInfoFragment_ViewBinding(ApplyCaseInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView. The quoted field name goes into that error message.
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.tvAnyoutTitle = Utils.findRequiredViewAsType(source, R.id.tv_anyout_title, "field 'tvAnyoutTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvAnjianName = Utils.findRequiredViewAsType(source, R.id.tv_anjian_name, "field 'tvAnjianName'", TextView.class);
    target.tvSqrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sqr_title, "field 'tvSqrTitle'", TextView.class);
    target.tvAssestName = Utils.findRequiredViewAsType(source, R.id.tv_assest_name, "field 'tvAssestName'", TextView.class);
    target.tvBxcrTitle = Utils.findRequiredViewAsType(source, R.id.tv_bxcr_title, "field 'tvBxcrTitle'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    target.tvJbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_jbr_title, "field 'tvJbrTitle'", TextView.class);
    target.tvJingbanren = Utils.findRequiredViewAsType(source, R.id.tv_jingbanren, "field 'tvJingbanren'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTagtitle = Utils.findRequiredViewAsType(source, R.id.tv_tagtitle, "field 'tvTagtitle'", TextView.class);
    target.tvJingbanCourt = Utils.findRequiredViewAsType(source, R.id.tv_jingban_court, "field 'tvJingbanCourt'", TextView.class);
    target.tvAjsm = Utils.findRequiredViewAsType(source, R.id.tv_ajsm, "field 'tvAjsm'", TextView.class);
    target.tvCaseReason = Utils.findRequiredViewAsType(source, R.id.tv_case_reason, "field 'tvCaseReason'", TextView.class);
    target.tvXqlx = Utils.findRequiredViewAsType(source, R.id.tv_xqlx, "field 'tvXqlx'", TextView.class);
    target.tvXuqiuType = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_type, "field 'tvXuqiuType'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvQssj = Utils.findRequiredViewAsType(source, R.id.tv_qssj, "field 'tvQssj'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyCaseInfoFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding drops its own reference to the fragment as well as
    // the fragment's references to the views.
    this.target = null;

    // Sets every field from the constructor to null, so the fragment no longer holds on to the
    // destroyed views.
    target.tvAnhao = null;
    target.tvAnyoutTitle = null;
    target.tvReason = null;
    target.tvSqr = null;
    target.tvAnjianName = null;
    target.tvSqrTitle = null;
    target.tvAssestName = null;
    target.tvBxcrTitle = null;
    target.tvBzxr = null;
    target.tvJbrTitle = null;
    target.tvJingbanren = null;
    target.tvTag = null;
    target.tvPhone = null;
    target.tvTagtitle = null;
    target.tvJingbanCourt = null;
    target.tvAjsm = null;
    target.tvCaseReason = null;
    target.tvXqlx = null;
    target.tvXuqiuType = null;
    target.tvTaskType = null;
    target.tvQssj = null;
    target.tvTime = null;
    target.tvBeizhu = null;
    target.tvRemark = null;
  }
}
