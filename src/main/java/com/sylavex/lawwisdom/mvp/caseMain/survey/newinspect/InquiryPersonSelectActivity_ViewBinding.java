/*
 * Connects the activity's annotated fields and click handlers to the views in its layout, and
 * removes those connections again. The constructor looks up each required view in source, assigns
 * it to the matching field, and for the five clickable views keeps a reference and installs a
 * listener that forwards to an activity method. unbind may run only once: it nulls the fields,
 * detaches the listeners and forgets the target.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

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
import com.sylavex.lawwisdom.view.TopViewLayout;

public class InquiryPersonSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private InquiryPersonSelectActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the
   * activity's own fields are nulled.
   */
  private View view7f1203c0;

  private View view7f120259;

  private View view7f090406;

  private View view7f090403;

  private View view7f0908e1;

  public InquiryPersonSelectActivity_ViewBinding(InquiryPersonSelectActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryPersonSelectActivity_ViewBinding(final InquiryPersonSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // The same view fills a field and is also a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f1203c0 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so onViewClicked(View) can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.tvFldw = Utils.findRequiredViewAsType(source, R.id.tv_fldw, "field 'tvFldw'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.et_xingming_enforcement = Utils.findRequiredViewAsType(source, R.id.et_xingming_enforcement, "field 'et_xingming_enforcement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_enforcement, "field 'is_checked_enforcement' and method 'onCheckEnforcement'");
    target.is_checked_enforcement = Utils.castView(view, R.id.is_checked_enforcement, "field 'is_checked_enforcement'", ImageView.class);
    view7f0908e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEnforcement();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewClicked'");
    target.isChecked = Utils.castView(view, R.id.is_checked, "field 'isChecked'", ImageView.class);
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, not the save and cancel handler.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked_applicant, "field 'isCheckedApplicant' and method 'onChechedApplicant'");
    target.isCheckedApplicant = Utils.castView(view, R.id.is_checked_applicant, "field 'isCheckedApplicant'", ImageView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChechedApplicant();
      }
    });
    target.layEnforcement = Utils.findRequiredViewAsType(source, R.id.lay_enforcement, "field 'layEnforcement'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.layApplicant = Utils.findRequiredViewAsType(source, R.id.lay_applicant, "field 'layApplicant'", RelativeLayout.class);
    target.etXingmingApplicant = Utils.findRequiredViewAsType(source, R.id.et_xingming_applicant, "field 'etXingmingApplicant'", EditText.class);
    // Cancel has no field, only a listener. It shares onViewClicked(View) with save, and the view
    // id tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view7f120259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryPersonSelectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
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
    target.etXingmingApplicant = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners that
    // reference the activity.
    view7f1203c0.setOnClickListener(null);
    view7f1203c0 = null;
    view7f0908e1.setOnClickListener(null);
    view7f0908e1 = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f120259.setOnClickListener(null);
    view7f120259 = null;
  }
}
