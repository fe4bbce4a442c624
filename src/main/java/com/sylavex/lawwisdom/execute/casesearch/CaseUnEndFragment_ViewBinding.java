/*
 * Assigns CaseUnEndFragment's bound view fields from a root view and clears them on unbind. The
 * constructor fills every field by id, and a missing view or a view of the wrong class makes the
 * lookup throw, so the layout must contain every listed id. No click listeners are installed, so
 * unbind only has fields to clear.
 */
package com.sylavex.lawwisdom.execute.casesearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class CaseUnEndFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards means the bindings were cleared.
   */
  private CaseUnEndFragment target;

  /**
   * Only a constructor with an explicit source exists, since a fragment has no window of its own
   * to search.
   */
  public CaseUnEndFragment_ViewBinding(CaseUnEndFragment target, View source) {
    this.target = target;

    // Fields are assigned directly, so each must be non-private in CaseUnEndFragment. Lookups run
    // in order and stop at the first missing id with an exception that names the field.
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.ivYears = Utils.findRequiredViewAsType(source, R.id.iv_years, "field 'ivYears'", ImageView.class);
    target.rlYears = Utils.findRequiredViewAsType(source, R.id.rl_years, "field 'rlYears'", RelativeLayout.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivCaseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    target.rlCaseType = Utils.findRequiredViewAsType(source, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    target.etCaseSearch = Utils.findRequiredViewAsType(source, R.id.et_case_search, "field 'etCaseSearch'", EditText.class);
    target.rlAddCase = Utils.findRequiredViewAsType(source, R.id.rl_add_case, "field 'rlAddCase'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // view is fetched with findRequiredView and no type check, so any View subclass satisfies it;
    // the same holds for view2 below.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Each RadioButton field is matched by its own id, and this binding attaches no check-change
    // listener.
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
    // recyclerView is bound last, so any earlier failure leaves it unassigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseUnEndFragment target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the fragment keeps no references to
    // its old views through these fields.
    target.tvYears = null;
    target.ivYears = null;
    target.rlYears = null;
    target.tvCaseType = null;
    target.ivCaseType = null;
    target.rlCaseType = null;
    target.etCaseSearch = null;
    target.rlAddCase = null;
    target.llTop = null;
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
