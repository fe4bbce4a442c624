/*
 * ButterKnife binding for DocAddWebActivity. Both constructors find the required view with id
 * webview under the given root (or the window's decor view) and store it in mWebView. unbind
 * clears that field.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DocAddWebActivity_ViewBinding implements Unbinder {
  private DocAddWebActivity target;

  @UiThread
  public DocAddWebActivity_ViewBinding(DocAddWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocAddWebActivity_ViewBinding(DocAddWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocAddWebActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
