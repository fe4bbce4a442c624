/*
 * Binds the views of a LeftSelectCourtFragment's layout to its fields and sets up its click
 * handlers. The constructor looks up each required view in the source view by id, assigns it to
 * the target, and keeps the three clickable views in the view fields. unbind() later clears every
 * target field and removes those listeners. It may be called only once per binding.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class LeftSelectCourtFragment_ViewBinding implements Unbinder {
  private LeftSelectCourtFragment target;

  /**
   * The three view fields keep the clickable views so that unbind() can detach their listeners
   * after the target fields are cleared.
   */
  private View view7f09066a;

  private View view7f09125f;

  private View view7f09124c;

  public LeftSelectCourtFragment_ViewBinding(LeftSelectCourtFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no view with this id or if the view is not of the
    // given class, so a layout change fails here at bind time.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // ivParentNode and tvParentName both call onViewClicked(), so tapping the icon or the name
    // does the same thing. DebouncingOnClickListener filters rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_parent_Node, "field 'ivParentNode' and method 'onViewClicked'");
    target.ivParentNode = Utils.castView(view, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parent_Name, "field 'tvParentName' and method 'onViewClicked'");
    target.tvParentName = Utils.castView(view, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    view7f09125f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Clicks on the tv_online view call check(), not onViewClicked().
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'check'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", ImageView.class);
    view7f09124c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LeftSelectCourtFragment target = this.target;
    // A null target means unbind() has already run. Clearing the field first makes any second call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.llSearchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;

    // Removing the listeners drops the anonymous callbacks that reference target, so the views
    // stop calling into the fragment.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f09125f.setOnClickListener(null);
    view7f09125f = null;
    view7f09124c.setOnClickListener(null);
    view7f09124c = null;
  }
}
