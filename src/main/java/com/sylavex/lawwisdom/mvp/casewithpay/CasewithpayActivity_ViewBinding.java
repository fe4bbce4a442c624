/*
 * Binds the activity's WebView and top bar by view id and clears both fields on unbind.
 * findRequiredViewAsType throws if an id is missing or holds a view of another type.
 */
package com.sylavex.lawwisdom.mvp.casewithpay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CasewithpayActivity_ViewBinding implements Unbinder {
  private CasewithpayActivity target;

  public CasewithpayActivity_ViewBinding(CasewithpayActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CasewithpayActivity_ViewBinding(CasewithpayActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    CasewithpayActivity target = this.target;
    // Clearing target below makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.topview = null;
  }
}
