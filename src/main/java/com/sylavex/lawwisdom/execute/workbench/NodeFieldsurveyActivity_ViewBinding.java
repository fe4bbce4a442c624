/*
 * Binds NodeFieldsurveyActivity's layout views to its fields and passes debounced taps on
 * tv_location to the activity's onClick. All lookups are required, run under one root view, and
 * the first missing or wrongly typed id aborts binding with IllegalStateException. Unbind nulls
 * the fields and removes the listener through the binding's own view reference, and works only
 * once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeFieldsurveyActivity_ViewBinding implements Unbinder {
  private NodeFieldsurveyActivity target;

  /**
   * Kept so unbind can reach the view after target.tvLocation has been set to null.
   */
  private View tvLocationView;

  public NodeFieldsurveyActivity_ViewBinding(NodeFieldsurveyActivity target) {
    // Uses the decor view as the search root, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NodeFieldsurveyActivity_ViewBinding(final NodeFieldsurveyActivity target, View source) {
    this.target = target;

    View view;
    // On a missing id or wrong class this throws and leaves earlier fields bound.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvBdcr = Utils.findRequiredViewAsType(source, R.id.tv_bdcr, "field 'tvBdcr'", TextView.class);
    target.llBdcr = Utils.findRequiredViewAsType(source, R.id.ll_bdcr, "field 'llBdcr'", LinearLayout.class);
    // The only view with a click binding here: it is cast for the field, kept for unbind and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Clicks repeated before the main-thread reset are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvDcTime = Utils.findRequiredViewAsType(source, R.id.tv_dc_time, "field 'tvDcTime'", TextView.class);
    target.llDcTime = Utils.findRequiredViewAsType(source, R.id.ll_dc_time, "field 'llDcTime'", LinearLayout.class);
    // dc_jg must be a Switch in the layout, or the type check throws.
    target.dcJg = Utils.findRequiredViewAsType(source, R.id.dc_jg, "field 'dcJg'", Switch.class);
    target.etZxqk = Utils.findRequiredViewAsType(source, R.id.et_zxqk, "field 'etZxqk'", EditText.class);
    target.tvDcSave = Utils.findRequiredViewAsType(source, R.id.tv_dc_save, "field 'tvDcSave'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeFieldsurveyActivity target = this.target;
    // A repeat call throws, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvBdcr = null;
    target.llBdcr = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvDcTime = null;
    target.llDcTime = null;
    target.dcJg = null;
    target.etZxqk = null;
    target.tvDcSave = null;

    // Removing the listener keeps clicks from reaching the activity after its fields were cleared.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
