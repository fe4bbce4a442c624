/*
 * Connects ShanghaiDirectInvestigationActivity's layout views to its fields and routes two clicks
 * to its onViewClicked. The button views are also kept privately, so unbind can remove their
 * listeners after the activity's fields are cleared. Each lookup throws if its id is missing or
 * has the wrong type. unbind may run only once.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;

/**
 * description 上海接口直接调查列表
 */
public class ShanghaiDirectInvestigationActivity_ViewBinding implements Unbinder {
  private ShanghaiDirectInvestigationActivity target;

  private View btnAddDireView;
  private View personinfoView;

  @UiThread
  public ShanghaiDirectInvestigationActivity_ViewBinding(ShanghaiDirectInvestigationActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanghaiDirectInvestigationActivity_ViewBinding(final ShanghaiDirectInvestigationActivity target, View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // The add button and the personalinfo image both call onViewClicked with the clicked view. The
    // activity then tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    btnAddDireView = view;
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
  @CallSuper
  public void unbind() {
    ShanghaiDirectInvestigationActivity target = this.target;
    // A second unbind fails here, before it reaches the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.personinfo = null;

    // Removing the listeners drops the views' references to the listeners, which hold target.
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
    personinfoView.setOnClickListener(null);
    personinfoView = null;
  }
}
