/*
 * Assigns the enforcement-notice activity's top bar and WebView fields from the given root view
 * and clears them again on unbind. The single-argument constructor uses the window's decor view as
 * that root, so the layout must be set first. Unbind throws if it is called a second time.
 */
package com.sylavex.lawwisdom.mvp.enforcementnotice;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class EnforcementnoticeActivity_ViewBinding implements Unbinder {
  private EnforcementnoticeActivity target;

  public EnforcementnoticeActivity_ViewBinding(EnforcementnoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnforcementnoticeActivity_ViewBinding(EnforcementnoticeActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    EnforcementnoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.webview = null;
  }
}
