/*
 * Finds each widget of a ProStockActivity by resource ID in a view tree and assigns it to the
 * matching activity field, then sets those fields back to null on unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does all lookups in
 * order. unbind may be called only once, after binding, because the nulled target marks the
 * binding as finished.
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
 * Writes straight into the activity's fields, which therefore need at least package access.
 */
public class ProStockActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind nulls it, and its null check blocks a second
   * call.
   */
  private ProStockActivity target;

  /**
   * The decor view covers the whole window, so this works only once the activity has set its
   * content view.
   */
  public ProStockActivity_ViewBinding(ProStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is absent or the view has a different type, so one bad ID leaves
   * only the fields before it assigned.
   */
  public ProStockActivity_ViewBinding(ProStockActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    // The quoted description is used only in the error message if this ID cannot be found.
    target.etFe = Utils.findRequiredViewAsType(source, R.id.et_fe, "field 'etFe'", EditText.class);
    target.llFe = Utils.findRequiredViewAsType(source, R.id.ll_fe, "field 'llFe'", LinearLayout.class);
    target.etSzqy = Utils.findRequiredViewAsType(source, R.id.et_szqy, "field 'etSzqy'", EditText.class);
    target.llSzqy = Utils.findRequiredViewAsType(source, R.id.ll_szqy, "field 'llSzqy'", LinearLayout.class);
    target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    target.tvGqCancel = Utils.findRequiredViewAsType(source, R.id.tv_gq_cancel, "field 'tvGqCancel'", TextView.class);
    target.tvGqSave = Utils.findRequiredViewAsType(source, R.id.tv_gq_save, "field 'tvGqSave'", TextView.class);
    // Plain lookup with no cast check, so the field holds a generic View.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProStockActivity target = this.target;
    // A repeated call lands here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor filled, so the activity holds none of these views
    // after unbinding.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.etFe = null;
    target.llFe = null;
    target.etSzqy = null;
    target.llSzqy = null;
    target.etGz = null;
    target.llGz = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvGqCancel = null;
    target.tvGqSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
