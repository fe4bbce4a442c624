/*
 * Binds the top bar and the WebView of QuerylogActivity by id, and clears both on unbind, which
 * may be called only once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class QuerylogActivity_ViewBinding implements Unbinder {
  private QuerylogActivity target;

  @UiThread
  public QuerylogActivity_ViewBinding(QuerylogActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerylogActivity_ViewBinding(QuerylogActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if either id is absent or the found view is
    // of another class.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QuerylogActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.webview = null;
  }
}
