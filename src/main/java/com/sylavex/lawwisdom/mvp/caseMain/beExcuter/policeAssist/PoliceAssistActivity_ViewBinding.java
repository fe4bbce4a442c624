/*
 * Connects PoliceAssistActivity's annotated fields to views found in a root view and routes clicks
 * on the add-request view to onViewClicked. A debouncing listener handles that click. unbind()
 * later clears the fields and the listener so the activity can be released, and it may run only
 * once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.MyListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PoliceAssistActivity_ViewBinding implements Unbinder {
  private PoliceAssistActivity target;

  private View view2131298042;

  public PoliceAssistActivity_ViewBinding(PoliceAssistActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PoliceAssistActivity_ViewBinding(final PoliceAssistActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvBeExcuter = Utils.findRequiredViewAsType(source, R.id.tv_be_excuter, "field 'tvBeExcuter'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Stored both as the field and in view2131298042, so unbind can remove the click listener from
    // it later.
    view = Utils.findRequiredView(source, R.id.lay_add_require, "field 'layAddRequire' and method 'onViewClicked'");
    target.layAddRequire = Utils.castView(view, R.id.lay_add_require, "field 'layAddRequire'", TextView.class);
    view2131298042 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.applicantContaner = Utils.findRequiredViewAsType(source, R.id.applicant_contaner, "field 'applicantContaner'", MyListView.class);
  }

  @Override
  public void unbind() {
    PoliceAssistActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAh = null;
    target.tvBeExcuter = null;
    target.tvIdNumber = null;
    target.tvAddress = null;
    target.layAddRequire = null;
    target.applicantContaner = null;

    view2131298042.setOnClickListener(null);
    view2131298042 = null;
  }
}
