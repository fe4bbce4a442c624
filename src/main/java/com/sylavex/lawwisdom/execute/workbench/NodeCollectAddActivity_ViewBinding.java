/*
 * ButterKnife binder for NodeCollectAddActivity. It assigns fifteen view fields and attaches one
 * click handler, on tv_location. unbind nulls every field and detaches that listener, keeping the
 * clicked view in its own field because the activity field is cleared first.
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

public class NodeCollectAddActivity_ViewBinding implements Unbinder {
  private NodeCollectAddActivity target;

  /**
   * Holds the tv_location view so unbind can still remove its listener after target.tvLocation is
   * set to null.
   */
  private View tvLocationClickView;

  public NodeCollectAddActivity_ViewBinding(NodeCollectAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectAddActivity_ViewBinding(NodeCollectAddActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    // findRequiredView plus castView splits the usual lookup so the untyped View can also get the
    // listener; the description names both the field and the onClick method for error messages.
    View view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationClickView = view;
    // DebouncingOnClickListener ignores clicks that follow the first before the main thread has
    // moved on, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter, not the field, so this listener keeps the
        // activity reachable until unbind removes it.
        target.onClick(p0);
      }
    });
    // Lookups resume after the click wiring; a missing id here still throws during construction.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.llBzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'llBzxr'", LinearLayout.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeCollectAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.tvBzxr = null;
    target.tvLocation = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etReason = null;
    target.tvSave = null;
    target.llAnhao = null;
    target.llBzxr = null;
    target.tvSelectLocation = null;
    target.llStartTime = null;
    target.llEndTime = null;

    // Removing the listener releases the activity captured by the anonymous class, so a click
    // after unbind no longer reaches its onClick.
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
  }
}
