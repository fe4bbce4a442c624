/*
 * Links the fragment's five view fields to views in an inflated layout, and clears them again
 * later. The constructor looks up each id in source and casts the view to the field's type,
 * failing with an exception if a view is missing or has another type. unbind nulls the same five
 * fields and drops the target. Calling unbind a second time therefore throws IllegalStateException
 * instead of running again.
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

public class MessageReplyAlreadyFragment_ViewBinding implements Unbinder {
  private MessageReplyAlreadyFragment target;

  public MessageReplyAlreadyFragment_ViewBinding(MessageReplyAlreadyFragment target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", ParentRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageReplyAlreadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated call.
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
    target.searchView = null;
    target.searchDelete = null;
    target.rl = null;
  }
}
