/*
 * Finds nineteen views by resource id under a root view and stores each in a field of a
 * ProCashActivity, then clears those same fields on unbind. The one-argument constructor passes
 * the window's decor view to the two-argument one, so both paths run the same lookups. The binding
 * holds the activity in target from construction until unbind, and unbind may run only once.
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

public class ProCashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; that null is what makes a second unbind
   * fail.
   */
  private ProCashActivity target;

  /**
   * Searches the whole window, so the activity's content layout must already be set or the first
   * lookup will not find its id.
   */
  public ProCashActivity_ViewBinding(ProCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Target is stored before any lookup, so if a lookup throws partway, the fields assigned up to
   * that point stay set on the activity.
   */
  public ProCashActivity_ViewBinding(ProCashActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view found is not of the requested class.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
    target.etYe = Utils.findRequiredViewAsType(source, R.id.et_ye, "field 'etYe'", EditText.class);
    target.llYe = Utils.findRequiredViewAsType(source, R.id.ll_ye, "field 'llYe'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Bound as a plain View with no type check, so any widget carrying this id is accepted.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProCashActivity target = this.target;
    // A repeat call ends here, because the first call already left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the nineteen fields the constructor set, so afterwards the activity keeps no
    // reference to these views.
    target.topView = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.etBz = null;
    target.llBz = null;
    target.etYe = null;
    target.llYe = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
    target.titleTitle = null;
  }
}
