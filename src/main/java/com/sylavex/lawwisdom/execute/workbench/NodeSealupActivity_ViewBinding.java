/*
 * Connects the views of a NodeSealupActivity layout to the activity's fields through required
 * lookups by resource id, and wires tv_location clicks to the activity's onClick. Binding happens
 * once in the constructor, and a missing id or a mismatched view class makes ButterKnife's Utils
 * throw. unbind undoes it in one pass: it nulls each bound field, including the ImageView ivCfcc,
 * then detaches the listener. A second call throws.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeSealupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a repeated call can be detected.
   */
  private NodeSealupActivity target;

  /**
   * Kept separately because it carries a listener that unbind must remove.
   */
  private View tvLocationView;

  /**
   * Binding against the decor view requires the activity's layout to be inflated first.
   */
  public NodeSealupActivity_ViewBinding(NodeSealupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeSealupActivity_ViewBinding(final NodeSealupActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvSyqr = Utils.findRequiredViewAsType(source, R.id.tv_syqr, "field 'tvSyqr'", TextView.class);
    target.llSyqr = Utils.findRequiredViewAsType(source, R.id.ll_syqr, "field 'llSyqr'", LinearLayout.class);
    View view;
    // Fetched as a plain View and then cast, so the listener is attached to the same object stored
    // in tvLocation.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The captured target keeps the activity reachable from this view until the listener is
    // cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvCfTime = Utils.findRequiredViewAsType(source, R.id.tv_cf_time, "field 'tvCfTime'", TextView.class);
    // Field llcfXwTime is bound to id ll_cf_time, so the field name and the id differ here.
    target.llcfXwTime = Utils.findRequiredViewAsType(source, R.id.ll_cf_time, "field 'llcfXwTime'", LinearLayout.class);
    target.etCfcc = Utils.findRequiredViewAsType(source, R.id.et_cfcc, "field 'etCfcc'", EditText.class);
    target.etZxqk = Utils.findRequiredViewAsType(source, R.id.et_zxqk, "field 'etZxqk'", EditText.class);
    target.tvCfSave = Utils.findRequiredViewAsType(source, R.id.tv_cf_save, "field 'tvCfSave'", TextView.class);
    target.ivCfcc = Utils.findRequiredViewAsType(source, R.id.iv_cfcc, "field 'ivCfcc'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeSealupActivity target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvSyqr = null;
    target.llSyqr = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvCfTime = null;
    target.llcfXwTime = null;
    target.etCfcc = null;
    target.etZxqk = null;
    target.tvCfSave = null;
    target.ivCfcc = null;

    // Without this, the view's listener would keep a reference to the unbound activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
