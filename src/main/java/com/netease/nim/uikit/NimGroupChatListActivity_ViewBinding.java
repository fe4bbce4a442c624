/*
 * Binds NimGroupChatListActivity's topView and rvGroup fields to their views and routes clicks on
 * ll_add_group to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and may run only once per binding.
 */
package com.netease.nim.uikit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NimGroupChatListActivity_ViewBinding implements Unbinder {
  private NimGroupChatListActivity target;

  /**
   * Keeps the ll_add_group view so unbind can remove its listener.
   */
  private View view2131298207;

  public NimGroupChatListActivity_ViewBinding(NimGroupChatListActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NimGroupChatListActivity_ViewBinding(final NimGroupChatListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_group, "method 'onViewClicked'");
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NimGroupChatListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvGroup = null;

    view2131298207.setOnClickListener(null);
    view2131298207 = null;
  }
}
