/*
 * Binds NewsSearchResultActivity's view fields to the views with matching ids under a root view
 * and wires two click targets. The back icon forwards the clicked view to onViewClicked, and the
 * search icon calls search(). Both use ButterKnife's debouncing listener, which ignores repeated
 * clicks that arrive in quick succession. unbind may run only once: it nulls the activity's fields
 * and detaches both listeners.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.R;

public class NewsSearchResultActivity_ViewBinding implements Unbinder {
  private NewsSearchResultActivity target;

  private View view7f0905d7;

  private View view7f090528;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public NewsSearchResultActivity_ViewBinding(NewsSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSearchResultActivity_ViewBinding(final NewsSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string appears only in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept in this field so that unbind can remove its listener later.
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.tabSearchResult = Utils.findRequiredViewAsType(source, R.id.tab_search_result, "field 'tabSearchResult'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'search'");
    target.imageSearch = Utils.castView(view, R.id.image_search, "field 'imageSearch'", ImageView.class);
    view7f090528 = view;
    // The listener ignores the clicked view because search() takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsSearchResultActivity target = this.target;
    // A second unbind fails here, before it can dereference the listener fields that the first
    // call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.searchView = null;
    target.tabSearchResult = null;
    target.vpContent = null;
    target.imageSearch = null;
    target.searchDelete = null;

    // Removing the listeners drops their references to the activity held by the views.
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f090528.setOnClickListener(null);
    view7f090528 = null;
  }
}
