/*
 * Connects ToUploadActivity's annotated fields to views in its layout and wires the two header
 * containers to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type, throwing if any is absent or of the wrong type, so the layout must contain all of
 * them. unbind reverses this once: it clears the activity's view fields and the click listeners,
 * and a second call throws.
 */
package com.sylavex.lawwisdom.update.uploadfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class ToUploadActivity_ViewBinding implements Unbinder {
  private ToUploadActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View llEndUnView;
  private View llEndView;

  public ToUploadActivity_ViewBinding(ToUploadActivity target) {
    // Uses the decor view as the search root, so this form only works after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ToUploadActivity_ViewBinding(final ToUploadActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewRightTextLayout.class);
    target.ivCaseTab1 = Utils.findRequiredViewAsType(source, R.id.iv_case_tab1, "field 'ivCaseTab1'", ImageView.class);
    target.tvCaseTab1 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab1, "field 'tvCaseTab1'", TextView.class);
    // One lookup serves both the llEndUn field and its click handler; the cast is done separately
    // so that a wrong type fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.ll_end_un, "field 'llEndUn' and method 'onViewClicked'");
    target.llEndUn = Utils.castView(view, R.id.ll_end_un, "field 'llEndUn'", LinearLayout.class);
    llEndUnView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs its re-enable step, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", LinearLayout.class);
    target.ivCaseTab2 = Utils.findRequiredViewAsType(source, R.id.iv_case_tab2, "field 'ivCaseTab2'", ImageView.class);
    target.tvCaseTab2 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab2, "field 'tvCaseTab2'", TextView.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ToUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as used, so a second call hits the check above
    // and throws.
    this.target = null;

    target.topView = null;
    target.ivCaseTab1 = null;
    target.tvCaseTab1 = null;
    target.llEndUn = null;
    target.rlTab1 = null;
    target.ivCaseTab2 = null;
    target.tvCaseTab2 = null;
    target.rlTab2 = null;
    target.llEnd = null;
    target.llTop = null;
    target.view = null;
    target.viewPager = null;

    // The listeners capture target, so they are removed before the stored views are dropped.
    llEndUnView.setOnClickListener(null);
    llEndUnView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
