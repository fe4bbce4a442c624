/*
 * Fills the @BindView fields of CoCheckFaceRecognitionActivity from a view tree and sets them back
 * to null on unbind.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CoCheckFaceRecognitionActivity_ViewBinding implements Unbinder {
  private CoCheckFaceRecognitionActivity target;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public CoCheckFaceRecognitionActivity_ViewBinding(CoCheckFaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoCheckFaceRecognitionActivity_ViewBinding(CoCheckFaceRecognitionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAnhaoWaitAssign = Utils.findRequiredViewAsType(source, R.id.tv_anhao_wait_assign, "field 'tvAnhaoWaitAssign'", TextView.class);
    target.tvStartVerification = Utils.findRequiredViewAsType(source, R.id.tv_start_verification, "field 'tvStartVerification'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoCheckFaceRecognitionActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAnhaoWaitAssign = null;
    target.tvStartVerification = null;
    target.rlAll = null;
  }
}
