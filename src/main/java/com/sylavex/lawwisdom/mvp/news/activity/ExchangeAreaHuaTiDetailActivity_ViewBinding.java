/*
 * Connects ExchangeAreaHuaTiDetailActivity's topView and webView fields to their views by id, and
 * clears them on unbind. The activity creates it through ButterKnife.bind and releases it in
 * onDestroy.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExchangeAreaHuaTiDetailActivity_ViewBinding implements Unbinder {
  private ExchangeAreaHuaTiDetailActivity target;

  public ExchangeAreaHuaTiDetailActivity_ViewBinding(ExchangeAreaHuaTiDetailActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeAreaHuaTiDetailActivity_ViewBinding(ExchangeAreaHuaTiDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not the expected type, so the layout must
    // contain both views.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ExchangeAreaHuaTiDetailActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.webView = null;
  }
}
