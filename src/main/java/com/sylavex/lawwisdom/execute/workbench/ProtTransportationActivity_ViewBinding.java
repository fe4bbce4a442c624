/*
 * Binds each view field of ProtTransportationActivity to its widget in a layout, and later
 * releases those fields. The one-argument constructor searches under the activity's window decor
 * view. The two-argument constructor accepts any root view, so binding can also run against an
 * inflated subtree. Every lookup must succeed or construction throws, and unbind clears all fields
 * and the stored target and may run only once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ProtTransportationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ProtTransportationActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  @UiThread
  public ProtTransportationActivity_ViewBinding(ProtTransportationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and writes the result straight into the activity's
   * package-visible fields. findRequiredViewAsType throws an IllegalStateException naming the
   * field when the id is absent or the view is not of the stated class, so a layout lacking any of
   * these ids stops binding at that field.
   */
  @UiThread
  public ProtTransportationActivity_ViewBinding(ProtTransportationActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // From here most entries come in pairs: a TextView or EditText, then a LinearLayout with a
    // matching id suffix. Both members of each pair are required ids.
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.tvCclx = Utils.findRequiredViewAsType(source, R.id.tv_cclx, "field 'tvCclx'", TextView.class);
    target.llCclx = Utils.findRequiredViewAsType(source, R.id.ll_cclx, "field 'llCclx'", LinearLayout.class);
    target.tvZzlx = Utils.findRequiredViewAsType(source, R.id.tv_zzlx, "field 'tvZzlx'", TextView.class);
    target.llZzlx = Utils.findRequiredViewAsType(source, R.id.ll_zzlx, "field 'llZzlx'", LinearLayout.class);
    target.etZzhm = Utils.findRequiredViewAsType(source, R.id.et_zzhm, "field 'etZzhm'", EditText.class);
    target.llZzhm = Utils.findRequiredViewAsType(source, R.id.ll_zzhm, "field 'llZzhm'", LinearLayout.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
    target.etJldw = Utils.findRequiredViewAsType(source, R.id.et_jldw, "field 'etJldw'", EditText.class);
    target.llJldw = Utils.findRequiredViewAsType(source, R.id.ll_jldw, "field 'llJldw'", LinearLayout.class);
    target.etSl = Utils.findRequiredViewAsType(source, R.id.et_sl, "field 'etSl'", EditText.class);
    target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    // The search row binds three views: a TextView, an ImageView and their LinearLayout.
    target.tvSousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    target.ivSousuo = Utils.findRequiredViewAsType(source, R.id.iv_sousuo, "field 'ivSousuo'", ImageView.class);
    target.llSousuo = Utils.findRequiredViewAsType(source, R.id.ll_sousuo, "field 'llSousuo'", LinearLayout.class);
    target.etClpz = Utils.findRequiredViewAsType(source, R.id.et_clpz, "field 'etClpz'", EditText.class);
    target.llClpz = Utils.findRequiredViewAsType(source, R.id.ll_clpz, "field 'llClpz'", LinearLayout.class);
    target.etCllx = Utils.findRequiredViewAsType(source, R.id.et_cllx, "field 'etCllx'", EditText.class);
    target.llCllx = Utils.findRequiredViewAsType(source, R.id.ll_cllx, "field 'llCllx'", LinearLayout.class);
    target.etSyxz = Utils.findRequiredViewAsType(source, R.id.et_syxz, "field 'etSyxz'", EditText.class);
    target.llSyxz = Utils.findRequiredViewAsType(source, R.id.ll_syxz, "field 'llSyxz'", LinearLayout.class);
    target.etPpxh = Utils.findRequiredViewAsType(source, R.id.et_ppxh, "field 'etPpxh'", EditText.class);
    target.llPpxh = Utils.findRequiredViewAsType(source, R.id.ll_ppxh, "field 'llPpxh'", LinearLayout.class);
    target.etFdjxh = Utils.findRequiredViewAsType(source, R.id.et_fdjxh, "field 'etFdjxh'", EditText.class);
    target.llFdjxh = Utils.findRequiredViewAsType(source, R.id.ll_fdjxh, "field 'llFdjxh'", LinearLayout.class);
    target.tvZcrq = Utils.findRequiredViewAsType(source, R.id.tv_zcrq, "field 'tvZcrq'", TextView.class);
    target.llZcrq = Utils.findRequiredViewAsType(source, R.id.ll_zcrq, "field 'llZcrq'", LinearLayout.class);
    // llQtxx is bound on its own, with no TextView or EditText of the same suffix bound beside it.
    target.llQtxx = Utils.findRequiredViewAsType(source, R.id.ll_qtxx, "field 'llQtxx'", LinearLayout.class);
    target.tvJtCancel = Utils.findRequiredViewAsType(source, R.id.tv_jt_cancel, "field 'tvJtCancel'", TextView.class);
    target.tvJtSave = Utils.findRequiredViewAsType(source, R.id.tv_jt_save, "field 'tvJtSave'", TextView.class);
    // laftView is fetched with findRequiredView, which checks only that the id exists. No cast
    // follows, so any view class in the layout is accepted and the field stays a plain View.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  /**
   * Drops the activity's references to its views, so the views are no longer reachable through
   * these fields after this call.
   */
  @CallSuper
  @Override
  public void unbind() {
    ProtTransportationActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so a double
    // unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so this binding counts as released from this point
    // onward.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // must also be added here, or the activity keeps that view alive.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.tvCclx = null;
    target.llCclx = null;
    target.tvZzlx = null;
    target.llZzlx = null;
    target.etZzhm = null;
    target.llZzhm = null;
    target.etMc = null;
    target.llMc = null;
    target.etJldw = null;
    target.llJldw = null;
    target.etSl = null;
    target.llSl = null;
    target.etGz = null;
    target.llGz = null;
    target.tvSousuo = null;
    target.ivSousuo = null;
    target.llSousuo = null;
    target.etClpz = null;
    target.llClpz = null;
    target.etCllx = null;
    target.llCllx = null;
    target.etSyxz = null;
    target.llSyxz = null;
    target.etPpxh = null;
    target.llPpxh = null;
    target.etFdjxh = null;
    target.llFdjxh = null;
    target.tvZcrq = null;
    target.llZcrq = null;
    target.llQtxx = null;
    target.tvJtCancel = null;
    target.tvJtSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
