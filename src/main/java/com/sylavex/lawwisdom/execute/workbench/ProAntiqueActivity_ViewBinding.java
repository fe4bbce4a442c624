/*
 * Binds the views of ProAntiqueActivity's layout into that activity's fields and clears them again
 * on unbind. Every view is required: the constructor looks up each id under the given source view
 * and writes it directly into the activity, and unbind nulls those same fields. No click listeners
 * are attached here, so unbind has nothing to release beyond the field references. Binding must
 * follow layout inflation, and unbind can run only once.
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

public class ProAntiqueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private ProAntiqueActivity target;

  public ProAntiqueActivity_ViewBinding(ProAntiqueActivity target) {
    // Searches the window's decor view, which holds the content only after setContentView has been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public ProAntiqueActivity_ViewBinding(ProAntiqueActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message. Removing or retyping any of these ids in the layout therefore fails at bind
    // time.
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
    target.tvGwCancel = Utils.findRequiredViewAsType(source, R.id.tv_gw_cancel, "field 'tvGwCancel'", TextView.class);
    target.tvGwSave = Utils.findRequiredViewAsType(source, R.id.tv_gw_save, "field 'tvGwSave'", TextView.class);
    // laftView is fetched without a cast, so any view type under this id is accepted.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProAntiqueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second call; target is nulled before the fields so that later calls reach this
    // check.
    this.target = null;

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
    target.tvGwCancel = null;
    target.tvGwSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
