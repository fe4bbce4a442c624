/*
 * Binds the survey list screen's views by id into its fields. Clicks on the add button and on the
 * back image are routed to its onClick through DebouncingOnClickListener. unbind clears the fields
 * and detaches both listeners again.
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

public class ShanghaiSurveyItemListActivity_ViewBinding implements Unbinder {
  private ShanghaiSurveyItemListActivity target;

  /**
   * view2131296635 keeps the add button and view2131299020 keeps the back image, so unbind can
   * remove their listeners.
   */
  private View view2131296635;

  private View view2131299020;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public ShanghaiSurveyItemListActivity_ViewBinding(ShanghaiSurveyItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShanghaiSurveyItemListActivity_ViewBinding(final ShanghaiSurveyItemListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the message names
    // the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onClick'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinfo, "field 'info' and method 'onClick'");
    target.info = Utils.castView(view, R.id.personalinfo, "field 'info'", ImageView.class);
    view2131299020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullSurRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_sur_refresh_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShanghaiSurveyItemListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners stops the views from referring to the activity
    // or calling into it.
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.info = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;

    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131299020.setOnClickListener(null);
    view2131299020 = null;
  }
}
