/*
 * Binds the five views of a seizure-row holder to the widgets inside one inflated row, and clears
 * them again on unbind. The constructor looks up each widget by id and expected type. Unbind nulls
 * the same five fields, and it works once only: the first call drops the target, so a second call
 * throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DirectSeizureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectSeizureAdapter.ViewHolder target;

  public DirectSeizureAdapter$ViewHolder_ViewBinding(DirectSeizureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.textSurType = Utils.findRequiredViewAsType(source, R.id.text_sur_type, "field 'textSurType'", TextView.class);
    target.textSurDate = Utils.findRequiredViewAsType(source, R.id.text_sur_date, "field 'textSurDate'", TextView.class);
    target.tvSurveyNum = Utils.findRequiredViewAsType(source, R.id.tv_survey_num, "field 'tvSurveyNum'", TextView.class);
    target.llWenshu = Utils.findRequiredViewAsType(source, R.id.ll_wenshu, "field 'llWenshu'", LinearLayout.class);
    target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    DirectSeizureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSurType = null;
    target.textSurDate = null;
    target.tvSurveyNum = null;
    target.llWenshu = null;
    target.ivChain = null;
  }
}
