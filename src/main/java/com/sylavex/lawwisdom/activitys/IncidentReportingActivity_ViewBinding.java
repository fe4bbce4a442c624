/*
 * Binds an IncidentReportingActivity's views from a root view and sends clicks on seven of them to
 * the activity's handler methods; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as the root. The two-argument constructor looks up every view,
 * stores nine typed fields on the activity, keeps the seven clickable views in its own fields and
 * gives each a DebouncingOnClickListener. unbind may run only once: it clears the activity's
 * fields, removes each listener and drops the views.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class IncidentReportingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private IncidentReportingActivity target;

  /**
   * The seven view fields exist only so unbind can detach the click listeners. Four of those views
   * (rl_event_type, go_event_describe, fast_camera, select_case_number) have no activity field, so
   * these fields are the binding's only handle on them.
   */
  private View view7f0912d3;

  private View view7f0912d4;

  private View view7f09058d;

  private View view7f090c57;

  private View view7f09048f;

  private View view7f09042a;

  private View view7f090d65;

  public IncidentReportingActivity_ViewBinding(IncidentReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncidentReportingActivity_ViewBinding(final IncidentReportingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the source view or
    // has a different type, so a layout mismatch fails here at bind time and not later at first
    // use.
    target.tv_caseno = Utils.findRequiredViewAsType(source, R.id.tv_caseno, "field 'tv_caseno'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.event_describe = Utils.findRequiredViewAsType(source, R.id.event_describe, "field 'event_describe'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    View view;
    // When a view is both a field and a click target, it is looked up once and then cast, so the
    // error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_record_audio, "field 'tv_record_audio' and method 'recordAudio'");
    target.tv_record_audio = Utils.castView(view, R.id.tv_record_audio, "field 'tv_record_audio'", TextView.class);
    view7f0912d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_time, "field 'tv_record_time' and method 'playAudio'");
    target.tv_record_time = Utils.castView(view, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    view7f0912d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    target.event_type = Utils.findRequiredViewAsType(source, R.id.event_type, "field 'event_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.incident_reporting, "field 'incident_reporting' and method 'incident_reporting'");
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.incident_reporting = view;
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incident_reporting();
      }
    });
    // Click-only views: only the lookup is required, and no field is set on the activity.
    view = Utils.findRequiredView(source, R.id.rl_event_type, "method 'rl_event_type'");
    view7f090c57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_event_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_event_describe, "method 'go_event_describe'");
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_event_describe();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_camera, "method 'fast_camera'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fast_camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_number, "method 'selectCaseNumber'");
    view7f090d65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCaseNumber();
      }
    });
  }

  @Override
  public void unbind() {
    IncidentReportingActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_caseno = null;
    target.address = null;
    target.tv_date = null;
    target.event_describe = null;
    target.topview = null;
    target.tv_record_audio = null;
    target.tv_record_time = null;
    target.event_type = null;
    target.incident_reporting = null;

    // Each listener holds the final target, so removing it means the views no longer reach the
    // activity through their listeners.
    view7f0912d3.setOnClickListener(null);
    view7f0912d3 = null;
    view7f0912d4.setOnClickListener(null);
    view7f0912d4 = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f090c57.setOnClickListener(null);
    view7f090c57 = null;
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f090d65.setOnClickListener(null);
    view7f090d65 = null;
  }
}
