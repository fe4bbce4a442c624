/*
 * Resolves twenty-three views of a ProCollectivelyActivity layout by id and assigns them to the
 * activity's fields; unbind later sets every one of them back to null. Construction either
 * searches the activity's decor view or a root the caller supplies, and both routes share one body
 * of lookups. Between the two calls the binding keeps the activity in target, and that reference
 * is what limits unbind to a single use.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ProCollectivelyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. Once unbind has run, the null here marks the
   * binding as used up.
   */
  private ProCollectivelyActivity target;

  /**
   * Uses the window's decor view as the search root, which only contains these ids once the
   * activity has set its content layout.
   */
  public ProCollectivelyActivity_ViewBinding(ProCollectivelyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root whose subtree holds all twenty-three ids works. A missing one aborts construction
   * after target and the earlier fields are already assigned.
   */
  public ProCollectivelyActivity_ViewBinding(ProCollectivelyActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException, quoting the field text given here, if the id
    // is not found or the view cannot be cast to the stated class.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
    target.etSl = Utils.findRequiredViewAsType(source, R.id.et_sl, "field 'etSl'", EditText.class);
    target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    target.etJldw = Utils.findRequiredViewAsType(source, R.id.et_jldw, "field 'etJldw'", EditText.class);
    target.llJldw = Utils.findRequiredViewAsType(source, R.id.ll_jldw, "field 'llJldw'", LinearLayout.class);
    target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    // The cancel and save buttons use their own ids, tv_jt_cancel and tv_jt_save, so the layout
    // must define those rather than the tv_cancel and tv_save pair bound for ProCashActivity.
    target.tvJtCancel = Utils.findRequiredViewAsType(source, R.id.tv_jt_cancel, "field 'tvJtCancel'", TextView.class);
    target.tvJtSave = Utils.findRequiredViewAsType(source, R.id.tv_jt_save, "field 'tvJtSave'", TextView.class);
    // No class is requested for this one, so it is stored as whatever View has the id.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProCollectivelyActivity target = this.target;
    // Reached on a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is already marked spent even while the fields are
    // still being reset.
    this.target = null;

    // Resets all twenty-three fields the constructor assigned, leaving the activity with none of
    // these views.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.etMc = null;
    target.llMc = null;
    target.etSl = null;
    target.llSl = null;
    target.etJldw = null;
    target.llJldw = null;
    target.etGz = null;
    target.llGz = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvJtCancel = null;
    target.tvJtSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
