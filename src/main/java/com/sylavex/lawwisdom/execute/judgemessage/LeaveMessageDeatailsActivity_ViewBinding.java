/*
 * Binds the activity's five view fields: the constructor looks up each id in the source view and
 * assigns it with the required type, failing if a view is missing or of another type. unbind nulls
 * the fields and may run only once.
 */
package com.sylavex.lawwisdom.execute.judgemessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.ParentRecyclerView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class LeaveMessageDeatailsActivity_ViewBinding implements Unbinder {
  private LeaveMessageDeatailsActivity target;

  public LeaveMessageDeatailsActivity_ViewBinding(LeaveMessageDeatailsActivity target) {
    // With no view given, the lookup runs in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveMessageDeatailsActivity_ViewBinding(LeaveMessageDeatailsActivity target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", ParentRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveMessageDeatailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
    target.topview = null;
    target.tvAh = null;
    target.tvNumber = null;
  }
}
