/*
 * Connects MessagePushActivity to its layout. The two lists and the template text are found by id
 * and assigned to the activity's fields, and four views get debounced click listeners that call
 * the activity's handlers. The one-argument constructor binds against the window's decor view.
 * unbind clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.msgpush;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class MessagePushActivity_ViewBinding implements Unbinder {
  private MessagePushActivity target;

  /**
   * Each of the four view fields keeps a clicked view so unbind can remove its listener.
   */
  private View view1838;

  private View view173;

  private View view1827;

  private View view1790;

  public MessagePushActivity_ViewBinding(MessagePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessagePushActivity_ViewBinding(final MessagePushActivity target, View source) {
    this.target = target;

    View view;
    target.rvApplicant = Utils.findRequiredViewAsType(source, R.id.rv_applicant, "field 'rvApplicant'", RecyclerView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.tvCaseTemplate = Utils.findRequiredViewAsType(source, R.id.tv_case_template, "field 'tvCaseTemplate'", TextView.class);
    // The "right" view calls the no-argument onViewClicked. The cancel and send views pass the
    // clicked view to the overload that switches on its id.
    view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    view1838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    view1827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_send, "method 'onViewClicked'");
    view1790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches a repeated unbind.
    this.target = null;

    target.rvApplicant = null;
    target.rvAttachment = null;
    target.tvCaseTemplate = null;

    view1838.setOnClickListener(null);
    view1838 = null;
    view173.setOnClickListener(null);
    view173 = null;
    view1827.setOnClickListener(null);
    view1827 = null;
    view1790.setOnClickListener(null);
    view1790 = null;
  }
}
