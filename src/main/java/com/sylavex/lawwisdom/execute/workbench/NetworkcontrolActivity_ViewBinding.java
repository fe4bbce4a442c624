/*
 * ButterKnife binder for NetworkcontrolActivity that looks up its three views and later clears
 * them. The one-argument constructor searches the window's decor view, and unbind nulls the fields
 * so the activity no longer holds the views.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NetworkcontrolActivity_ViewBinding implements Unbinder {
  private NetworkcontrolActivity target;

  public NetworkcontrolActivity_ViewBinding(NetworkcontrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkcontrolActivity_ViewBinding(NetworkcontrolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another type, so a
    // layout change fails at bind time.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.buCeshi = Utils.findRequiredViewAsType(source, R.id.bu_ceshi, "field 'buCeshi'", Button.class);
  }

  @Override
  public void unbind() {
    NetworkcontrolActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.webview = null;
    target.buCeshi = null;
  }
}
