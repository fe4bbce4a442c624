/*
 * Puts the views of a NodeCrimeActivity layout into the activity's fields, wires click handling,
 * and undoes both on unbind. The constructor finds each id under one root view, checks its type
 * and stores it on the target. Two views, tv_location and tv_destination, also get debounced
 * listeners that forward to target.onClick. The binding keeps its own references to those two
 * views because unbind nulls the target's fields before it removes the listeners. The expected
 * order is to bind once in the constructor and then call unbind at most once.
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

public class NodeCrimeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the binding has already
   * been released.
   */
  private NodeCrimeActivity target;

  /**
   * Kept apart from target.tvLocation so that unbind can still reach the view and remove its
   * listener after that field is nulled.
   */
  private View tvLocationView;

  private View mTvDestinationView;

  /**
   * The window's decor view is the root, so views are found only after the activity's content view
   * is set; an earlier call makes the first lookup throw.
   */
  public NodeCrimeActivity_ViewBinding(NodeCrimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeCrimeActivity_ViewBinding(final NodeCrimeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field name in its
    // message, when the id is absent under source or the view is not of the given class; fields
    // assigned before that point stay set.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    // Found first as a plain View so the same object can be cast for the field, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.llBzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'llBzxr'", LinearLayout.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'mTvDestination' and method 'onClick'");
    target.mTvDestination = Utils.castView(view, R.id.tv_destination, "field 'mTvDestination'", TextView.class);
    mTvDestinationView = view;
    // This goes to the same onClick as tv_location, and the handler receives the clicked view, so
    // it must tell the two apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectDestination = Utils.findRequiredViewAsType(source, R.id.tv_select_destination, "field 'mTvSelectDestination'", TextView.class);
    target.mTvEndSysdw = Utils.findRequiredViewAsType(source, R.id.tv_end_sysdw, "field 'mTvEndSysdw'", EditText.class);
    target.llSysdw = Utils.findRequiredViewAsType(source, R.id.ll_sysdw, "field 'llSysdw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeCrimeActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind fail here instead of working
    // on cleared state.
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
    target.mTvDestination = null;
    target.mTvSelectDestination = null;
    target.mTvEndSysdw = null;
    target.llSysdw = null;

    // Removing the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    mTvDestinationView.setOnClickListener(null);
    mTvDestinationView = null;
  }
}
