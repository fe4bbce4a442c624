/*
 * Finds the WebView with id webview in a GeneratedocumentswebActivity's view tree, stores it in
 * the activity's mWebView field, and sets that field back to null on unbind.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class GeneratedocumentswebActivity_ViewBinding implements Unbinder {
  private GeneratedocumentswebActivity target;

  @UiThread
  public GeneratedocumentswebActivity_ViewBinding(GeneratedocumentswebActivity target) {
    // With only the activity given, lookup starts at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratedocumentswebActivity_ViewBinding(GeneratedocumentswebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratedocumentswebActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
