/*
 * Connects `PersonChooseActivity`'s annotated fields and click methods to the views in its window.
 * The constructor looks up each required view, assigns it to the activity field and installs
 * debounced listeners that call `onViewClicked` or `onViewIsCheckedClicked`. `ButterKnife.bind` in
 * `onCreate` produces this object as the activity's `Unbinder`, and `onDestroy` calls `unbind`,
 * which nulls the fields and detaches the listeners. The activity may only use these fields
 * between those two calls.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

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

public class PersonChooseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null value means the bindings are already gone, and a second `unbind`
   * throws.
   */
  private PersonChooseActivity target;

  /**
   * Views with listeners are held here so `unbind` can detach them after the activity fields are
   * nulled.
   */
  private View tvSaveView;

  private View isCheckedView;

  private View isCheckedApplicantView;

  private View isCheckedEnforcementView;

  private View tvCancleView;

  public PersonChooseActivity_ViewBinding(PersonChooseActivity target) {
    // The decor view is the window's root, so any id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PersonChooseActivity_ViewBinding(final PersonChooseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view on, so one tap
    // on save reports the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.tvFldw = Utils.findRequiredViewAsType(source, R.id.tv_fldw, "field 'tvFldw'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    // The three check icons all call the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewIsCheckedClicked'");
    target.isChecked = Utils.castView(view, R.id.is_checked, "field 'isChecked'", ImageView.class);
    isCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIsCheckedClicked(p0);
      }
    });
    target.etXingmingApplicant = Utils.findRequiredViewAsType(source, R.id.et_xingming_applicant, "field 'etXingmingApplicant'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_applicant, "field 'isCheckedApplicant' and method 'onViewIsCheckedClicked'");
    target.isCheckedApplicant = Utils.castView(view, R.id.is_checked_applicant, "field 'isCheckedApplicant'", ImageView.class);
    isCheckedApplicantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIsCheckedClicked(p0);
      }
    });
    target.etXingmingEnforcement = Utils.findRequiredViewAsType(source, R.id.et_xingming_enforcement, "field 'etXingmingEnforcement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_enforcement, "field 'isCheckedEnforcement' and method 'onViewIsCheckedClicked'");
    target.isCheckedEnforcement = Utils.castView(view, R.id.is_checked_enforcement, "field 'isCheckedEnforcement'", ImageView.class);
    isCheckedEnforcementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIsCheckedClicked(p0);
      }
    });
    target.layApplicant = Utils.findRequiredViewAsType(source, R.id.lay_applicant, "field 'layApplicant'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // `tv_cancle` has no field, only a listener, which routes to the same handler as save.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonChooseActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvSave = null;
    target.rvPersonChoose = null;
    target.tvFldw = null;
    target.etXingming = null;
    target.isChecked = null;
    target.etXingmingApplicant = null;
    target.isCheckedApplicant = null;
    target.etXingmingEnforcement = null;
    target.isCheckedEnforcement = null;
    target.layApplicant = null;
    target.emptyView = null;

    // Detaching the listeners stops clicks that arrive after destruction from reaching the
    // activity's methods.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    isCheckedView.setOnClickListener(null);
    isCheckedView = null;
    isCheckedApplicantView.setOnClickListener(null);
    isCheckedApplicantView = null;
    isCheckedEnforcementView.setOnClickListener(null);
    isCheckedEnforcementView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
