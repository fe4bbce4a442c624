/*
 * ButterKnife binder for NetworkcontrolFaceRecognitionActivity. The constructors look up its four
 * views, the one-argument form searching the window's decor view, and unbind nulls them so the
 * activity stops holding view references.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NetworkcontrolFaceRecognitionActivity_ViewBinding implements Unbinder {
  private NetworkcontrolFaceRecognitionActivity target;

  public NetworkcontrolFaceRecognitionActivity_ViewBinding(
      NetworkcontrolFaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkcontrolFaceRecognitionActivity_ViewBinding(
      NetworkcontrolFaceRecognitionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so all four ids must
    // exist in the layout.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAnhaoWaitAssign = Utils.findRequiredViewAsType(source, R.id.tv_anhao_wait_assign, "field 'tvAnhaoWaitAssign'", TextView.class);
    target.tvStartVerification = Utils.findRequiredViewAsType(source, R.id.tv_start_verification, "field 'tvStartVerification'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NetworkcontrolFaceRecognitionActivity target = this.target;
    // Calling unbind twice throws instead of succeeding quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAnhaoWaitAssign = null;
    target.tvStartVerification = null;
    target.rlAll = null;
  }
}
