/*
 * Connects the topview, tvText and tvBack fields of CommitSuccessActivity to views found by id.
 * unbind sets them back to null; since no listeners are attached here, there is nothing else to
 * detach.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class CommitSuccessActivity_ViewBinding implements Unbinder {
  private CommitSuccessActivity target;

  @UiThread
  public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, naming the field in the error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitSuccessActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvText = null;
    target.tvBack = null;
  }
}
