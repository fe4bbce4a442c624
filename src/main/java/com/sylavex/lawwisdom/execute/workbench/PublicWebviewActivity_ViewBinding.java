/*
 * Binds the top bar and the WebView of PublicWebviewActivity by id, and clears them again on
 * unbind, which may run only once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PublicWebviewActivity_ViewBinding implements Unbinder {
  private PublicWebviewActivity target;

  @UiThread
  public PublicWebviewActivity_ViewBinding(PublicWebviewActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWebviewActivity_ViewBinding(PublicWebviewActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has a different class.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PublicWebviewActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mWebView = null;
  }
}
