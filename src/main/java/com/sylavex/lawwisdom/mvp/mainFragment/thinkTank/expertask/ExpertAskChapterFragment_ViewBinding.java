/*
 * Links the fragment's four view fields to views in its inflated layout and routes clicks on the
 * search view to the fragment's onClick. The constructor does all lookups at once. unbind nulls
 * the fields and removes the click listener, and may be called only once.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class ExpertAskChapterFragment_ViewBinding implements Unbinder {
  private ExpertAskChapterFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View searchViewClickTarget;

  public ExpertAskChapterFragment_ViewBinding(final ExpertAskChapterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time, not later on use.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", SearchView.class);
    searchViewClickTarget = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_expert_ask, "field 'mExpandableListView'", ExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpertAskChapterFragment target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mExpandableListView = null;
    target.emptyView = null;
    target.searchDelete = null;

    // Removing the listener releases its reference to the fragment held by the captured target.
    searchViewClickTarget.setOnClickListener(null);
    searchViewClickTarget = null;
  }
}
