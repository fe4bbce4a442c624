/*
 * Connects an activity's layout views to its fields and sends clicks from the top bar and four row
 * layouts to a single handler, then undoes all of it. The constructor looks up each view by id
 * under a root view, assigns it to the target's field, and keeps its own reference to each
 * clickable view. unbind clears the target's fields and detaches the listeners through those kept
 * references, and it can succeed only once per binding.
 */
package com.sylavex.lawwisdom.mvp.newExecutiveMeasure;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NewExecutiveMeasureActivity_ViewBinding implements Unbinder {
  private NewExecutiveMeasureActivity target;

  /**
   * The clickable views are also kept here so unbind can still reach them to remove listeners
   * after the target's fields are nulled.
   */
  private View topviewView;

  private View rvOneView;

  private View rvTwoView;

  private View rvThreeView;

  private View rvFourthView;

  public NewExecutiveMeasureActivity_ViewBinding(NewExecutiveMeasureActivity target) {
    // The window's decor view is the search root, so each id must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public NewExecutiveMeasureActivity_ViewBinding(final NewExecutiveMeasureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.topview, "field 'topview' and method 'onViewClicked'");
    target.topview = Utils.castView(view, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    topviewView = view;
    // The debouncing listener drops a rapid repeat tap before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same handler, which has to tell them apart by the
        // view it is passed, such as by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_one, "field 'rvOne' and method 'onViewClicked'");
    target.rvOne = Utils.castView(view, R.id.rv_one, "field 'rvOne'", RelativeLayout.class);
    rvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_two, "field 'rvTwo' and method 'onViewClicked'");
    target.rvTwo = Utils.castView(view, R.id.rv_two, "field 'rvTwo'", RelativeLayout.class);
    rvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tvText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_three, "field 'rvThree' and method 'onViewClicked'");
    target.rvThree = Utils.castView(view, R.id.rv_three, "field 'rvThree'", RelativeLayout.class);
    rvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'tvText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_fourth, "field 'rvFourth' and method 'onViewClicked'");
    target.rvFourth = Utils.castView(view, R.id.rv_fourth, "field 'rvFourth'", RelativeLayout.class);
    rvFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These image views and the save text get no listener, so no reference to them is kept and
    // unbind only nulls their fields.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'ivFourth'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    NewExecutiveMeasureActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvText1 = null;
    target.rvOne = null;
    target.tvText2 = null;
    target.rvTwo = null;
    target.tvText3 = null;
    target.rvThree = null;
    target.tvText4 = null;
    target.rvFourth = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFourth = null;
    target.tvSave = null;

    // The anonymous listeners capture target, so clearing them keeps these views from still
    // holding the activity once unbound.
    topviewView.setOnClickListener(null);
    topviewView = null;
    rvOneView.setOnClickListener(null);
    rvOneView = null;
    rvTwoView.setOnClickListener(null);
    rvTwoView = null;
    rvThreeView.setOnClickListener(null);
    rvThreeView = null;
    rvFourthView.setOnClickListener(null);
    rvFourthView = null;
  }
}
