/*
 * Finds each widget of a ProdepositActivity by resource ID within a view tree and stores it in the
 * matching activity field, and clears them again when unbind is called. The one-argument
 * constructor passes the window's decor view to the two-argument one, where all lookups happen in
 * a fixed order. unbind works once per binding, because the target field is nulled on the first
 * call and checked on every call.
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

/**
 * Assigns directly to fields of the given activity, so those fields must be visible from this
 * package.
 */
public class ProdepositActivity_ViewBinding implements Unbinder {
  /**
   * Serves as both the activity being bound and the flag showing whether unbind has already run.
   */
  private ProdepositActivity target;

  /**
   * Uses the window's decor view as the root, so call it only after the content view is set, or
   * the required lookups throw.
   */
  public ProdepositActivity_ViewBinding(ProdepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups stop at the first missing or wrongly typed view with an exception, leaving earlier
   * fields assigned and later ones unchanged.
   */
  public ProdepositActivity_ViewBinding(ProdepositActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised if this lookup fails.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.etYhmc = Utils.findRequiredViewAsType(source, R.id.et_yhmc, "field 'etYhmc'", EditText.class);
    target.llYhmc = Utils.findRequiredViewAsType(source, R.id.ll_yhmc, "field 'llYhmc'", LinearLayout.class);
    target.etYhzh = Utils.findRequiredViewAsType(source, R.id.et_yhzh, "field 'etYhzh'", EditText.class);
    target.llYhzh = Utils.findRequiredViewAsType(source, R.id.ll_yhzh, "field 'llYhzh'", LinearLayout.class);
    target.etCkse = Utils.findRequiredViewAsType(source, R.id.et_ckse, "field 'etCkse'", EditText.class);
    target.llCkse = Utils.findRequiredViewAsType(source, R.id.ll_ckse, "field 'llCkse'", LinearLayout.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    target.tvCkCancel = Utils.findRequiredViewAsType(source, R.id.tv_ck_cancel, "field 'tvCkCancel'", TextView.class);
    target.tvCkSave = Utils.findRequiredViewAsType(source, R.id.tv_ck_save, "field 'tvCkSave'", TextView.class);
    // No type is requested here, so any view class with this ID is accepted and stored as a View.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProdepositActivity target = this.target;
    // The field is nulled just below, so a second unbind call fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's assignments one for one, so the activity keeps none of these views
    // after unbinding.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.etYhmc = null;
    target.llYhmc = null;
    target.etYhzh = null;
    target.llYhzh = null;
    target.etCkse = null;
    target.llCkse = null;
    target.etBz = null;
    target.llBz = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvCkCancel = null;
    target.tvCkSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
