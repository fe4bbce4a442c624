/*
 * Connects the activity's annotated view fields to views in its layout and routes taps on the add
 * button to its onClick. Binding happens once in the constructor; unbind reverses it by clearing
 * each field and the button's listener, and can run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CoerciveMeasureActivity_ViewBinding implements Unbinder {
  private CoerciveMeasureActivity target;

  private View btnAddDireView;

  public CoerciveMeasureActivity_ViewBinding(CoerciveMeasureActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CoerciveMeasureActivity_ViewBinding(final CoerciveMeasureActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onClick'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
    // The button view is kept so unbind can remove its listener after the activity's field is
    // cleared.
    btnAddDireView = view;
    // The debouncing listener drops taps arriving in quick succession before passing one on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    target.pullSurRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_mesure_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoerciveMeasureActivity target = this.target;
    // A second unbind throws, which is why the activity nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;

    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
  }
}
