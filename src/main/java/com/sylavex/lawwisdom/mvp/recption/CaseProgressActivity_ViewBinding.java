/*
 * Wires the top bar and WebView fields of CaseProgressActivity to views found under a root view,
 * and clears both on unbind.
 */
package com.sylavex.lawwisdom.mvp.recption;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseProgressActivity_ViewBinding implements Unbinder {
  private CaseProgressActivity target;

  public CaseProgressActivity_ViewBinding(CaseProgressActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CaseProgressActivity_ViewBinding(CaseProgressActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    // A missing id or a view of another type ends in an exception that names the field.
    target.wvLawStart = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'wvLawStart'", WebView.class);
  }

  @Override
  public void unbind() {
    CaseProgressActivity target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.wvLawStart = null;
  }
}
