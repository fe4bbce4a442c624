/*
 * Binds CallingCardActivity's views and click handlers onto the activity and releases them on
 * unbind. Both message views feed the same onViewClicked(View), which tells them apart by id. The
 * call icon is bound to the no-argument overload and has no field of its own.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CallingCardActivity_ViewBinding implements Unbinder {
  private CallingCardActivity target;

  private View callingIconMessageClickView;

  private View tvSendMessageClickView;

  private View ivCallingClickView;

  public CallingCardActivity_ViewBinding(CallingCardActivity target) {
    // Looks up ids under the window's decor view, so they are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CallingCardActivity_ViewBinding(final CallingCardActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivIconUser = Utils.findRequiredViewAsType(source, R.id.iv_icon_user, "field 'ivIconUser'", ImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calling_icon_message, "field 'callingIconMessage' and method 'onViewClicked'");
    target.callingIconMessage = Utils.castView(view, R.id.calling_icon_message, "field 'callingIconMessage'", ImageView.class);
    callingIconMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's switch can match R.id.calling_icon_message.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    tvSendMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    // iv_calling is looked up only to attach a listener; no field receives it, so unbind has
    // nothing on the target to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_calling, "method 'onViewClicked'");
    ivCallingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the overload that reads tvTel, so it depends on the contact request having filled
        // that text.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CallingCardActivity target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivIconUser = null;
    target.tvNikeName = null;
    target.tvCourt = null;
    target.tvTel = null;
    target.tvEmail = null;
    target.callingIconMessage = null;
    target.tvSendMessage = null;
    target.llCall = null;

    // Listeners are removed through this class's own references, because the target's copies are
    // already nulled and iv_calling never had one.
    callingIconMessageClickView.setOnClickListener(null);
    callingIconMessageClickView = null;
    tvSendMessageClickView.setOnClickListener(null);
    tvSendMessageClickView = null;
    ivCallingClickView.setOnClickListener(null);
    ivCallingClickView = null;
  }
}
