/*
 * ButterKnife binding for DocDetailsWebActivity. Both constructors find the required view with id
 * webview under the given root (or the window's decor view) and store it in mWebView. unbind
 * releases that reference.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DocDetailsWebActivity_ViewBinding implements Unbinder {
  private DocDetailsWebActivity target;

  @UiThread
  public DocDetailsWebActivity_ViewBinding(DocDetailsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocDetailsWebActivity_ViewBinding(DocDetailsWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocDetailsWebActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
