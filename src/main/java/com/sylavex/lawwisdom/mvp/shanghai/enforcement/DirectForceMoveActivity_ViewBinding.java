/*
 * ButterKnife view binding for DirectForceMoveActivity. The constructor finds each required view
 * in the source view, writes it into the activity's package-private fields and routes clicks on
 * the add button and the personalinfo image to onViewClicked. unbind reverses this, nulling the
 * fields and removing the listeners, and throws if it is called a second time.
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

public class DirectForceMoveActivity_ViewBinding implements Unbinder {
  private DirectForceMoveActivity target;

  private View btnAddDireView;
  private View personinfoView;

  public DirectForceMoveActivity_ViewBinding(DirectForceMoveActivity target) {
    // Without an explicit source view, the activity window's decor view is used as the root for
    // the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DirectForceMoveActivity_ViewBinding(final DirectForceMoveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    // The view is kept here so unbind can remove its listener after the activity's field has been
    // nulled.
    btnAddDireView = view;
    // DebouncingOnClickListener drops a further click that arrives before its reset has run, so a
    // quick double tap does not start two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    // The personalinfo view is bound to the field named personinfo; the description string uses
    // that field name.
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
    DirectForceMoveActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.personinfo = null;

    // Removing the listeners stops the click handlers from holding on to the activity after
    // unbinding.
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
    personinfoView.setOnClickListener(null);
    personinfoView = null;
  }
}
