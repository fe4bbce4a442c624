/*
 * Binds SurveyItemListActivity's views by id from a root view, assigns them to the activity's
 * fields, and wires the add button to its onClick. Each required lookup throws if the view is
 * missing or has the wrong type. unbind clears the fields and removes the click listener.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SurveyItemListActivity_ViewBinding implements Unbinder {
  private SurveyItemListActivity target;

  private View addDireView;

  public SurveyItemListActivity_ViewBinding(SurveyItemListActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SurveyItemListActivity_ViewBinding(final SurveyItemListActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onClick'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
    // Kept so that unbind can remove the listener, which holds a reference to the activity.
    addDireView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a quick double tap opens InquiryActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    target.pullSurRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_sur_refresh_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyItemListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;

    addDireView.setOnClickListener(null);
    addDireView = null;
  }
}
