/*
 * Binds the views of EvaluationListActivity by id into its fields, connects the add button to its
 * onClick handler, and undoes both in unbind. The one-argument constructor uses the activity's
 * decor view as the search root. Every lookup is required, so a layout missing any id fails at
 * bind time. The button view is kept in view7f09017b so that unbind can remove its listener.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class EvaluationListActivity_ViewBinding implements Unbinder {
  private EvaluationListActivity target;

  private View view7f09017b;

  public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationListActivity_ViewBinding(final EvaluationListActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onClick'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
    view7f09017b = view;
    // A DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // opens the registration screen only once.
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
    EvaluationListActivity target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws. All bound fields
    // and the click listener are then released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;

    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
