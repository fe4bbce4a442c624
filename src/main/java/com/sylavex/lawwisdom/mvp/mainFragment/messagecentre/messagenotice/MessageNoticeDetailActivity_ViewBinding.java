/*
 * Connects MessageNoticeDetailActivity's annotated fields to views looked up by id in the
 * activity's decor view or a given root, and routes clicks on the read and unread rows to
 * onViewClicked. Each lookup fails with an error naming the field when the view is missing or has
 * the wrong type. unbind reverses this by clearing the fields and the listeners, and it can run
 * only once.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class MessageNoticeDetailActivity_ViewBinding implements Unbinder {
  private MessageNoticeDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View viewLlRead;

  private View viewLlUnread;

  public MessageNoticeDetailActivity_ViewBinding(MessageNoticeDetailActivity target) {
    // Uses the activity's whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeDetailActivity_ViewBinding(final MessageNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    // The same view serves as field and click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onViewClicked'");
    target.llRead = Utils.castView(view, R.id.ll_read, "field 'llRead'", LinearLayout.class);
    viewLlRead = view;
    // ButterKnife's debouncing listener ignores a further click delivered before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unread, "field 'llUnread' and method 'onViewClicked'");
    target.llUnread = Utils.castView(view, R.id.ll_unread, "field 'llUnread'", LinearLayout.class);
    viewLlUnread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcFujian = Utils.findRequiredViewAsType(source, R.id.rc_fujian, "field 'rcFujian'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // viewLine stays a plain View, so no type check or cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRenyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tvRenyuan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.llTotal = null;
    target.llRead = null;
    target.llUnread = null;
    target.rcFujian = null;
    target.tvTotal = null;
    target.tvRead = null;
    target.tvUnread = null;
    target.tvTheme = null;
    target.tvContent = null;
    target.viewLine = null;
    target.tvRenyuan = null;
    target.tvTime = null;
    target.tvCourt = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    viewLlRead.setOnClickListener(null);
    viewLlRead = null;
    viewLlUnread.setOnClickListener(null);
    viewLlUnread = null;
  }
}
