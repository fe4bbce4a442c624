/*
 * Connects SystemMessageMeetingDetailActivity's six view fields to its layout and sends taps on
 * tv_detail to onDetailClicked. unbind() nulls those fields, removes the click listener, and drops
 * the reference to the activity. The order must be construct, then unbind once; a second unbind
 * throws.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SystemMessageMeetingDetailActivity_ViewBinding implements Unbinder {
  private SystemMessageMeetingDetailActivity target;

  /**
   * Holds the tv_detail view so that unbind can remove its click listener.
   */
  private View view7f09109a;

  @UiThread
  public SystemMessageMeetingDetailActivity_ViewBinding(SystemMessageMeetingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageMeetingDetailActivity_ViewBinding(final SystemMessageMeetingDetailActivity target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    View view;
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onDetailClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view7f09109a = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // runs onDetailClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClicked();
      }
    });
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvApplicantText = Utils.findRequiredViewAsType(source, R.id.tv_applicant_text, "field 'tvApplicantText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageMeetingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTime = null;
    target.tvTheme = null;
    target.tvDetail = null;
    target.tvMessageType = null;
    target.tvApplicantText = null;

    // Removing the listener releases the anonymous listener's hold on the activity, which it
    // captured as a final variable.
    view7f09109a.setOnClickListener(null);
    view7f09109a = null;
  }
}
