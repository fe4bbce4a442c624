/*
 * Looks up the reply list, empty-state text and top bar by id and stores them in the fields of
 * CluesDeatailsActivity; unbind sets them back to null. The one-argument constructor searches the
 * window's decor view, so it only finds these views after the activity has set its content.
 */
package com.sylavex.lawwisdom.execute.clue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

/**
 * Provides unbinding support for CluesDeatailsActivity.
 */
public class CluesDeatailsActivity_ViewBinding implements Unbinder {
  private CluesDeatailsActivity target;

  public CluesDeatailsActivity_ViewBinding(CluesDeatailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CluesDeatailsActivity_ViewBinding(CluesDeatailsActivity target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
  }

  @Override
  public void unbind() {
    CluesDeatailsActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
    target.topview = null;
  }
}
