/*
 * Connects the views of the third report step screen to fields of
 * HealthReportReportThreeStepActivity. It also sends taps on the modify and export labels to the
 * activity's onViewClicked and onExport. The constructor finds every view by id under a source
 * view and casts it to the field's declared type. It also keeps the two clickable views so unbind
 * can later detach their listeners. unbind works once after construction and clears both the
 * activity's view fields and those listeners.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class HealthReportReportThreeStepActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HealthReportReportThreeStepActivity target;

  /**
   * The two stored views are the export label and the modify label, held only so unbind can remove
   * their click listeners.
   */
  private View view2131300577;

  private View view2131300846;

  public HealthReportReportThreeStepActivity_ViewBinding(
      HealthReportReportThreeStepActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window content;
    // the content view must already be set, because a missing required view makes the lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportReportThreeStepActivity_ViewBinding(
      final HealthReportReportThreeStepActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etTbfgrs = Utils.findRequiredViewAsType(source, R.id.et_tbfgrs, "field 'etTbfgrs'", EditText.class);
    target.etXcqzbl = Utils.findRequiredViewAsType(source, R.id.et_xcqzbl, "field 'etXcqzbl'", EditText.class);
    target.etXcysbl = Utils.findRequiredViewAsType(source, R.id.et_xcysbl, "field 'etXcysbl'", EditText.class);
    target.etXczybl = Utils.findRequiredViewAsType(source, R.id.et_xczybl, "field 'etXczybl'", EditText.class);
    target.etJrxzqz = Utils.findRequiredViewAsType(source, R.id.et_jrxzqz, "field 'etJrxzqz'", EditText.class);
    target.etJrxzys = Utils.findRequiredViewAsType(source, R.id.et_jrxzys, "field 'etJrxzys'", EditText.class);
    target.etJrxzzy = Utils.findRequiredViewAsType(source, R.id.et_jrxzzy, "field 'etJrxzzy'", EditText.class);
    // The modify label is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and that same View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view2131300846 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onExport'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    view2131300577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExport();
      }
    });
  }

  @Override
  public void unbind() {
    HealthReportReportThreeStepActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the activity once unbinding
    // has started.
    this.target = null;

    target.topview = null;
    target.etTbfgrs = null;
    target.etXcqzbl = null;
    target.etXcysbl = null;
    target.etXczybl = null;
    target.etJrxzqz = null;
    target.etJrxzys = null;
    target.etJrxzzy = null;
    target.tvModify = null;
    target.ivStep = null;
    target.tvCourtTitle = null;
    target.tvExport = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null here and the anonymous listeners still capture target.
    view2131300846.setOnClickListener(null);
    view2131300846 = null;
    view2131300577.setOnClickListener(null);
    view2131300577 = null;
  }
}
