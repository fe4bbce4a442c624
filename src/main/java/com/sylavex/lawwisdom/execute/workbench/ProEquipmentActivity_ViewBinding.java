/*
 * Fills nineteen view fields of a ProEquipmentActivity from its layout by resource id, and unbind
 * clears those fields again. One constructor roots the search at the window's decor view and
 * delegates to the other, which takes an explicit root and does all the lookups. The activity is
 * held in target from construction until the single allowed unbind.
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

public class ProEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; that state is what the check in unbind relies on to reject a repeat
   * call.
   */
  private ProEquipmentActivity target;

  /**
   * Roots the search at the decor view, so the activity's content layout must be set before this
   * binding is created.
   */
  public ProEquipmentActivity_ViewBinding(ProEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores target before looking anything up, so a lookup that throws leaves only the earlier
   * fields assigned.
   */
  public ProEquipmentActivity_ViewBinding(ProEquipmentActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException with the quoted field name if the id is missing
    // or the view is not of the class requested.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
    target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
    target.etSbzjj = Utils.findRequiredViewAsType(source, R.id.et_sbzjj, "field 'etSbzjj'", EditText.class);
    target.llSbzjj = Utils.findRequiredViewAsType(source, R.id.ll_sbzjj, "field 'llSbzjj'", LinearLayout.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
    // This screen's cancel and save buttons are found under tv_jq_cancel and tv_jq_save.
    target.tvJqCancel = Utils.findRequiredViewAsType(source, R.id.tv_jq_cancel, "field 'tvJqCancel'", TextView.class);
    target.tvJqSave = Utils.findRequiredViewAsType(source, R.id.tv_jq_save, "field 'tvJqSave'", TextView.class);
    // Bound as an unchecked View, accepting any widget with this id.
    target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
    target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProEquipmentActivity target = this.target;
    // A repeat unbind stops here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same nineteen fields the constructor assigned, so the activity no longer refers
    // to any of these views.
    target.topView = null;
    target.recycle = null;
    target.titleTitle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvCwsyr = null;
    target.llCwsyr = null;
    target.etMc = null;
    target.llMc = null;
    target.etSbzjj = null;
    target.llSbzjj = null;
    target.numOne = null;
    target.numTwo = null;
    target.etQtxx = null;
    target.tvJqCancel = null;
    target.tvJqSave = null;
    target.laftView = null;
    target.tvTishiOne = null;
    target.tvTishiTwo = null;
  }
}
