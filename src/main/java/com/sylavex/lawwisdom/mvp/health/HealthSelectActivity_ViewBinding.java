/*
 * Binds the menu's back arrow, title, right text and three image buttons to fields of
 * HealthSelectActivity. Taps on the back arrow and the three images are forwarded to
 * onViewClicked, onHealthRecord, onHealthStatistics and onHealthReport. Each clickable view is
 * also kept in its own field so unbind can detach its listener after nulling the activity's view
 * fields. unbind may run only once.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class HealthSelectActivity_ViewBinding implements Unbinder {
  private HealthSelectActivity target;

  /**
   * The four stored views are, in order, the back arrow and the record, statistics and report
   * images; each is held only so its listener can be removed in unbind.
   */
  private View view2131296551;

  private View view2131297834;

  private View view2131297836;

  private View view2131297835;

  public HealthSelectActivity_ViewBinding(HealthSelectActivity target) {
    // Searches the whole window content, so setContentView must run before binding, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public HealthSelectActivity_ViewBinding(final HealthSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a View, cast into its field, remembered, and given
    // a debouncing listener that forwards to the named method on target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296551 = view;
    // The listener captures target directly, so it keeps calling into the activity until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // title and right get no listener, so unbind only has to null their fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_health_record, "field 'ivHealthRecord' and method 'onHealthRecord'");
    target.ivHealthRecord = Utils.castView(view, R.id.iv_health_record, "field 'ivHealthRecord'", ImageView.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealthRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_health_statistics, "field 'ivHealthStatistics' and method 'onHealthStatistics'");
    target.ivHealthStatistics = Utils.castView(view, R.id.iv_health_statistics, "field 'ivHealthStatistics'", ImageView.class);
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealthStatistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_health_report, "field 'ivHealthReport' and method 'onHealthReport'");
    target.ivHealthReport = Utils.castView(view, R.id.iv_health_report, "field 'ivHealthReport'", ImageView.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealthReport();
      }
    });
  }

  @Override
  public void unbind() {
    HealthSelectActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.right = null;
    target.ivHealthRecord = null;
    target.ivHealthStatistics = null;
    target.ivHealthReport = null;

    // Listener removal goes through the stored views rather than the activity fields, which are
    // already null at this point.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
  }
}
