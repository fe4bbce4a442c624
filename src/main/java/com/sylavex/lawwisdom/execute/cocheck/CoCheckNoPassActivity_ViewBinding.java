/*
 * Fills the eight @BindView fields of CoCheckNoPassActivity from a view tree and sets them back to
 * null on unbind, so the activity stops holding its views.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CoCheckNoPassActivity_ViewBinding implements Unbinder {
  private CoCheckNoPassActivity target;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public CoCheckNoPassActivity_ViewBinding(CoCheckNoPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoCheckNoPassActivity_ViewBinding(CoCheckNoPassActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message, so a layout change that drops one of these ids fails at bind time.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
  }

  @Override
  public void unbind() {
    CoCheckNoPassActivity target = this.target;
    // Guards against a second unbind: target is set to null before the fields are cleared, so a
    // repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAnhao = null;
    target.tvTime = null;
    target.tvResult = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvSqr = null;
    target.tvJbr = null;
  }
}
