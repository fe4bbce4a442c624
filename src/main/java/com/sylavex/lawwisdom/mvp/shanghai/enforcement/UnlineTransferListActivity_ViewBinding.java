/*
 * Binds the transfer list screen's views by id into its fields. Clicks on the add button and on
 * the back image are routed to onViewClicked through DebouncingOnClickListener. unbind clears the
 * fields and detaches both listeners again.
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

public class UnlineTransferListActivity_ViewBinding implements Unbinder {
  private UnlineTransferListActivity target;

  /**
   * view2131296635 keeps the add button and view2131299020 keeps the back image, so unbind can
   * detach their listeners.
   */
  private View view2131296635;

  private View view2131299020;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public UnlineTransferListActivity_ViewBinding(UnlineTransferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnlineTransferListActivity_ViewBinding(final UnlineTransferListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is not in the layout, and the message names the field.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinfo, "field 'personinfo' and method 'onViewClicked'");
    target.personinfo = Utils.castView(view, R.id.personalinfo, "field 'personinfo'", ImageView.class);
    view2131299020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlineTransferListActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.personinfo = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // nulled.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131299020.setOnClickListener(null);
    view2131299020 = null;
  }
}
