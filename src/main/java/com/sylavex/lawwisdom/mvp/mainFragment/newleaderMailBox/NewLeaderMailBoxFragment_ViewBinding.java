/*
 * Finds the fragment's empty view and list by id in the inflated layout and assigns them to its
 * fields. unbind clears them and drops the fragment reference.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class NewLeaderMailBoxFragment_ViewBinding implements Unbinder {
  private NewLeaderMailBoxFragment target;

  public NewLeaderMailBoxFragment_ViewBinding(NewLeaderMailBoxFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if a required view is missing or has another type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewLeaderMailBoxFragment target = this.target;
    // A second unbind is rejected because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recycle = null;
  }
}
