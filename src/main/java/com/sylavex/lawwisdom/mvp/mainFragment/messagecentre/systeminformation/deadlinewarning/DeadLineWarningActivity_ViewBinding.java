/*
 * Wires the thirteen view fields of DeadLineWarningActivity to views found by id and nulls them
 * again on unbind. ButterKnife.bind(this) in the activity's onCreate builds it, and onDestroy
 * calls unbind through the stored Unbinder. Between those two points the activity can use every
 * field without null checks. After unbind, the fields are null, which the activity's network
 * callback tests before updating the screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DeadLineWarningActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; afterwards it is null, which is how a second
   * unbind is detected.
   */
  private DeadLineWarningActivity target;

  public DeadLineWarningActivity_ViewBinding(DeadLineWarningActivity target) {
    // Delegates with the decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any caller-supplied root must contain all thirteen ids, or construction stops at the first
   * missing one.
   */
  public DeadLineWarningActivity_ViewBinding(DeadLineWarningActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.expertTime = Utils.findRequiredViewAsType(source, R.id.expert_time, "field 'expertTime'", TextView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvTitleSuperviseTheme = Utils.findRequiredViewAsType(source, R.id.tv_title_supervise_theme, "field 'tvTitleSuperviseTheme'", TextView.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.tvSuperviseRequirement = Utils.findRequiredViewAsType(source, R.id.tv_supervise_requirement, "field 'tvSuperviseRequirement'", TextView.class);
    target.tvRecondTime = Utils.findRequiredViewAsType(source, R.id.tv_recond_time, "field 'tvRecondTime'", TextView.class);
    target.tvTitleSuperviseTerm = Utils.findRequiredViewAsType(source, R.id.tv_title_supervise_term, "field 'tvTitleSuperviseTerm'", TextView.class);
    target.tvPreservationEndTime = Utils.findRequiredViewAsType(source, R.id.tv_preservation_end_time, "field 'tvPreservationEndTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_systemTime, "field 'tvSystemTime'", TextView.class);
    target.ivSigh = Utils.findRequiredViewAsType(source, R.id.iv_sigh, "field 'ivSigh'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeadLineWarningActivity target = this.target;
    // Clearing target before the fields means the binding drops its reference to the activity even
    // while the nulls are written.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity's callback sees tvMessageType as null and returns
    // without touching any view.
    target.topview = null;
    target.expertTime = null;
    target.tvMessageType = null;
    target.tvTitleSuperviseTheme = null;
    target.tvAnhao = null;
    target.tvCbr = null;
    target.tvSuperviseRequirement = null;
    target.tvRecondTime = null;
    target.tvTitleSuperviseTerm = null;
    target.tvPreservationEndTime = null;
    target.tvContent = null;
    target.tvSystemTime = null;
    target.ivSigh = null;
  }
}
