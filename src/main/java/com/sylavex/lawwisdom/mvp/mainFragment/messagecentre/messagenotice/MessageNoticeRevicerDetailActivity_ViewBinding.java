/*
 * Connects the detail activity's fields to views of its layout and routes clicks on its two
 * counter labels. The constructor looks up each view by id in the source view, casts it to the
 * field's type and stores it into the target; for tv_unread and tv_read it also keeps the view and
 * sets a debouncing click listener that calls onViewClicked. unbind reverses this: it clears the
 * target's fields, removes both listeners, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class MessageNoticeRevicerDetailActivity_ViewBinding implements Unbinder {
  private MessageNoticeRevicerDetailActivity target;

  /**
   * Holds the tv_unread view so unbind can remove its click listener.
   */
  private View view7f0913fd;

  /**
   * Holds the tv_read view for the same purpose.
   */
  private View view7f0912c9;

  public MessageNoticeRevicerDetailActivity_ViewBinding(
      MessageNoticeRevicerDetailActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeRevicerDetailActivity_ViewBinding(
      final MessageNoticeRevicerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rcFujian = Utils.findRequiredViewAsType(source, R.id.rc_fujian, "field 'rcFujian'", RecyclerView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // One lookup serves both the field and the click listener; the DebouncingOnClickListener drops
    // taps that follow another too closely.
    view = Utils.findRequiredView(source, R.id.tv_unread, "field 'tvUnread' and method 'onViewClicked'");
    target.tvUnread = Utils.castView(view, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    view7f0913fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    view7f0912c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeRevicerDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvContent = null;
    target.viewLine = null;
    target.rcFujian = null;
    target.tvTheme = null;
    target.tvTime = null;
    target.tvTotal = null;
    target.tvUnread = null;
    target.tvRead = null;
    target.tvCourt = null;

    // Removing the listeners drops their references to the activity.
    view7f0913fd.setOnClickListener(null);
    view7f0913fd = null;
    view7f0912c9.setOnClickListener(null);
    view7f0912c9 = null;
  }
}
