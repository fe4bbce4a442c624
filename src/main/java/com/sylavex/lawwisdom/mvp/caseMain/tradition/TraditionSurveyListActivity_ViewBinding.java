/*
 * Binds the views of TraditionSurveyListActivity to its fields and sends clicks on the add button
 * to add(). The one-argument constructor looks views up in the activity window's decor view, and
 * the second constructor does the lookups. Each lookup throws if the id is missing or the view has
 * another type. unbind clears the fields and the click listener, and it can run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.tradition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class TraditionSurveyListActivity_ViewBinding implements Unbinder {
  private TraditionSurveyListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the add button.
   */
  private View btnAddDireView;

  @UiThread
  public TraditionSurveyListActivity_ViewBinding(TraditionSurveyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraditionSurveyListActivity_ViewBinding(final TraditionSurveyListActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'add'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    btnAddDireView = view;
    // The debouncing listener drops a click that comes before an earlier one has been handled, so
    // a quick double tap starts the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    TraditionSurveyListActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails here instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.emptyView = null;
    target.btnAddDire = null;

    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
  }
}
