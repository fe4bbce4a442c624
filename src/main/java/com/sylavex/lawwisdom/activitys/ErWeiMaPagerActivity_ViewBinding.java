/*
 * Wires the iv_back view of ErWeiMaPagerActivity to its iv_back method with a debounced click
 * listener, and removes that wiring again in unbind.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ErWeiMaPagerActivity_ViewBinding implements Unbinder {
  private ErWeiMaPagerActivity target;

  private View view2131296710;

  public ErWeiMaPagerActivity_ViewBinding(ErWeiMaPagerActivity target) {
    // Without an explicit source view, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ErWeiMaPagerActivity_ViewBinding(final ErWeiMaPagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view2131296710 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls iv_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing the listener drops the view's reference back to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
