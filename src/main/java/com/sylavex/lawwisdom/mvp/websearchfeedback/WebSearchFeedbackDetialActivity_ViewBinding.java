/*
 * Connects the detail activity's topview, rvCaseSearch and emptyView fields to views under a root
 * view, and nulls them on unbind. The one-argument constructor takes the window's decor view as
 * that root. findRequiredViewAsType throws when an id is missing or has another view type, so the
 * shared layout must contain all three. The detail callbacks check for these nulled fields.
 */
package com.sylavex.lawwisdom.mvp.websearchfeedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class WebSearchFeedbackDetialActivity_ViewBinding implements Unbinder {
  private WebSearchFeedbackDetialActivity target;

  public WebSearchFeedbackDetialActivity_ViewBinding(WebSearchFeedbackDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebSearchFeedbackDetialActivity_ViewBinding(WebSearchFeedbackDetialActivity target,
      View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.rvCaseSearch = Utils.findRequiredViewAsType(source, R.id.rv_case_search, "field 'rvCaseSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    WebSearchFeedbackDetialActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvCaseSearch = null;
    target.emptyView = null;
  }
}
