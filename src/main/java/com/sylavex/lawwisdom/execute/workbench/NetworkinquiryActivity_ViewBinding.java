/*
 * ButterKnife binder that finds the title bar and WebView of NetworkinquiryActivity and nulls them
 * again in unbind.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NetworkinquiryActivity_ViewBinding implements Unbinder {
  private NetworkinquiryActivity target;

  public NetworkinquiryActivity_ViewBinding(NetworkinquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkinquiryActivity_ViewBinding(NetworkinquiryActivity target, View source) {
    this.target = target;

    // A missing id, or a title view that is not a TopViewRightTextLayout, throws at bind time.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    NetworkinquiryActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.webview = null;
  }
}
