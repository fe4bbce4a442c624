/*
 * Finds each widget of a ProProspectActivity by resource ID in a view tree and stores it in the
 * matching activity field, then clears those fields on unbind. The one-argument constructor passes
 * the window's decor view to the two-argument one, which does every lookup in a fixed order.
 * unbind may run only once after binding, because the cleared target field doubles as the "already
 * unbound" flag.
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
 * Each instance serves the one activity passed to its constructor, and it writes that activity's
 * fields directly, so those fields must not be private.
 */
public class ProProspectActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind nulls it, and a null value makes any later unbind
   * call throw.
   */
  private ProProspectActivity target;

  /**
   * Searches from the decor view, so the activity's content view must already be set, or every
   * required lookup fails.
   */
  public ProProspectActivity_ViewBinding(ProProspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and each one throws if its ID is missing from source or the view
   * has another type. Fields assigned before a failure stay set, and later ones keep their old
   * values.
   */
  public ProProspectActivity_ViewBinding(ProProspectActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when this lookup fails.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.etKqmc = Utils.findRequiredViewAsType(source, R.id.et_kqmc, "field 'etKqmc'", EditText.class);
    target.llKqmc = Utils.findRequiredViewAsType(source, R.id.ll_kqmc, "field 'llKqmc'", LinearLayout.class);
    target.etXkzh = Utils.findRequiredViewAsType(source, R.id.et_xkzh, "field 'etXkzh'", EditText.class);
    target.llXkzh = Utils.findRequiredViewAsType(source, R.id.ll_xkzh, "field 'llXkzh'", LinearLayout.class);
    target.etWz = Utils.findRequiredViewAsType(source, R.id.et_wz, "field 'etWz'", EditText.class);
    target.llWz = Utils.findRequiredViewAsType(source, R.id.ll_wz, "field 'llWz'", LinearLayout.class);
    target.etDjjg = Utils.findRequiredViewAsType(source, R.id.et_djjg, "field 'etDjjg'", EditText.class);
    target.llDjjg = Utils.findRequiredViewAsType(source, R.id.ll_djjg, "field 'llDjjg'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    target.tvTkCancel = Utils.findRequiredViewAsType(source, R.id.tv_tk_cancel, "field 'tvTkCancel'", TextView.class);
    target.tvTkSave = Utils.findRequiredViewAsType(source, R.id.tv_tk_save, "field 'tvTkSave'", TextView.class);
    // Fetched without a type check, so the field receives the view as a plain View whatever its
    // class.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProProspectActivity target = this.target;
    // Reading the field and then nulling it means a second call finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set by the constructor, so the activity keeps no reference to these views
    // after unbinding.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.etKqmc = null;
    target.llKqmc = null;
    target.etXkzh = null;
    target.llXkzh = null;
    target.etWz = null;
    target.llWz = null;
    target.etDjjg = null;
    target.llDjjg = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvTkCancel = null;
    target.tvTkSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
