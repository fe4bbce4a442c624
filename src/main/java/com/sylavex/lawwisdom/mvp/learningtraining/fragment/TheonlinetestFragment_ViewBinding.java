/*
 * Finds mWebView by id in the fragment's inflated view and clears it again on unbind; ButterKnife
 * creates this binder when the fragment calls ButterKnife.bind in onViewCreated.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class TheonlinetestFragment_ViewBinding implements Unbinder {
  private TheonlinetestFragment target;

  public TheonlinetestFragment_ViewBinding(TheonlinetestFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TheonlinetestFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
