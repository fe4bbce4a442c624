/*
 * Fills in DrawLotteryActivity's two bound view fields by looking up their ids in a view tree, and
 * clears them again on unbind so the activity stops holding the views.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sylavex.lawwisdom.R;

public class DrawLotteryActivity_ViewBinding implements Unbinder {
  private DrawLotteryActivity target;

  public DrawLotteryActivity_ViewBinding(DrawLotteryActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DrawLotteryActivity_ViewBinding(DrawLotteryActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the id is
    // missing or the view has another type, so the layout must contain both ids.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivDrawLottoy = Utils.findRequiredViewAsType(source, R.id.iv_draw_lottoy, "field 'ivDrawLottoy'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    DrawLotteryActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivDrawLottoy = null;
  }
}
