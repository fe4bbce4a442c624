/*
 * Connects ProProductActivity's view fields to views found by id under a root view, and releases
 * them. The constructor fills all 25 fields with required lookups, checking the type for all but
 * one. unbind nulls each field and detaches the target, so a binding can be released only once.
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

public class ProProductActivity_ViewBinding implements Unbinder {
  private ProProductActivity target;

  /**
   * The one-argument form searches from the activity window's decor view, so every id below must
   * belong to the layout the activity set as its content.
   */
  public ProProductActivity_ViewBinding(ProProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProProductActivity_ViewBinding(ProProductActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if its id is absent or the found view
    // is not the requested class; for example, a layout where et_mc is a TextView instead of an
    // EditText fails here when bound.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.tvZl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", TextView.class);
    target.llZl = Utils.findRequiredViewAsType(source, R.id.ll_zl, "field 'llZl'", LinearLayout.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
    target.etJldw = Utils.findRequiredViewAsType(source, R.id.et_jldw, "field 'etJldw'", EditText.class);
    target.llJldw = Utils.findRequiredViewAsType(source, R.id.ll_jldw, "field 'llJldw'", LinearLayout.class);
    target.etSl = Utils.findRequiredViewAsType(source, R.id.et_sl, "field 'etSl'", EditText.class);
    target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    target.tvCpCancel = Utils.findRequiredViewAsType(source, R.id.tv_cp_cancel, "field 'tvCpCancel'", TextView.class);
    target.tvCpSave = Utils.findRequiredViewAsType(source, R.id.tv_cp_save, "field 'tvCpSave'", TextView.class);
    // This lookup checks no type, so any View with this id satisfies it, and the field is held as
    // a plain View.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and this.target cleared first, so a second call throws
    // IllegalStateException before touching any field.
    ProProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind any use of the activity's
    // views throws NullPointerException.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.tvZl = null;
    target.llZl = null;
    target.etMc = null;
    target.llMc = null;
    target.etJldw = null;
    target.llJldw = null;
    target.etSl = null;
    target.llSl = null;
    target.etGz = null;
    target.llGz = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvCpCancel = null;
    target.tvCpSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
