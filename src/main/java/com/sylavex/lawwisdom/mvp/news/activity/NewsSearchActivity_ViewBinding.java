/*
 * Connects NewsSearchActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that connection in unbind. The constructor looks up each view id in the given root,
 * failing if the view is absent or of the wrong type. It assigns each view to the matching field
 * and attaches click listeners that call onViewClicked or search. Each clickable view is also kept
 * in a field here so unbind can remove its listener after clearing the activity's fields.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  private View tvAllDeleteClickView;

  private View tvOkClickView;

  private View ivDeleteClickView;

  private View imageSearchClickView;

  private View llBackClickView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the layout.
    // ivBack and searchDelete get fields but no listener here; back is handled through llBack.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_delete, "field 'tvAllDelete' and method 'onViewClicked'");
    target.tvAllDelete = Utils.castView(view, R.id.tv_all_delete, "field 'tvAllDelete'", TextView.class);
    tvAllDeleteClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
    // still waiting to be re-enabled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rcv_search_history, "field 'rcvSearchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon routes to search() rather than to onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'search'");
    target.imageSearch = Utils.castView(view, R.id.image_search, "field 'imageSearch'", ImageView.class);
    imageSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsSearchActivity target = this.target;
    // A second unbind fails fast, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.searchView = null;
    target.tvAllDelete = null;
    target.rcvSearchHistory = null;
    target.tvOk = null;
    target.ivDelete = null;
    target.imageSearch = null;
    target.searchDelete = null;
    target.llBack = null;

    // Removing the listeners means the views no longer reach the activity through them once
    // unbound.
    tvAllDeleteClickView.setOnClickListener(null);
    tvAllDeleteClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    imageSearchClickView.setOnClickListener(null);
    imageSearchClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
