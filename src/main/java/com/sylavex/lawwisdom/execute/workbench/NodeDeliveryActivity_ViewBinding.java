/*
 * Fills NodeDeliveryActivity's view fields from its layout and forwards taps on tv_location to the
 * activity's onClick, then reverses both on unbind. The lookups run in order under one root view
 * and fail fast on the first id that is missing or of the wrong type. tv_location is the only view
 * that gets a listener, so it is also the only view the binding holds its own reference to. Unbind
 * can be called only once per binding.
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

public class NodeDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; the guard in unbind depends on this.
   */
  private NodeDeliveryActivity target;

  /**
   * Needed because unbind clears target.tvLocation before it detaches this view's listener.
   */
  private View tvLocationView;

  public NodeDeliveryActivity_ViewBinding(NodeDeliveryActivity target) {
    // Because the root is the decor view, this must be called after the content view is set, or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NodeDeliveryActivity_ViewBinding(final NodeDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or the wrong widget class throws IllegalStateException naming the field; fields
    // assigned before the failure keep their values.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvSsdr = Utils.findRequiredViewAsType(source, R.id.tv_ssdr, "field 'tvSsdr'", TextView.class);
    target.llSsdr = Utils.findRequiredViewAsType(source, R.id.ll_ssdr, "field 'llSsdr'", LinearLayout.class);
    target.etSdws = Utils.findRequiredViewAsType(source, R.id.et_sdws, "field 'etSdws'", EditText.class);
    // The one view here with a click binding, so it is found untyped, then cast, stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Repeated clicks before the main thread's reset are dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvSdTime = Utils.findRequiredViewAsType(source, R.id.tv_sd_time, "field 'tvSdTime'", TextView.class);
    target.llsdTime = Utils.findRequiredViewAsType(source, R.id.ll_sd_time, "field 'llsdTime'", LinearLayout.class);
    target.llSdfs = Utils.findRequiredViewAsType(source, R.id.ll_sdfs, "field 'llSdfs'", LinearLayout.class);
    // The layout view must be a Switch, or this type check throws.
    target.swJq = Utils.findRequiredViewAsType(source, R.id.sw_jq, "field 'swJq'", Switch.class);
    target.etZxqk = Utils.findRequiredViewAsType(source, R.id.et_zxqk, "field 'etZxqk'", EditText.class);
    target.tvSdSave = Utils.findRequiredViewAsType(source, R.id.tv_sd_save, "field 'tvSdSave'", TextView.class);
    target.tvSdfs = Utils.findRequiredViewAsType(source, R.id.tv_sdfs, "field 'tvSdfs'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeDeliveryActivity target = this.target;
    // A second call throws, since the first one already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvSsdr = null;
    target.llSsdr = null;
    target.etSdws = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvSdTime = null;
    target.llsdTime = null;
    target.llSdfs = null;
    target.swJq = null;
    target.etZxqk = null;
    target.tvSdSave = null;
    target.tvSdfs = null;

    // Uses the binding's own reference, because target.tvLocation was nulled above.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
