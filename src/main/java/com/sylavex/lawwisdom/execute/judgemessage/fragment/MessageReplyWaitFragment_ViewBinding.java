/*
 * Binds the fragment's five annotated fields to views found by id in the inflated layout. Binding
 * fails with the field's name if a required view is absent or of another type. unbind sets the
 * fields to null again.
 */
package com.sylavex.lawwisdom.execute.judgemessage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.ParentRecyclerView;
import com.sylavex.lawwisdom.view.SearchView;

public class MessageReplyWaitFragment_ViewBinding implements Unbinder {
  private MessageReplyWaitFragment target;

  public MessageReplyWaitFragment_ViewBinding(MessageReplyWaitFragment target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", ParentRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageReplyWaitFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
    target.searchView = null;
    target.searchDelete = null;
    target.rl = null;
  }
}
