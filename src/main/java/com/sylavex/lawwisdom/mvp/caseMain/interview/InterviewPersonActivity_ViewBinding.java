/*
 * Connects InterviewPersonActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view by id under a root view,
 * assigns it to the matching activity field, and attaches debouncing click listeners that call the
 * activity's handlers. Views that carry listeners are also kept in fields so unbind can detach
 * them later. unbind may be called only once; afterwards every bound field of the activity is
 * null.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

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

public class InterviewPersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the bindings were already released.
   */
  private InterviewPersonActivity target;

  /**
   * The views holding click listeners are kept only so unbind can remove those listeners.
   */
  private View view2131301116;

  private View view2131297703;

  private View view2131297700;

  private View view2131297702;

  private View view2131300294;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole window.
   * setContentView must already have run.
   */
  public InterviewPersonActivity_ViewBinding(InterviewPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterviewPersonActivity_ViewBinding(final InterviewPersonActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // findRequiredView throws if the id is missing, naming the field and method in the message. A
    // layout without this view therefore fails here rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131301116 = view;
    // The debouncing listener drops rapid repeat taps instead of running the handler again for
    // each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id. Cancel, further down,
        // routes to the same method.
        target.onViewClicked(p0);
      }
    });
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.tvFldw = Utils.findRequiredViewAsType(source, R.id.tv_fldw, "field 'tvFldw'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.et_xingming_enforcement = Utils.findRequiredViewAsType(source, R.id.et_xingming_enforcement, "field 'et_xingming_enforcement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_enforcement, "field 'is_checked_enforcement' and method 'onCheckEnforcement'");
    target.is_checked_enforcement = Utils.castView(view, R.id.is_checked_enforcement, "field 'is_checked_enforcement'", ImageView.class);
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEnforcement();
      }
    });
    // This is the no-argument onViewClicked overload, the first row's check handler, not the
    // save/cancel one.
    view = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewClicked'");
    target.isChecked = Utils.castView(view, R.id.is_checked, "field 'isChecked'", ImageView.class);
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked_applicant, "field 'isCheckedApplicant' and method 'onChechedApplicant'");
    target.isCheckedApplicant = Utils.castView(view, R.id.is_checked_applicant, "field 'isCheckedApplicant'", ImageView.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChechedApplicant();
      }
    });
    target.layEnforcement = Utils.findRequiredViewAsType(source, R.id.lay_enforcement, "field 'layEnforcement'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.layApplicant = Utils.findRequiredViewAsType(source, R.id.lay_applicant, "field 'layApplicant'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.etXingmingApplicant = Utils.findRequiredViewAsType(source, R.id.et_xingming_applicant, "field 'etXingmingApplicant'", EditText.class);
    // tv_cancle has no field, only a listener, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view2131300294 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between the views and the
    // activity.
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
    target.emptyView = null;
    target.etXingmingApplicant = null;

    view2131301116.setOnClickListener(null);
    view2131301116 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131300294.setOnClickListener(null);
    view2131300294 = null;
  }
}
