/*
 * ButterKnife binding for DelayInterestActivity. The constructor finds each required view in the
 * root view and stores it in the activity's fields. It gives the two date texts, the three rate
 * rows and the calculate button a click listener that forwards to onViewClicked. Views that
 * received a listener are also kept in this class's own View fields so that unbind can detach
 * them. unbind clears the target, every bound field and every listener, and may run only once.
 */
package com.sylavex.lawwisdom.mvp.utilFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DelayInterestActivity_ViewBinding implements Unbinder {
  private DelayInterestActivity target;

  /**
   * Each of these fields holds one view with a click listener and is kept only so unbind can
   * remove it.
   */
  private View view7f091071;

  private View view7f091072;

  private View view7f090708;

  private View view7f09071c;

  private View view7f090739;

  private View view7f090f32;

  public DelayInterestActivity_ViewBinding(DelayInterestActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DelayInterestActivity_ViewBinding(final DelayInterestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tvOrdinaryDebtInterest = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_debt_interest, "field 'tvOrdinaryDebtInterest'", TextView.class);
    target.tvMultipleDeptInterest = Utils.findRequiredViewAsType(source, R.id.tv_multiple_dept_interest, "field 'tvMultipleDeptInterest'", TextView.class);
    target.tvDelayDeptInterest = Utils.findRequiredViewAsType(source, R.id.tv_delay_dept_interest, "field 'tvDelayDeptInterest'", TextView.class);
    target.etCapitalDeptSum = Utils.findRequiredViewAsType(source, R.id.et_capital_dept_sum, "field 'etCapitalDeptSum'", EditText.class);
    target.etCapitalNormalPerform = Utils.findRequiredViewAsType(source, R.id.et_capital_normal_perform, "field 'etCapitalNormalPerform'", EditText.class);
    target.imDay = Utils.findRequiredViewAsType(source, R.id.im_day, "field 'imDay'", ImageView.class);
    target.imMonth = Utils.findRequiredViewAsType(source, R.id.im_month, "field 'imMonth'", ImageView.class);
    target.imYear = Utils.findRequiredViewAsType(source, R.id.im_year, "field 'imYear'", ImageView.class);
    // tv_data_begin is both a field and a click target. It is found once as a plain View, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_data_begin, "field 'tvDataBegin' and method 'onViewClicked'");
    target.tvDataBegin = Utils.castView(view, R.id.tv_data_begin, "field 'tvDataBegin'", TextView.class);
    view7f091071 = view;
    // DebouncingOnClickListener passes clicks to doClick but suppresses rapid repeats, so a double
    // tap does not open two pickers or run the calculation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_end, "field 'tvDataEnd' and method 'onViewClicked'");
    target.tvDataEnd = Utils.castView(view, R.id.tv_data_end, "field 'tvDataEnd'", TextView.class);
    view7f091072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAppointInterestRate = Utils.findRequiredViewAsType(source, R.id.et_appoint_interest_rate, "field 'etAppointInterestRate'", EditText.class);
    // The rate rows have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.lay_day, "method 'onViewClicked'");
    view7f090708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_month, "method 'onViewClicked'");
    view7f09071c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_year, "method 'onViewClicked'");
    view7f090739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicking the calculate button runs accountInterest through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
    view7f090f32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DelayInterestActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbind.
    target.topView = null;
    target.tvOrdinaryDebtInterest = null;
    target.tvMultipleDeptInterest = null;
    target.tvDelayDeptInterest = null;
    target.etCapitalDeptSum = null;
    target.etCapitalNormalPerform = null;
    target.imDay = null;
    target.imMonth = null;
    target.imYear = null;
    target.tvDataBegin = null;
    target.tvDataEnd = null;
    target.etAppointInterestRate = null;

    // Removing the listeners breaks the link from the views back to target. Each stored view is
    // then dropped, so this class keeps no views either.
    view7f091071.setOnClickListener(null);
    view7f091071 = null;
    view7f091072.setOnClickListener(null);
    view7f091072 = null;
    view7f090708.setOnClickListener(null);
    view7f090708 = null;
    view7f09071c.setOnClickListener(null);
    view7f09071c = null;
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f090f32.setOnClickListener(null);
    view7f090f32 = null;
  }
}
