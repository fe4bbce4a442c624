/*
 * Connects NodeDetentionActivity to its layout by storing each required view in a matching field
 * and sending debounced clicks on tv_location to the activity's onClick. Lookups happen in one
 * pass under a single root view and stop at the first missing or mistyped id. unbind reverses the
 * process: it first marks the binding as released, then nulls every field, and last detaches the
 * listener through the reference the binding kept. Only tv_location is clickable through this
 * binding.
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

public class NodeDetentionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterward.
   */
  private NodeDetentionActivity target;

  /**
   * Separate from target.tvLocation, which unbind nulls before it removes the listener.
   */
  private View tvLocationView;

  public NodeDetentionActivity_ViewBinding(NodeDetentionActivity target) {
    // Delegates using the decor view as root, so the activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public NodeDetentionActivity_ViewBinding(final NodeDetentionActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing or the view is not this
    // class, leaving earlier fields bound.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    // Found untyped so the same view can be cast, stored and given the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener lets one click through, then ignores others until its reset is
    // posted on the main thread.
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
    // tv_jlyy and ll_jlyy are plain bindings with no listener, so unbind only nulls them.
    target.tvJlyy = Utils.findRequiredViewAsType(source, R.id.tv_jlyy, "field 'tvJlyy'", TextView.class);
    target.llJlyy = Utils.findRequiredViewAsType(source, R.id.ll_jlyy, "field 'llJlyy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeDetentionActivity target = this.target;
    // After the first unbind this.target is null, so a second call throws.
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
    target.tvJlyy = null;
    target.llJlyy = null;

    // Detaching last stops any pending click from calling onClick on the now-cleared activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
