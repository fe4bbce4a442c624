/*
 * Looks up twenty-three views of a ProElseActivity screen and writes each into a field of the
 * activity; unbind nulls all of those fields again. The decor-view constructor forwards to the
 * root-taking one, so the lookups are defined in one place. The binding stores the activity in
 * target when it is built and clears it in unbind, which is why unbind works once and throws on
 * any later call.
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

public class ProElseActivity_ViewBinding implements Unbinder {
  /**
   * Assigned at construction and set to null by unbind; a null value here means the binding has
   * already been released.
   */
  private ProElseActivity target;

  /**
   * Searches the activity's whole window, which only succeeds once setContentView has put these
   * ids in place.
   */
  public ProElseActivity_ViewBinding(ProElseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is set before the first lookup, so a failure midway leaves earlier fields filled and
   * later ones unset.
   */
  public ProElseActivity_ViewBinding(ProElseActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException, quoting the given field text, when the id is
    // absent or the view is not assignable to the class passed.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    // This item is looked up as a TextView, while neighbouring inputs are EditText, so the tv_ccfl
    // view must be a TextView or a subclass of it.
    target.tvCcfl = Utils.findRequiredViewAsType(source, R.id.tv_ccfl, "field 'tvCcfl'", TextView.class);
    target.llCcfl = Utils.findRequiredViewAsType(source, R.id.ll_ccfl, "field 'llCcfl'", LinearLayout.class);
    target.etCcmc = Utils.findRequiredViewAsType(source, R.id.et_ccmc, "field 'etCcmc'", EditText.class);
    target.llCcmc = Utils.findRequiredViewAsType(source, R.id.ll_ccmc, "field 'llCcmc'", LinearLayout.class);
    target.etSl = Utils.findRequiredViewAsType(source, R.id.et_sl, "field 'etSl'", EditText.class);
    target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    // Cancel and save for this screen use their own ids, tv_qt_cancel and tv_qt_save.
    target.tvQtCancel = Utils.findRequiredViewAsType(source, R.id.tv_qt_cancel, "field 'tvQtCancel'", TextView.class);
    target.tvQtSave = Utils.findRequiredViewAsType(source, R.id.tv_qt_save, "field 'tvQtSave'", TextView.class);
    // Bound without a class, so any View with this id is stored as is.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProElseActivity target = this.target;
    // A second unbind hits this check, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-three fields the constructor filled, releasing each bound view from the
    // activity.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.tvCcfl = null;
    target.llCcfl = null;
    target.etCcmc = null;
    target.llCcmc = null;
    target.etSl = null;
    target.llSl = null;
    target.etGz = null;
    target.llGz = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvQtCancel = null;
    target.tvQtSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
