/*
 * Wires OnDutyActivity's fields to the views of its layout and routes clicks on both date texts to
 * onViewClicked. The constructor finds each view in source by id and assigns it to its field.
 * unbind undoes this once, clearing the fields and the click listeners.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class OnDutyActivity_ViewBinding implements Unbinder {
  private OnDutyActivity target;

  /**
   * The clickable views are kept here because unbind clears the target's fields before it removes
   * their listeners.
   */
  private View tvStartTimeClickable;
  private View tvEndTimeClickable;

  public OnDutyActivity_ViewBinding(OnDutyActivity target) {
    // Without a given root, lookups start from the activity's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OnDutyActivity_ViewBinding(final OnDutyActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent from the layout, and the quoted
    // text names the field in the error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.textShowTel = Utils.findRequiredViewAsType(source, R.id.text_show_tel, "field 'textShowTel'", TextView.class);
    target.switchIsOnduty = Utils.findRequiredViewAsType(source, R.id.switch_is_onduty, "field 'switchIsOnduty'", ToggleButton.class);
    target.textShowMail = Utils.findRequiredViewAsType(source, R.id.text_show_mail, "field 'textShowMail'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the same view is cast and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickable = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOnDutyTime = Utils.findRequiredViewAsType(source, R.id.ll_on_duty_time, "field 'llOnDutyTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnDutyActivity target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.textShowTel = null;
    target.switchIsOnduty = null;
    target.textShowMail = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llOnDutyTime = null;

    tvStartTimeClickable.setOnClickListener(null);
    tvStartTimeClickable = null;
    tvEndTimeClickable.setOnClickListener(null);
    tvEndTimeClickable = null;
  }
}
