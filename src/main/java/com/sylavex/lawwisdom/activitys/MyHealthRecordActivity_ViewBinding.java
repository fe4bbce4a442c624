/*
 * Binds MyHealthRecordActivity's view fields to their layout views and routes clicks on the back
 * view to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view. Each lookup throws with the quoted field description when a view is missing or has
 * the wrong type.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.calendarview.weiget.CalendarView;

public class MyHealthRecordActivity_ViewBinding implements Unbinder {
  private MyHealthRecordActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view2131296551;

  public MyHealthRecordActivity_ViewBinding(MyHealthRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHealthRecordActivity_ViewBinding(final MyHealthRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296551 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    target.ivLastMonth = Utils.findRequiredViewAsType(source, R.id.iv_lastMonth, "field 'ivLastMonth'", ImageView.class);
    target.tvCalendarTitle = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tvCalendarTitle'", TextView.class);
    target.ivNextMonth = Utils.findRequiredViewAsType(source, R.id.iv_nextMonth, "field 'ivNextMonth'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyHealthRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.back = null;
    target.calendar = null;
    target.ivLastMonth = null;
    target.tvCalendarTitle = null;
    target.ivNextMonth = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
