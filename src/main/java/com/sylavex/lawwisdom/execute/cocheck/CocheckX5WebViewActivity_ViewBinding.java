/*
 * Binds only the X5 web activity's topview field to the view with that id under a root view, by
 * default the window's decor view, and clears it on unbind.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CocheckX5WebViewActivity_ViewBinding implements Unbinder {
  private CocheckX5WebViewActivity target;

  public CocheckX5WebViewActivity_ViewBinding(CocheckX5WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CocheckX5WebViewActivity_ViewBinding(CocheckX5WebViewActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    CocheckX5WebViewActivity target = this.target;
    // A second unbind call throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
  }
}
