/*
 * Fills LawStarNewActivity's topview field from the layout and clears it again on unbind. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStarNewActivity_ViewBinding implements Unbinder {
  private LawStarNewActivity target;

  public LawStarNewActivity_ViewBinding(LawStarNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawStarNewActivity_ViewBinding(LawStarNewActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    LawStarNewActivity target = this.target;
    // A second unbind throws because the first has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
  }
}
