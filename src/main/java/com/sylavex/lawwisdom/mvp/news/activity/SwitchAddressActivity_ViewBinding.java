/*
 * Assigns SwitchAddressActivity's view fields from an inflated view tree and routes clicks on
 * tv_search to onViewClicked. unbind reverses this, clearing the fields and the listener, and may
 * be called only once.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class SwitchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private SwitchAddressActivity target;

  private View tvSearch;

  public SwitchAddressActivity_ViewBinding(SwitchAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchAddressActivity_ViewBinding(final SwitchAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.recycleRecently = Utils.findRequiredViewAsType(source, R.id.recycle_recently, "field 'recycleRecently'", RecyclerView.class);
    target.recycleSelect = Utils.findRequiredViewAsType(source, R.id.recycle_select, "field 'recycleSelect'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearch = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchAddressActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.searchView = null;
    target.recycleRecently = null;
    target.recycleSelect = null;
    target.tvTitle = null;

    // Removes the listener so the view no longer references the activity.
    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
