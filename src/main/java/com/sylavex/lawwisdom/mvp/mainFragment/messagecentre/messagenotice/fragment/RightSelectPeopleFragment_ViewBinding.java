/*
 * Binds the views of a RightSelectPeopleFragment's layout to its fields. Each view is a required
 * lookup by id, and a missing id or a wrong view class throws while binding. Only the llParent row
 * gets a click handler, which calls onViewClicked(). unbind() nulls every field and removes that
 * listener, and it may run only once.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class RightSelectPeopleFragment_ViewBinding implements Unbinder {
  private RightSelectPeopleFragment target;

  /**
   * view7f09078e is kept so that unbind() can detach the click listener from the llParent view.
   */
  private View view7f09078e;

  public RightSelectPeopleFragment_ViewBinding(RightSelectPeopleFragment target, View source) {
    this.target = target;

    View view;
    // Here the parent icon and name are plain lookups with no click handling, and tvOnline is
    // bound as a TextView.
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    // The whole parent row is clickable, and rapid repeat taps are filtered by
    // DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    view7f09078e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    RightSelectPeopleFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;

    // Removing the listener drops the callback that references the fragment.
    view7f09078e.setOnClickListener(null);
    view7f09078e = null;
  }
}
