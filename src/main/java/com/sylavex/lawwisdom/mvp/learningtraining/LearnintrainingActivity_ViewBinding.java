/*
 * Connects LearnintrainingActivity's four view fields to the views with matching ids under a root
 * view, and nulls them again on unbind. Each lookup throws if its id is absent or the view has a
 * different type, so one missing view fails the whole bind.
 */
package com.sylavex.lawwisdom.mvp.learningtraining;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class LearnintrainingActivity_ViewBinding implements Unbinder {
  private LearnintrainingActivity target;

  public LearnintrainingActivity_ViewBinding(LearnintrainingActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LearnintrainingActivity_ViewBinding(LearnintrainingActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnintrainingActivity target = this.target;
    // Clearing target before the fields means a second unbind call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.fl = null;
    target.tablayout = null;
    target.llBar = null;
  }
}
