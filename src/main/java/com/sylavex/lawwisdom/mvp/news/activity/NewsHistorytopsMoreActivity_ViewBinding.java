/*
 * Connects the news-list activity's five view fields to views found under a source view; it sets
 * no click listeners. unbind clears those fields and the stored target, and throws if called a
 * second time.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsHistorytopsMoreActivity_ViewBinding implements Unbinder {
  private NewsHistorytopsMoreActivity target;

  public NewsHistorytopsMoreActivity_ViewBinding(NewsHistorytopsMoreActivity target) {
    // Searches the activity's decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  public NewsHistorytopsMoreActivity_ViewBinding(NewsHistorytopsMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the view is missing or has another
    // type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.rccycle = Utils.findRequiredViewAsType(source, R.id.rccycle, "field 'rccycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsHistorytopsMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.searchEdit = null;
    target.llOne = null;
    target.rccycle = null;
    target.emptyView = null;
  }
}
