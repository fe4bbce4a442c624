/*
 * Attaches the five views of one row to a DirectSearchAdapter.ViewHolder and detaches them later.
 * The constructor finds each id under the row's root and casts the view to its field's widget
 * class. unbind nulls them out again. ButterKnife.bind produces this object as an Unbinder, so one
 * unbind per binding is expected.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DirectSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectSearchAdapter.ViewHolder target;

  public DirectSearchAdapter$ViewHolder_ViewBinding(DirectSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // If any id is absent or has another widget type, the lookup throws with the quoted field
    // name. The row layout must therefore provide all of them.
    target.textSurType = Utils.findRequiredViewAsType(source, R.id.text_sur_type, "field 'textSurType'", TextView.class);
    target.textSurDate = Utils.findRequiredViewAsType(source, R.id.text_sur_date, "field 'textSurDate'", TextView.class);
    target.tvSurveyNum = Utils.findRequiredViewAsType(source, R.id.tv_survey_num, "field 'tvSurveyNum'", TextView.class);
    target.llWenshu = Utils.findRequiredViewAsType(source, R.id.ll_wenshu, "field 'llWenshu'", LinearLayout.class);
    target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    DirectSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is set to null before the fields are cleared, a repeated unbind throws at the
    // check above.
    this.target = null;

    target.textSurType = null;
    target.textSurDate = null;
    target.tvSurveyNum = null;
    target.llWenshu = null;
    target.ivChain = null;
  }
}
