/*
 * Fills in MyZanActivity's three bound view fields (title bar, list, empty text) from a view tree
 * and nulls them on unbind so the activity no longer holds the views.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MyZanActivity_ViewBinding implements Unbinder {
  private MyZanActivity target;

  public MyZanActivity_ViewBinding(MyZanActivity target) {
    // With no source view given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyZanActivity_ViewBinding(MyZanActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, so the layout must declare
    // all three.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news_zan, "field 'rvNews'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyZanActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvNews = null;
    target.emptyView = null;
  }
}
