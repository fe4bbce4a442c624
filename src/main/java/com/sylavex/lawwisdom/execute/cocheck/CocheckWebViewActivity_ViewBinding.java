/*
 * Binds the web activity's mWebView and topview fields to views found by id under a root view, by
 * default the window's decor view, and nulls them again on unbind.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CocheckWebViewActivity_ViewBinding implements Unbinder {
  private CocheckWebViewActivity target;

  public CocheckWebViewActivity_ViewBinding(CocheckWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CocheckWebViewActivity_ViewBinding(CocheckWebViewActivity target, View source) {
    this.target = target;

    // Throws with the field name if the webview id is missing from the layout or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    CocheckWebViewActivity target = this.target;
    // Guards against a second unbind; the target is cleared before its fields so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.topview = null;
  }
}
