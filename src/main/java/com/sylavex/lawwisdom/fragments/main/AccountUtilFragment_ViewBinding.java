/*
 * Connects an AccountUtilFragment to its inflated view. The constructor looks up each id as a
 * required view, writes the four rows and topView into the fragment's fields, and gives every
 * clickable view a debouncing listener that forwards to onViewClicked. Each clickable view is also
 * kept in a field here so unbind can detach its listener later; unbind clears everything and may
 * run only once per binding.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AccountUtilFragment_ViewBinding implements Unbinder {
  private AccountUtilFragment target;

  /**
   * These fields exist so unbind can reach the views that received listeners; the five clickable
   * views that are not also fragment fields are held nowhere else.
   */
  private View view7f0901b9;

  private View view7f0901cf;

  private View view7f0901d3;

  private View view7f0901cc;

  private View view7f090207;

  private View view7f091513;

  private View view7f0901d0;

  private View view7f0901d8;

  private View view7f091193;

  public AccountUtilFragment_ViewBinding(final AccountUtilFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent from
    // source; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.lay_lost_credit_query, "field 'lay_lost_credit_query' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws if it is another type, so
    // changing this row's class in the layout breaks binding here.
    target.lay_lost_credit_query = Utils.castView(view, R.id.lay_lost_credit_query, "field 'lay_lost_credit_query'", RelativeLayout.class);
    view7f0901d3 = view;
    // The listener captures target, so the fragment stays reachable from this view until unbind
    // removes it; DebouncingOnClickListener ignores clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_delay_interest_rate, "field 'lay_delay_interest_rate' and method 'onViewClicked'");
    target.lay_delay_interest_rate = Utils.castView(view, R.id.lay_delay_interest_rate, "field 'lay_delay_interest_rate'", RelativeLayout.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_loan_interest, "field 'lay_loan_interest' and method 'onViewClicked'");
    target.lay_loan_interest = Utils.castView(view, R.id.lay_loan_interest, "field 'lay_loan_interest'", RelativeLayout.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_take_charges, "field 'layTakeChatges' and method 'onViewClicked'");
    target.layTakeChatges = Utils.castView(view, R.id.lay_take_charges, "field 'layTakeChatges'", RelativeLayout.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topView has no click handler, so lookup and cast are done in one step and nothing is kept
    // for unbind.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    // This row only carries a click handler, so the found view is stored here and not on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.lay_take_standard, "method 'onViewClicked'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.document_style, "method 'onViewClicked'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_expert_ask, "method 'onViewClicked'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_start, "method 'onViewClicked'");
    view7f091513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date_calculator, "method 'onViewClicked'");
    view7f091193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountUtilFragment target = this.target;
    // A second unbind call fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_lost_credit_query = null;
    target.lay_delay_interest_rate = null;
    target.lay_loan_interest = null;
    target.layTakeChatges = null;
    target.topView = null;

    // Clearing each listener drops the captured target reference held by the view, and then the
    // field itself is nulled.
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f091513.setOnClickListener(null);
    view7f091513 = null;
    view7f091193.setOnClickListener(null);
    view7f091193 = null;
  }
}
