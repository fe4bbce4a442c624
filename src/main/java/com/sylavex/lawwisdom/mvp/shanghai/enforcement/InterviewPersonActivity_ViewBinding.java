/*
 * Connects InterviewPersonActivity's annotated fields and click handlers to the views of its
 * content layout. The one-argument constructor uses the window's decor view as the search root, so
 * setContentView must have run first. The two-argument constructor looks each view up by id, casts
 * it to the field's type, and installs debouncing click listeners that forward to
 * onViewClicked(View), onCheckEnforcement, onChechedApplicant or the no-argument onViewClicked.
 * unbind reverses this by nulling the fields and removing the listeners, and works only once.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class InterviewPersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private InterviewPersonActivity target;

  /**
   * Holds the tv_save view so unbind can detach its listener; the following view fields do the
   * same for is_checked_enforcement, is_checked, is_checked_applicant, psrson_left and tv_cancle,
   * in that order.
   */
  private View view7f0912fc;

  private View view7f0905a7;

  private View view7f0905a4;

  private View view7f0905a6;

  private View view7f090b2d;

  private View view7f090fc6;

  public InterviewPersonActivity_ViewBinding(InterviewPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterviewPersonActivity_ViewBinding(final InterviewPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0912fc = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap on save dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives tv_save, psrson_left and tv_cancle clicks and tells them apart
        // by switching on the view id.
        target.onViewClicked(p0);
      }
    });
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.tvFldw = Utils.findRequiredViewAsType(source, R.id.tv_fldw, "field 'tvFldw'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.et_xingming_enforcement = Utils.findRequiredViewAsType(source, R.id.et_xingming_enforcement, "field 'et_xingming_enforcement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_enforcement, "field 'is_checked_enforcement' and method 'onCheckEnforcement'");
    target.is_checked_enforcement = Utils.castView(view, R.id.is_checked_enforcement, "field 'is_checked_enforcement'", ImageView.class);
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEnforcement();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewClicked'");
    target.isChecked = Utils.castView(view, R.id.is_checked, "field 'isChecked'", ImageView.class);
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // is_checked maps to the no-argument overload, not the switch-based onViewClicked(View).
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked_applicant, "field 'isCheckedApplicant' and method 'onChechedApplicant'");
    target.isCheckedApplicant = Utils.castView(view, R.id.is_checked_applicant, "field 'isCheckedApplicant'", ImageView.class);
    view7f0905a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChechedApplicant();
      }
    });
    target.layEnforcement = Utils.findRequiredViewAsType(source, R.id.lay_enforcement, "field 'layEnforcement'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.layApplicant = Utils.findRequiredViewAsType(source, R.id.lay_applicant, "field 'layApplicant'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.psrson_left, "field 'psrsonLeft' and method 'onViewClicked'");
    target.psrsonLeft = Utils.castView(view, R.id.psrson_left, "field 'psrsonLeft'", ImageView.class);
    view7f090b2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvFldwEnforcement = Utils.findRequiredViewAsType(source, R.id.tv_fldw_enforcement, "field 'tvFldwEnforcement'", TextView.class);
    target.etXingmingApplicant = Utils.findRequiredViewAsType(source, R.id.et_xingming_applicant, "field 'etXingmingApplicant'", EditText.class);
    // tv_cancle has no field, only a listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view7f090fc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterviewPersonActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views.
    target.tvSave = null;
    target.rvPersonChoose = null;
    target.tvFldw = null;
    target.etXingming = null;
    target.et_xingming_enforcement = null;
    target.is_checked_enforcement = null;
    target.isChecked = null;
    target.isCheckedApplicant = null;
    target.layEnforcement = null;
    target.lay = null;
    target.layApplicant = null;
    target.psrsonLeft = null;
    target.tvPersonNum = null;
    target.tvFldwEnforcement = null;
    target.etXingmingApplicant = null;

    // Removing each listener breaks the path from the views back to target through the anonymous
    // listener classes.
    view7f0912fc.setOnClickListener(null);
    view7f0912fc = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f0905a6.setOnClickListener(null);
    view7f0905a6 = null;
    view7f090b2d.setOnClickListener(null);
    view7f090b2d = null;
    view7f090fc6.setOnClickListener(null);
    view7f090fc6 = null;
  }
}
