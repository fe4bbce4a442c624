/*
 * Connects ConsultationAppointmentActivity's annotated fields and click handlers to its layout.
 * The constructor finds each view by id under a root view, assigns it to the matching field and
 * attaches debouncing listeners that call the activity's handler methods. Every clickable view is
 * also kept in a field of this class so that unbind can detach its listener and null every
 * reference.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.MyListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ConsultationAppointmentActivity_ViewBinding implements Unbinder {
  private ConsultationAppointmentActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view7f0901cc;

  private View view7f09104b;

  private View view7f0900af;

  private View view7f091355;

  private View view7f091312;

  public ConsultationAppointmentActivity_ViewBinding(ConsultationAppointmentActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationAppointmentActivity_ViewBinding(final ConsultationAppointmentActivity target,
                                                     View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception naming the field, so layout and
    // fields must stay in step.
    target.etAppointName = Utils.findRequiredViewAsType(source, R.id.et_appoint_name, "field 'etAppointName'", EditText.class);
    target.commitAppointment = Utils.findRequiredViewAsType(source, R.id.commit_appointment, "field 'commitAppointment'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tv_caseno = Utils.findRequiredViewAsType(source, R.id.tv_caseno, "field 'tv_caseno'", TextView.class);
    target.expert_name = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expert_name'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.meeting_content = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meeting_content'", EditText.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'select_startTime'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view7f091355 = view;
    // ButterKnife's debouncing listener drops a second click arriving before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_startTime();
      }
    });
    target.sp_loan_time = Utils.findRequiredViewAsType(source, R.id.sp_loan_time, "field 'sp_loan_time'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_consultation_ah, "field 'tv_consultation_ah' and method 'tv_consultation_ah'");
    target.tv_consultation_ah = Utils.castView(view, R.id.tv_consultation_ah, "field 'tv_consultation_ah'", TextView.class);
    view7f09104b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_consultation_ah();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_case, "field 'tvSelectCase' and method 'onSelectCase'");
    target.tvSelectCase = Utils.castView(view, R.id.tv_select_case, "field 'tvSelectCase'", TextView.class);
    view7f091312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCase();
      }
    });
    // cancel and add_expert have no field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_expert, "method 'addExpert'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addExpert();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAppointName = null;
    target.commitAppointment = null;
    target.topview = null;
    target.tv_caseno = null;
    target.expert_name = null;
    target.gridview = null;
    target.list = null;
    target.meeting_content = null;
    target.tv_start_time = null;
    target.sp_loan_time = null;
    target.tv_consultation_ah = null;
    target.tvSelectCase = null;

    view7f091355.setOnClickListener(null);
    view7f091355 = null;
    view7f09104b.setOnClickListener(null);
    view7f09104b = null;
    view7f091312.setOnClickListener(null);
    view7f091312 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
