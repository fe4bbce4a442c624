/*
 * Looks up the court-selection screen's views by id, stores them in the activity's fields and
 * attaches debounced click listeners that call the activity's methods; unbind later undoes all of
 * it. The three view fields keep the clickable views so that unbind can still detach their
 * listeners after the activity's fields are cleared. The constructor must run before unbind, and
 * unbind can run only once.
 */
package com.sylavex.lawwisdom.mvp.court;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SelectCourtActivity_ViewBinding implements Unbinder {
  private SelectCourtActivity target;

  private View view7f09066a;

  private View view7f0905c1;

  private View view7f09125f;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  public SelectCourtActivity_ViewBinding(SelectCourtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCourtActivity_ViewBinding(final SelectCourtActivity target, View source) {
    this.target = target;

    View view;
    target.rvTree = Utils.findRequiredViewAsType(source, R.id.rv_tree, "field 'rvTree'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_parent_Node, "field 'ivParentNode' and method 'onViewClicked'");
    target.ivParentNode = Utils.castView(view, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'ivCheck'");
    target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", TextView.class);
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parent_Name, "field 'tvParentName' and method 'onViewClicked'");
    target.tvParentName = Utils.castView(view, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    view7f09125f = view;
    // The parent name and the parent icon both call the same onViewClicked, so the activity cannot
    // tell from this call which of the two was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCourtActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTree = null;
    target.topView = null;
    target.ivParentNode = null;
    target.ivCheck = null;
    target.tvParentName = null;
    target.llParent = null;

    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f09125f.setOnClickListener(null);
    view7f09125f = null;
  }
}
