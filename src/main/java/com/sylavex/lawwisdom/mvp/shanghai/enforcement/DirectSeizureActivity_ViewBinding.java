/*
 * Fills DirectSeizureActivity's annotated view fields by looking up their IDs under a root view,
 * and sends clicks on the add button and the header image to onViewClicked. unbind clears those
 * fields and removes the listeners. The lookups run when the object is constructed, so the
 * activity's layout must already be set.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;

public class DirectSeizureActivity_ViewBinding implements Unbinder {
  private DirectSeizureActivity target;

  private View btnAddDireView;
  private View personalinfoView;

  public DirectSeizureActivity_ViewBinding(DirectSeizureActivity target) {
    // This form searches the whole window decor view, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public DirectSeizureActivity_ViewBinding(final DirectSeizureActivity target, View source) {
    this.target = target;

    // The lookup throws if the ID is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    // The clicked views are kept so that unbind can remove their listeners.
    btnAddDireView = view;
    // The debouncing listener drops quick repeated clicks, so a double tap opens the add screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinfo, "field 'personinfo' and method 'onViewClicked'");
    target.personinfo = Utils.castView(view, R.id.personalinfo, "field 'personinfo'", ImageView.class);
    personalinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DirectSeizureActivity target = this.target;
    // A second call throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.personinfo = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
    personalinfoView.setOnClickListener(null);
    personalinfoView = null;
  }
}
