/*
 * Connects the six view fields of DeadLineSuperviseWarningActivity to views in its layout and
 * clears them again. ButterKnife.bind(this) in the activity creates it, and the activity keeps it
 * as its Unbinder.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DeadLineSuperviseWarningActivity_ViewBinding implements Unbinder {
  private DeadLineSuperviseWarningActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole content set by
   * setContentView.
   */
  public DeadLineSuperviseWarningActivity_ViewBinding(DeadLineSuperviseWarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeadLineSuperviseWarningActivity_ViewBinding(DeadLineSuperviseWarningActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeadLineSuperviseWarningActivity target = this.target;
    // A second unbind fails fast; target is cleared first so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the activity's response callback checks in order to skip updates after
    // destruction.
    target.topview = null;
    target.tvTitle = null;
    target.tvMessageType = null;
    target.tvTime = null;
    target.rvType = null;
    target.tvContent = null;
  }
}
