/*
 * Connects the activity's topview, rvCaseSearch and emptyView fields to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. findRequiredViewAsType throws if a view is missing or has another type, so the
 * layout must hold all three ids.
 */
package com.sylavex.lawwisdom.mvp.websearchfeedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class WebSearchFeedbackActivity_ViewBinding implements Unbinder {
  private WebSearchFeedbackActivity target;

  public WebSearchFeedbackActivity_ViewBinding(WebSearchFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebSearchFeedbackActivity_ViewBinding(WebSearchFeedbackActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.rvCaseSearch = Utils.findRequiredViewAsType(source, R.id.rv_case_search, "field 'rvCaseSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    WebSearchFeedbackActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvCaseSearch = null;
    target.emptyView = null;
  }
}
