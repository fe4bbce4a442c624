/*
 * Fills the activity's topview and webview fields from a view tree by resource id and sets both
 * back to null on unbind; a second unbind throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.Identifiedproperty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class IdentifiedPropertyWebActivity_ViewBinding implements Unbinder {
  private IdentifiedPropertyWebActivity target;

  public IdentifiedPropertyWebActivity_ViewBinding(IdentifiedPropertyWebActivity target) {
    // With no explicit root, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public IdentifiedPropertyWebActivity_ViewBinding(IdentifiedPropertyWebActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    IdentifiedPropertyWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.webview = null;
  }
}
