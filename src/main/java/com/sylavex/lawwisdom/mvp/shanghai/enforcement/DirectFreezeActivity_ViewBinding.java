/*
 * ButterKnife view binding for DirectFreezeActivity. The constructor finds the required views in
 * the source view, assigns them to the activity's fields and forwards clicks on btn_add_dire and
 * personalinfo to onViewClicked. unbind clears those fields and listeners and may run only once.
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

public class DirectFreezeActivity_ViewBinding implements Unbinder {
  private DirectFreezeActivity target;

  private View btnAddDireView;
  private View personinfoView;

  public DirectFreezeActivity_ViewBinding(DirectFreezeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DirectFreezeActivity_ViewBinding(final DirectFreezeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, with the field
    // name in the message.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    // Kept so the listener can be removed in unbind independently of the activity field.
    btnAddDireView = view;
    // The debouncing listener ignores a repeat click that comes before it has reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    // The personalinfo id is bound to the field named personinfo, as the description string
    // states.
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
    DirectFreezeActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.personinfo = null;

    // Clearing the listeners releases the anonymous handlers that refer to the activity.
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
    personinfoView.setOnClickListener(null);
    personinfoView = null;
  }
}
