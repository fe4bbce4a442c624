/*
 * Connects a CaseUnEndFragment to the view tree it inflated. The constructor finds each required
 * view under source by id and assigns it to the matching fragment field, and unbind sets those
 * fields back to null. It attaches no listeners; it only fills and empties fields.
 */
package com.sylavex.lawwisdom.execute.jurisdiction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class CaseUnEndFragment_ViewBinding implements Unbinder {
  private CaseUnEndFragment target;

  @UiThread
  public CaseUnEndFragment_ViewBinding(CaseUnEndFragment target, View source) {
    // Each lookup is required: if an id is missing from source or the view has the wrong class,
    // the lookup throws and the fields after it stay unassigned.
    this.target = target;

    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.ivYears = Utils.findRequiredViewAsType(source, R.id.iv_years, "field 'ivYears'", ImageView.class);
    target.rlYears = Utils.findRequiredViewAsType(source, R.id.rl_years, "field 'rlYears'", RelativeLayout.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    // The quoted text only labels the failure message, so it can differ from the field name;
    // 'ivCaseType' here labels iv_caseType, as 'rlCaseType' and 'rlAddCase' label rl_caseType and
    // rl.
    target.iv_caseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    target.rl_caseType = Utils.findRequiredViewAsType(source, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    target.etCaseSearch = Utils.findRequiredViewAsType(source, R.id.et_case_search, "field 'etCaseSearch'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_add_case, "field 'rlAddCase'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // view and view2 are fetched as plain View, since no narrower type is requested for them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivCaseSearch = Utils.findRequiredViewAsType(source, R.id.iv_case_search, "field 'ivCaseSearch'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this, every bound field on the fragment is null, so any use of them after unbind finds
    // null. A second call throws because target is already null.
    CaseUnEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYears = null;
    target.ivYears = null;
    target.rlYears = null;
    target.tvCaseType = null;
    target.iv_caseType = null;
    target.rl_caseType = null;
    target.etCaseSearch = null;
    target.rl = null;
    target.ll_top = null;
    target.view = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rg = null;
    target.view2 = null;
    target.tvSelectNumber = null;
    target.tvShow = null;
    target.llSelect = null;
    target.tvSave = null;
    target.ivCaseSearch = null;
    target.recyclerView = null;
  }
}
