/*
 * Connects the activity's top bar and WebView fields to views found by id, and clears them again
 * on unbind. The activity's ButterKnife.bind call creates this object, and onDestroy calls unbind.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExchangeAreaAddressBookActivity_ViewBinding implements Unbinder {
  private ExchangeAreaAddressBookActivity target;

  public ExchangeAreaAddressBookActivity_ViewBinding(ExchangeAreaAddressBookActivity target) {
    // Uses the window's decor view as the root of the view search.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeAreaAddressBookActivity_ViewBinding(ExchangeAreaAddressBookActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ExchangeAreaAddressBookActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.webView = null;
  }
}
