/*
 * Assigns UsageActivity's title bar and WebView fields from the views with ids top_view and
 * wv_usage under a root view, and sets both back to null on unbind. The one-argument constructor
 * takes that root from the activity window's decor view.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class UsageActivity_ViewBinding implements Unbinder {
  private UsageActivity target;

  public UsageActivity_ViewBinding(UsageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsageActivity_ViewBinding(UsageActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.wvUsage = Utils.findRequiredViewAsType(source, R.id.wv_usage, "field 'wvUsage'", WebView.class);
  }

  @Override
  public void unbind() {
    UsageActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.wvUsage = null;
  }
}
