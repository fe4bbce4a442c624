/*
 * ButterKnife binding for TrusteeCourtEnquiriesActivity: finds the required WebView in the given
 * root and assigns it to the activity's webview field, and unbind clears it again.
 */
package com.sylavex.lawwisdom.mvp.trusteecourtenquiries;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class TrusteeCourtEnquiriesActivity_ViewBinding implements Unbinder {
  private TrusteeCourtEnquiriesActivity target;

  public TrusteeCourtEnquiriesActivity_ViewBinding(TrusteeCourtEnquiriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrusteeCourtEnquiriesActivity_ViewBinding(TrusteeCourtEnquiriesActivity target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    TrusteeCourtEnquiriesActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
