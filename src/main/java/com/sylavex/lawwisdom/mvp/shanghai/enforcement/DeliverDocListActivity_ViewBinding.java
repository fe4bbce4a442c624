/*
 * Connects DeliverDocListActivity to its layout: each bound field is looked up by id in a source
 * view and assigned, and the back icon and the add button get click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it can
 * run only once per binding.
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

public class DeliverDocListActivity_ViewBinding implements Unbinder {
  private DeliverDocListActivity target;

  /**
   * Kept so unbind can detach the click listeners from the same view objects.
   */
  private View btnAddDireView;
  private View personinfoView;

  public DeliverDocListActivity_ViewBinding(DeliverDocListActivity target) {
    // With no explicit source, views are searched in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DeliverDocListActivity_ViewBinding(final DeliverDocListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has a different type.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    btnAddDireView = view;
    // The debouncing listener drops repeated clicks that arrive close together before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinfo, "field 'personinfo' and method 'onViewClicked'");
    target.personinfo = Utils.castView(view, R.id.personalinfo, "field 'personinfo'", ImageView.class);
    personinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliverDocListActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.personinfo = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
    personinfoView.setOnClickListener(null);
    personinfoView = null;
  }
}
