/*
 * Binds nineteen views of a ProCreditorActivity layout to the activity's fields by resource id,
 * and unbind nulls the same fields again. The single-argument constructor searches the window's
 * decor view, and the two-argument one accepts any root. Both run one shared set of lookups.
 * target links the two steps: it is set when the binding is built and cleared by the one permitted
 * unbind.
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

public class ProCreditorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; after that it is null, and any further unbind fails on that
   * check.
   */
  private ProCreditorActivity target;

  /**
   * Lookups run against the decor view, so they succeed only after the activity has set the layout
   * holding these ids.
   */
  public ProCreditorActivity_ViewBinding(ProCreditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is assigned first, so a lookup that throws leaves earlier fields bound and the rest
   * untouched.
   */
  public ProCreditorActivity_ViewBinding(ProCreditorActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, naming the quoted field, when its id is
    // missing under source or the view has the wrong class.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.etSe = Utils.findRequiredViewAsType(source, R.id.et_se, "field 'etSe'", EditText.class);
    target.llSe = Utils.findRequiredViewAsType(source, R.id.ll_se, "field 'llSe'", LinearLayout.class);
    target.etZwr = Utils.findRequiredViewAsType(source, R.id.et_zwr, "field 'etZwr'", EditText.class);
    target.llZwr = Utils.findRequiredViewAsType(source, R.id.ll_zwr, "field 'llZwr'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    // Cancel and save are looked up under tv_zq_cancel and tv_zq_save, ids specific to this
    // screen.
    target.tvZqCancel = Utils.findRequiredViewAsType(source, R.id.tv_zq_cancel, "field 'tvZqCancel'", TextView.class);
    target.tvZqSave = Utils.findRequiredViewAsType(source, R.id.tv_zq_save, "field 'tvZqSave'", TextView.class);
    // Kept as a bare View, so no class check is made on it.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProCreditorActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nineteen fields set during construction, so none of these views stays
    // reachable from the activity.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.etSe = null;
    target.llSe = null;
    target.etZwr = null;
    target.llZwr = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvZqCancel = null;
    target.tvZqSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
