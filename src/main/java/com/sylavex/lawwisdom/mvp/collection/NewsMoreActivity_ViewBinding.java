/*
 * Links NewsMoreActivity's annotated view fields to views found by id under a root view. Clicks on
 * rl_time and rl_read are routed to onViewClicked through a debouncing listener. unbind clears
 * those fields and detaches both listeners; a second call throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsMoreActivity_ViewBinding implements Unbinder {
  private NewsMoreActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View rlTimeView;
  private View rlReadView;

  public NewsMoreActivity_ViewBinding(NewsMoreActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsMoreActivity_ViewBinding(final NewsMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so layout mismatches fail at binding time.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvnewsMore = Utils.findRequiredViewAsType(source, R.id.rv_news_more, "field 'rvnewsMore'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimeOrder'", TextView.class);
    target.tvReadOrder = Utils.findRequiredViewAsType(source, R.id.tv_read_order, "field 'tvReadOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being dispatched, so a double tap does not send two list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read, "field 'rlRead' and method 'onViewClicked'");
    target.rlRead = Utils.castView(view, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
    rlReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsMoreActivity target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvnewsMore = null;
    target.emptyView = null;
    target.searchView = null;
    target.tvTimeOrder = null;
    target.tvReadOrder = null;
    target.rlTime = null;
    target.rlRead = null;
    target.ivTime = null;
    target.ivRead = null;

    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlReadView.setOnClickListener(null);
    rlReadView = null;
  }
}
