/*
 * Binds the views of ProBondsActivity's layout into that activity's fields and clears them on
 * unbind. The constructor resolves each required id under a source view, casts it to the field's
 * type and assigns it to the activity, and unbind nulls the same fields. No listeners are
 * registered, so only field references are released. Layout inflation must come before binding,
 * and unbind may be called just once.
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

public class ProBondsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ProBondsActivity target;

  public ProBondsActivity_ViewBinding(ProBondsActivity target) {
    // The decor view is the search root here, so this must be called after setContentView or every
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProBondsActivity_ViewBinding(ProBondsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent, and fails
    // as well when the view is not of the expected class.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.tvZl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", TextView.class);
    target.llZl = Utils.findRequiredViewAsType(source, R.id.ll_zl, "field 'llZl'", LinearLayout.class);
    target.etSl = Utils.findRequiredViewAsType(source, R.id.et_sl, "field 'etSl'", EditText.class);
    target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    target.etDj = Utils.findRequiredViewAsType(source, R.id.et_dj, "field 'etDj'", EditText.class);
    target.llDj = Utils.findRequiredViewAsType(source, R.id.ll_dj, "field 'llDj'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    target.tvZjCancel = Utils.findRequiredViewAsType(source, R.id.tv_zj_cancel, "field 'tvZjCancel'", TextView.class);
    target.tvZjSave = Utils.findRequiredViewAsType(source, R.id.tv_zj_save, "field 'tvZjSave'", TextView.class);
    // Fetched as a plain View with no cast, so its class in the layout is not checked.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProBondsActivity target = this.target;
    // A second unbind ends here with an exception, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.tvZl = null;
    target.llZl = null;
    target.etSl = null;
    target.llSl = null;
    target.etDj = null;
    target.llDj = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvZjCancel = null;
    target.tvZjSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
