/*
 * Looks up the activity's web view and top bar in a view tree and assigns them to its fields,
 * failing if either id is missing or has the wrong type; unbind clears both fields and works once.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PrivacyWebViewActivity_ViewBinding implements Unbinder {
  private PrivacyWebViewActivity target;

  public PrivacyWebViewActivity_ViewBinding(PrivacyWebViewActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyWebViewActivity_ViewBinding(PrivacyWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.topview = null;
  }
}
