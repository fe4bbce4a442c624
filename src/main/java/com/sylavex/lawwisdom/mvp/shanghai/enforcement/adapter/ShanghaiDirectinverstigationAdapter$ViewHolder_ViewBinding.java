/*
 * Binds the five row views of ShanghaiDirectinverstigationAdapter.ViewHolder from an inflated row
 * and can later clear them. The constructor finds each view by id in source and casts it to the
 * field's type. If a view is absent, the lookup fails and the quoted field name appears in the
 * error. unbind() nulls the same fields.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ShanghaiDirectinverstigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShanghaiDirectinverstigationAdapter.ViewHolder target;

  public ShanghaiDirectinverstigationAdapter$ViewHolder_ViewBinding(
      ShanghaiDirectinverstigationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textSurType = Utils.findRequiredViewAsType(source, R.id.text_sur_type, "field 'textSurType'", TextView.class);
    target.textSurDate = Utils.findRequiredViewAsType(source, R.id.text_sur_date, "field 'textSurDate'", TextView.class);
    target.tvSurveyNum = Utils.findRequiredViewAsType(source, R.id.tv_survey_num, "field 'tvSurveyNum'", TextView.class);
    target.ll_wenshu = Utils.findRequiredViewAsType(source, R.id.ll_wenshu, "field 'll_wenshu'", LinearLayout.class);
    target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShanghaiDirectinverstigationAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSurType = null;
    target.textSurDate = null;
    target.tvSurveyNum = null;
    target.ll_wenshu = null;
    target.ivChain = null;
  }
}
