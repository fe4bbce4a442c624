/*
 * Connects the level-report activity to its layout. The constructor looks up the title bar and the
 * four level icons and assigns them to the activity's fields. It also hooks the four level rows
 * and the report button to the matching activity methods through debouncing click listeners. Each
 * clicked view is kept in a field, so unbind can detach its listener and clear the activity's
 * references.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.eventsreport;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class EventsLevelReportActivity_ViewBinding implements Unbinder {
  private EventsLevelReportActivity target;

  private View view2131298399;

  private View view2131298398;

  private View view2131298400;

  private View view2131298397;

  private View view2131301100;

  /**
   * Binds against the window's decor view, so it works only once the activity's content view has
   * been set.
   */
  public EventsLevelReportActivity_ViewBinding(EventsLevelReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsLevelReportActivity_ViewBinding(final EventsLevelReportActivity target,
                                               View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the layout has no view with that id, so a missing id shows
    // up at bind time rather than at first use.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.iv_level_red = Utils.findRequiredViewAsType(source, R.id.iv_level_red, "field 'iv_level_red'", ImageView.class);
    target.iv_level_orange = Utils.findRequiredViewAsType(source, R.id.iv_level_orange, "field 'iv_level_orange'", ImageView.class);
    target.iv_level_yellow = Utils.findRequiredViewAsType(source, R.id.iv_level_yellow, "field 'iv_level_yellow'", ImageView.class);
    target.iv_level_blue = Utils.findRequiredViewAsType(source, R.id.iv_level_blue, "field 'iv_level_blue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_level_red, "method 'll_level_red'");
    // The view is kept so unbind can detach its listener; the same pattern repeats for the other
    // four clickable views.
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_level_red();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_orange, "method 'll_level_orange'");
    view2131298398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_level_orange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_yellow, "method 'll_level_yellow'");
    view2131298400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_level_yellow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_blue, "method 'll_level_blue'");
    view2131298397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_level_blue();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'tv_report'");
    view2131301100 = view;
    // The report button also gets the 2000 ms throttle inside tv_report, on top of this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_report();
      }
    });
  }

  @Override
  public void unbind() {
    EventsLevelReportActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.iv_level_red = null;
    target.iv_level_orange = null;
    target.iv_level_yellow = null;
    target.iv_level_blue = null;

    // Detaching the listeners drops the anonymous listeners' captured references to the activity.
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
    view2131298398.setOnClickListener(null);
    view2131298398 = null;
    view2131298400.setOnClickListener(null);
    view2131298400 = null;
    view2131298397.setOnClickListener(null);
    view2131298397 = null;
    view2131301100.setOnClickListener(null);
    view2131301100 = null;
  }
}
