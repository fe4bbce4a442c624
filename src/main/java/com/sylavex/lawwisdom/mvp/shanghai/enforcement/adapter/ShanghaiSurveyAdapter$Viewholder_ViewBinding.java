/*
 * Binds the five row views of ShanghaiSurveyAdapter.Viewholder from an inflated row and can later
 * clear them. Each view is found by id in source and cast to the field's type, with the quoted
 * field name used in the error if it is missing. unbind() nulls those fields and throws
 * IllegalStateException on a second call, because target is cleared first.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ShanghaiSurveyAdapter$Viewholder_ViewBinding implements Unbinder {
  private ShanghaiSurveyAdapter.Viewholder target;

  public ShanghaiSurveyAdapter$Viewholder_ViewBinding(ShanghaiSurveyAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.textSurDate = Utils.findRequiredViewAsType(source, R.id.text_sur_date, "field 'textSurDate'", TextView.class);
    target.textSurType = Utils.findRequiredViewAsType(source, R.id.text_sur_type, "field 'textSurType'", TextView.class);
    target.tvSurveyNum = Utils.findRequiredViewAsType(source, R.id.tv_survey_num, "field 'tvSurveyNum'", TextView.class);
    target.ll_wenshu = Utils.findRequiredViewAsType(source, R.id.ll_wenshu, "field 'll_wenshu'", LinearLayout.class);
    target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShanghaiSurveyAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSurDate = null;
    target.textSurType = null;
    target.tvSurveyNum = null;
    target.ll_wenshu = null;
    target.ivChain = null;
  }
}
