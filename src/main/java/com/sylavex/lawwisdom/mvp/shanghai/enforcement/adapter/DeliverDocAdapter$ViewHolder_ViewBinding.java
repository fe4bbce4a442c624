/*
 * Attaches the five views of one list row to the fields of DeliverDocAdapter.ViewHolder, and later
 * detaches them. The constructor looks up each view in source by id. unbind clears the fields
 * again and works once per binding: a second call finds target already null and throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DeliverDocAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliverDocAdapter.ViewHolder target;

  public DeliverDocAdapter$ViewHolder_ViewBinding(DeliverDocAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source lacks the id or the view
    // there has another type. So the inflated layout must hold all five ids.
    target.textSurType = Utils.findRequiredViewAsType(source, R.id.text_sur_type, "field 'textSurType'", TextView.class);
    target.textSurDate = Utils.findRequiredViewAsType(source, R.id.text_sur_date, "field 'textSurDate'", TextView.class);
    target.tvSurveyNum = Utils.findRequiredViewAsType(source, R.id.tv_survey_num, "field 'tvSurveyNum'", TextView.class);
    target.ll_wenshu = Utils.findRequiredViewAsType(source, R.id.ll_wenshu, "field 'll_wenshu'", LinearLayout.class);
    target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliverDocAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSurType = null;
    target.textSurDate = null;
    target.tvSurveyNum = null;
    target.ll_wenshu = null;
    target.ivChain = null;
  }
}
