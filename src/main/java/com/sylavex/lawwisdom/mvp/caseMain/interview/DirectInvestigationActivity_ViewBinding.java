/*
 * Wires DirectInvestigationActivity's annotated fields to views found under a source view and
 * routes clicks on the add button to onViewClicked. unbind reverses this once: it nulls the fields
 * and removes the click listener.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DirectInvestigationActivity_ViewBinding implements Unbinder {
  private DirectInvestigationActivity target;

  private View viewBtnAddDire;

  public DirectInvestigationActivity_ViewBinding(DirectInvestigationActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DirectInvestigationActivity_ViewBinding(final DirectInvestigationActivity target,
      View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The button is looked up once and kept in viewBtnAddDire so unbind can detach its listener
    // later.
    View view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
    viewBtnAddDire = view;
    // DebouncingOnClickListener ignores a second tap that comes right after the first, so the add
    // screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectInvestigationActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.topview = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;

    // Removing the listener drops the button's reference back to the activity.
    viewBtnAddDire.setOnClickListener(null);
    viewBtnAddDire = null;
  }
}
