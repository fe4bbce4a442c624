/*
 * Finds each view of a NodeInquireActivity layout by id and assigns it to the matching activity
 * field; only tv_location also gets a click handler that calls the activity's onClick. The
 * constructor needs every listed id to exist with the expected view class, or ButterKnife's Utils
 * throws. unbind must follow construction exactly once: it nulls the fields, removes the listener
 * and marks the binding cleared.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeInquireActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks this binding as already cleared.
   */
  private NodeInquireActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View tvLocationView;

  /**
   * Looks up views under the decor view, so the activity's content must already be set when this
   * runs.
   */
  public NodeInquireActivity_ViewBinding(NodeInquireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeInquireActivity_ViewBinding(final NodeInquireActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvBxwr = Utils.findRequiredViewAsType(source, R.id.tv_bxwr, "field 'tvBxwr'", TextView.class);
    target.llBxwr = Utils.findRequiredViewAsType(source, R.id.ll_bxwr, "field 'llBxwr'", LinearLayout.class);
    View view;
    // The untyped lookup result is reused for both the cast field and the listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Debounced listener; it captures the final target so clicks reach this activity instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvxwTime = Utils.findRequiredViewAsType(source, R.id.tv_xw_time, "field 'tvxwTime'", TextView.class);
    target.llXwTime = Utils.findRequiredViewAsType(source, R.id.ll_xw_time, "field 'llXwTime'", LinearLayout.class);
    target.etXwjg = Utils.findRequiredViewAsType(source, R.id.et_xwjg, "field 'etXwjg'", EditText.class);
    target.etZxqk = Utils.findRequiredViewAsType(source, R.id.et_zxqk, "field 'etZxqk'", EditText.class);
    target.tvSave11 = Utils.findRequiredViewAsType(source, R.id.tv_save11, "field 'tvSave11'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeInquireActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on a target that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvBxwr = null;
    target.llBxwr = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvxwTime = null;
    target.llXwTime = null;
    target.etXwjg = null;
    target.etZxqk = null;
    target.tvSave11 = null;

    // Removing the listener drops the captured activity reference held by the view.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
