/*
 * Binds DocEditWebActivity's WebView field to the view with id webview and clears it on unbind; a
 * second unbind throws because the stored target is already null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DocEditWebActivity_ViewBinding implements Unbinder {
  private DocEditWebActivity target;

  public DocEditWebActivity_ViewBinding(DocEditWebActivity target) {
    // Without a source view, the lookup runs in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DocEditWebActivity_ViewBinding(DocEditWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DocEditWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
