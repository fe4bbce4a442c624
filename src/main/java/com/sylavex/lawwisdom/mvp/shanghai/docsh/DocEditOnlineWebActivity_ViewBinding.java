/*
 * Binds DocEditOnlineWebActivity's WebView field to the view with id webview and clears it again
 * on unbind.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class DocEditOnlineWebActivity_ViewBinding implements Unbinder {
  private DocEditOnlineWebActivity target;

  public DocEditOnlineWebActivity_ViewBinding(DocEditOnlineWebActivity target) {
    // The one-argument form looks the view up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DocEditOnlineWebActivity_ViewBinding(DocEditOnlineWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DocEditOnlineWebActivity target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
